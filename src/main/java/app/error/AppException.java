/*
 * Base for the app's checked exceptions: each subclass supplies a code through getCode, and
 * getMessage here returns the message stored by the constructor.
 */
package app.error;

public abstract class AppException extends Exception {

    public String message;

    @SuppressWarnings("FieldMayBeFinal")
    public String code = "Unknown";

    @Override
    public String getMessage() {
        return message;
    }

    public abstract String getCode();

    @SuppressWarnings("WeakerAccess")
    public AppException(String message) {
        this.message = message;
        // Summary text; it is built here but not written anywhere.
        String summary = "Code: " + getCode() +
                " message: " + getMessage();
    }
}
