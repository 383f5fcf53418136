/*
 * General-purpose exception with code AEC10000. The message is stored both in the base field and
 * in this class's own field, which getMessage returns.
 */
package app.error;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class GenericException extends AppException {

    public String message;

    public String code = "AEC10000";


    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getCode() {
        return this.code;
    }


    public GenericException(@NonNull String message) {
        super(message);
        this.message = message;
    }
}
