/*
 * Gson-mapped holder for the voucher details in a voucher validation response: its number, amount
 * and validity end date. Equality, hashing and the text form all use the three fields together, so
 * two instances with the same values compare and hash alike.
 */
package ca.mellevel.garnerel.mypcmobile.topup.cc.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherValidationDetails {
    @SerializedName("voucherNumber")
    private String voucherNumber;

    /**
     * Declared as Object, so Gson fills it with whatever JSON value arrives; for example, a JSON
     * number becomes a Double.
     */
    @SerializedName("voucherAmount")
    private Object voucherAmount;

    @SerializedName("voucherValidityEndDate")
    private String voucherValidityEndDate;

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another VoucherValidationDetails with
        // matching fields is equal.
        if (this != o) {
            if (o instanceof VoucherValidationDetails) {
                VoucherValidationDetails details = (VoucherValidationDetails) o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // fields that are unset on both sides still match.
                if (Intrinsics.areEqual(voucherNumber, details.voucherNumber)
                        && Intrinsics.areEqual(voucherAmount, details.voucherAmount)
                        && Intrinsics.areEqual(voucherValidityEndDate, details.voucherValidityEndDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String voucherNumber = this.voucherNumber;
        // A null field adds 0. With field hashes h1, h2 and h3 the result is (h1*31 + h2)*31 + h3
        // = 961*h1 + 31*h2 + h3, so all-null fields hash to 0.
        int result = (voucherNumber != null ? voucherNumber.hashCode() : 0) * 31;
        Object voucherAmount = this.voucherAmount;
        result = (result + (voucherAmount != null ? voucherAmount.hashCode() : 0)) * 31;
        String voucherValidityEndDate = this.voucherValidityEndDate;
        return result + (voucherValidityEndDate != null ? voucherValidityEndDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("VoucherValidationDetails(voucherNumber=").append(voucherNumber)
                .append(", voucherAmount=").append(voucherAmount)
                .append(", voucherValidityEndDate=").append(voucherValidityEndDate)
                .append(")").toString();
    }
}
