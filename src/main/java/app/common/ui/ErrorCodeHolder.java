/*
 * Gson model for one error code, read from errorCode, errorCodeID or ErrorCodeID in the JSON.
 */
package app.common.ui;

import com.google.gson.annotations.SerializedName;

public final class ErrorCodeHolder {
    @SerializedName(alternate = {"errorCodeID", "ErrorCodeID"}, value = "errorCode")
    private String errorCode;

    public final String getErrorCode() {
        return this.errorCode;
    }
}
