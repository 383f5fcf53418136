package app.passkey.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model of a reply that holds one "PassKey" string. Equality, hashing and text form all rest
 * on that single field: two models are equal when their keys are equal or both null, a null key
 * hashes to 0, and toString gives PassKeyResponseModel(passKey=...).
 */
public final class PassKeyResponseModel {

    /**
     * Filled by Gson from the reply's "PassKey"; nothing in this class assigns it.
     */
    @SerializedName("PassKey")
    private final String passKey = null;

    public final String getPassKey() {
        return this.passKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two null keys as equal, so two empty replies compare
            // equal.
            return (obj instanceof PassKeyResponseModel) && Intrinsics.areEqual(this.passKey, ((PassKeyResponseModel) obj).passKey);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.passKey;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PassKeyResponseModel(passKey=");
        builder.append(this.passKey);
        builder.append(")");
        return builder.toString();
    }
}
