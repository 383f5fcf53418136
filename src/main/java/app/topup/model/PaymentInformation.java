/*
 * Gson-bound, Serializable pair of mobile number and charged amount, with value-style equals,
 * hashCode and toString. The only constructor leaves both null, and the class has no getters.
 */
package app.topup.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInformation implements Serializable {
    @com.google.gson.annotations.SerializedName("amountCharged")
    private final Double amountCharged;
    @com.google.gson.annotations.SerializedName("mobileNumber")
    private final String mobileNumber;

    public PaymentInformation() {
        this.mobileNumber = null;
        this.amountCharged = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PaymentInformation) {
                PaymentInformation paymentInformation = (PaymentInformation) o;
                // The amount compares by Double.equals after the null check. JSON 10.0 and 10.00
                // parse to the same double and match, while 0.0 and -0.0 do not.
                if (!Intrinsics.areEqual(this.mobileNumber, paymentInformation.mobileNumber) || !Intrinsics.areEqual((Object) this.amountCharged, paymentInformation.amountCharged)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String mobileNumber = this.mobileNumber;
        int amountChargedHash = 0;
        // The number's hash is multiplied by 31 before the amount's hash is added, and two nulls
        // give 0.
        int result = (mobileNumber != null ? mobileNumber.hashCode() : 0) * 31;
        Double amountCharged = this.amountCharged;
        if (amountCharged != null) {
            amountChargedHash = amountCharged.hashCode();
        }
        return result + amountChargedHash;
    }

    @Override
    public String toString() {
        return "PaymentInformation(mobileNumber=" + this.mobileNumber + ", amountCharged=" + this.amountCharged + ")";
    }
}
