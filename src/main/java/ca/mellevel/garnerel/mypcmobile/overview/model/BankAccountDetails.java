/*
 * A serializable bank account summary of three strings, filled by Gson from "BankName",
 * "AccountNumberMasked" and "AccountHolderName". equals compares them null-safely in the order
 * bank name, masked number, holder name. hashCode folds them in that same order, so equal objects
 * always hash alike.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BankAccountDetails implements Serializable {

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof BankAccountDetails) && Intrinsics.areEqual(this.bankName, ((BankAccountDetails) obj).bankName) && Intrinsics.areEqual(this.accountNumberMasked, ((BankAccountDetails) obj).accountNumberMasked) && Intrinsics.areEqual(this.accountHolderName, ((BankAccountDetails) obj).accountHolderName)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String bankName = this.bankName;
        int accountHolderNameHash = 0;
        // The hash is ((bank*31) + masked)*31 + holder, with null counting as 0. With all three
        // null the result is 0; with only the holder "A" it is 65; with only the bank "A" it is
        // 65*31*31 = 62465.
        int bankNameHash = (bankName != null ? bankName.hashCode() : 0) * 31;
        String accountNumberMasked = this.accountNumberMasked;
        int accountNumberMaskedHash = (bankNameHash + (accountNumberMasked != null ? accountNumberMasked.hashCode() : 0)) * 31;
        String accountHolderName = this.accountHolderName;
        if (accountHolderName != null) {
            accountHolderNameHash = accountHolderName.hashCode();
        }
        return accountNumberMaskedHash + accountHolderNameHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("BankAccountDetails(bankName=");
        builder.append(this.bankName);
        builder.append(", accountNumberMasked=");
        builder.append(this.accountNumberMasked);
        builder.append(", accountHolderName=");
        // The last field and the closing parenthesis go to the helper, and its result is returned
        // directly.
        return PreferenceUtils.appendAndClose(builder, this.accountHolderName, ")");
    }

    /**
     * These fields have no initializer, so they start null and stay null for any key missing from
     * the JSON.
     */
    @SerializedName("BankName")
    private String bankName;

    @SerializedName("AccountNumberMasked")
    private String accountNumberMasked;

    @SerializedName("AccountHolderName")
    private String accountHolderName;
}
