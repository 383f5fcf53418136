/*
 * Checked exception with code AEC10021. The base receives fixed text, but getMessage returns this
 * class's own field, which holds the constructor argument.
 */
package app.error;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public final class DtsException extends AppException{

    public String message;

    public String code = "AEC10021";

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getCode() {
        return this.code;
    }


    public DtsException(@NonNull String message) {
        super("DTS exception...");
        this.message = message;
    }
}
