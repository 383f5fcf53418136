/*
 * Pairs an amount with its expiry text; Gson fills both from the Amount and ExpiryDate keys, and
 * the class compares them by value.
 */
package app.overview.model;

import java.io.Serializable;
import java.util.Objects;

public final class PlanPriceExpiry implements Serializable {


    @com.google.gson.annotations.SerializedName("Amount")
    private float amount;
    @com.google.gson.annotations.SerializedName("ExpiryDate")
    private String expiry;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlanPriceExpiry)) {
            return false;
        }
        PlanPriceExpiry other = (PlanPriceExpiry) o;
        // Float.compare keeps this consistent with floatToIntBits in hashCode: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        return Float.compare(amount, other.amount) == 0 && Objects.equals(expiry, other.expiry);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(amount) * 31 + Objects.hashCode(expiry);
    }

    @Override
    public String toString() {
        return "PlanPriceExpiry(amount=" + amount + ", expiry=" + expiry + ")";
    }
}
