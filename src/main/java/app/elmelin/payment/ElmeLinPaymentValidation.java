/*
 * Validation response whose only own field is a nullable isValid flag, left null when the key is
 * absent or null. Equality, hashing and toString use only that flag, not the inherited error code
 * or message.
 */
package app.elmelin.payment;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ElmeLinPaymentValidation extends ApiErrorResponse {
    @SerializedName("isValid")
    private final Boolean isValid = null;

    public final Boolean getIsValid() {
        return this.isValid;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ElmeLinPaymentValidation) && Intrinsics.areEqual(this.isValid, ((ElmeLinPaymentValidation) obj).isValid));
    }

    @Override
    public int hashCode() {
        // Null hashes to 0; otherwise Boolean.hashCode gives 1231 for true and 1237 for false.
        Boolean valid = this.isValid;
        if (valid != null) {
            return valid.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ElmeLinPaymentValidation(isValid=");
        sb.append(this.isValid);
        sb.append(")");
        return sb.toString();
    }
}
