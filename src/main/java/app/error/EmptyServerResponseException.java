/*
 * Exception with code AEC10006; getMessage is inherited and returns the fixed text Empty Server
 * Response.
 */
package app.error;

@SuppressWarnings("unused")
public final class EmptyServerResponseException extends AppException {


    public String code = "AEC10006";


    @Override
    public String getCode() {
        return this.code;
    }


    public EmptyServerResponseException() {
        super("Empty Server Response");
    }
}
