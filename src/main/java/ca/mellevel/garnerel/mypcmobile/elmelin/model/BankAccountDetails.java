/*
 * Immutable bank account record that Gson fills from JSON keys through @SerializedName on five
 * fields; bankAccountNumber has no annotation and is mapped under its own field name. equals and
 * hashCode cover all six fields. toString prints every field except the full account number, which
 * it replaces with asterisks.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to store details about the user's bank.
 */
public final class BankAccountDetails implements Serializable {

    @SerializedName("AccountNumberMasked")
    private final String accountNumberMasked;

    @SerializedName("BankCode")
    private final String bankCode;

    @SerializedName("BankName")
    private final String bankName;

    @SerializedName("HolderName")
    private final String holderName;

    @SerializedName("TransitCode")
    private final String transitCode;

    /**
     * Public and without a getter, unlike the other fields; callers read it directly.
     */
    public final String bankAccountNumber;

    /**
     * The parameter order differs from the field order: bankName comes before holderName, and
     * bankCode comes after transitCode. Positional callers must follow this signature, not the
     * field layout.
     */
    public BankAccountDetails(String accountNumberMasked, String bankName,
                              String holderName, String transitCode, String bankCode,
                              String bankAccountNumber) {
        this.accountNumberMasked = accountNumberMasked;
        this.bankName = bankName;
        this.holderName = holderName;
        this.transitCode = transitCode;
        this.bankCode = bankCode;
        this.bankAccountNumber = bankAccountNumber;
    }

    public final String getAccountNumberMasked() {
        return accountNumberMasked;
    }

    public final String getBankCode() {
        return bankCode;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getHolderName() {
        return holderName;
    }

    public final String getTransitCode() {
        return transitCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BankAccountDetails)) return false;

        BankAccountDetails that = (BankAccountDetails) other;

        // Intrinsics.areEqual is null-safe: two nulls compare equal, and a null against a non-null
        // value compares unequal.
        if (!Intrinsics.areEqual(accountNumberMasked, that.accountNumberMasked)) return false;
        if (!Intrinsics.areEqual(bankName, that.bankName)) return false;
        if (!Intrinsics.areEqual(holderName, that.holderName)) return false;
        if (!Intrinsics.areEqual(transitCode, that.transitCode)) return false;
        if (!Intrinsics.areEqual(bankCode, that.bankCode)) return false;
        if (!Intrinsics.areEqual(bankAccountNumber, that.bankAccountNumber)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal objects hash alike; a null field adds 0
        // before the next multiply by 31.
        int result = accountNumberMasked != null ? accountNumberMasked.hashCode() : 0;
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (holderName != null ? holderName.hashCode() : 0);
        result = 31 * result + (transitCode != null ? transitCode.hashCode() : 0);
        result = 31 * result + (bankCode != null ? bankCode.hashCode() : 0);
        result = 31 * result + (bankAccountNumber != null ? bankAccountNumber.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        // The masked number is printed as is under the label bankAccountNumberMasked. The full
        // number prints as "****" when present and as null when absent.
        return "BankAccountDetails(bankAccountNumberMasked=" + accountNumberMasked
                + ", bankName=" + bankName
                + ", holderName=" + holderName
                + ", transitCode=" + transitCode
                + ", bankCode=" + bankCode
                + ", bankAccountNumber=" + (bankAccountNumber != null ? "****" : null)
                + ")";
    }
}
