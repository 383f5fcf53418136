/*
 * Base for API responses carrying an error code and message, each read by Gson from any of three
 * JSON key spellings and exposed read-only.
 */
package app.elmelin.payment;

import com.google.gson.annotations.SerializedName;

public abstract class ApiErrorResponse {
    @SerializedName(value="ErrorCode", alternate={"ErrorCodeID", "errorCode"})
    private String errorCode;
    @SerializedName(value = "ErrorMessage", alternate = {"ErrorCodeDescription", "message"})
    private String errorMessage;

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
