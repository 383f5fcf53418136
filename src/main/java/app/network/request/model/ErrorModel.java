/*
 * Holds an error code and message that Gson reads from a JSON error body, with value equality over
 * both fields.
 */
package app.network.request.model;

import java.util.Objects;

public final class ErrorModel {

    @com.google.gson.annotations.SerializedName("errorCode")
    private int errorCode;

    @com.google.gson.annotations.SerializedName("errorMessage")
    private String errorMessage;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when the other object is an ErrorModel with the same code and with
            // messages that are both null or equal.
            return (obj instanceof ErrorModel) && this.errorCode == ((ErrorModel) obj).errorCode && Objects.equals(this.errorMessage, ((ErrorModel) obj).errorMessage);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier, so code 5 with a null message hashes to 155, which matches
        // equals.
        int hashCode = Integer.hashCode(this.errorCode) * 31;
        String str = this.errorMessage;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorModel(errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorMessage=");
        return builder.append(this.errorMessage).append(")").toString();
    }
}
