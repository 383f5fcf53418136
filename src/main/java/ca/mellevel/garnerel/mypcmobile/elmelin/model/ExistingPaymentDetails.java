/*
 * Wraps the two kinds of saved payment data, bank account and credit card, under their JSON keys.
 * Either reference stays null when its key is absent. Equality, hashing and text all delegate to
 * the nested objects.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * This class is a wrapper for the payment details (bank account or credit card) that a user has
 * stored.
 */
public final class ExistingPaymentDetails implements Serializable {

    @SerializedName("BankAccountDetails")
    private BankAccountDetails bankAccountDetails;

    @SerializedName("CreditCardDetails")
    private CreditCardDetails creditCardDetails;

    public final BankAccountDetails getBankAccountDetails() {
        return bankAccountDetails;
    }

    public final CreditCardDetails getCreditCardDetails() {
        return creditCardDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExistingPaymentDetails)) return false;

        ExistingPaymentDetails that = (ExistingPaymentDetails) other;

        // Delegates to the nested equals methods through a null-safe check, so matching nulls
        // count as equal.
        if (!Intrinsics.areEqual(bankAccountDetails, that.bankAccountDetails)) return false;
        if (!Intrinsics.areEqual(creditCardDetails, that.creditCardDetails)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Nested hashCode values feed in the same order that equals checks them.
        int result = bankAccountDetails != null ? bankAccountDetails.hashCode() : 0;
        result = 31 * result + (creditCardDetails != null ? creditCardDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses the nested toString methods, so the full bank account number still appears only as
        // "****".
        return "ExistingPaymentDetails(bankAccountDetails=" + bankAccountDetails
                + ", creditCardDetails=" + creditCardDetails + ")";
    }
}
