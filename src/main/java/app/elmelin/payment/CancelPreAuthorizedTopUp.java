/*
 * Response to cancelling a pre-authorized top-up. It holds the cancelled payment source as bank
 * account or credit card details, plus the cancellation date, method, status and top-up type,
 * along with the inherited error code and message. Gson fills the six mutable fields, and each
 * stays null when its key is absent. Equality, hashing and toString cover only these six fields,
 * so two responses that differ only in error code or message compare equal.
 */
package app.elmelin.payment;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CancelPreAuthorizedTopUp extends ApiErrorResponse implements Serializable {
    @SerializedName("BankAccountDetails")
    private BankAccountDetails bankAccountDetails;
    @SerializedName("CancellationDate")
    private String cancellationDate;
    @SerializedName("CreditCardDetails")
    private CreditCardDetails creditCardDetails;
    @SerializedName("PreAuthorizedPaymentMethod")
    private String preAuthorizedPaymentMethod;
    @SerializedName("Status")
    private String status;
    @SerializedName("TopUpType")
    private String topUpType;

    public final BankAccountDetails getBankAccountDetails() {
        return this.bankAccountDetails;
    }

    public final String getCancellationDate() {
        return this.cancellationDate;
    }

    public final CreditCardDetails getCreditCardDetails() {
        return this.creditCardDetails;
    }

    @Override
    public boolean equals(Object obj) {
        // Each field goes through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise uses the field's own equals, so the nested detail objects decide their own
        // equality.
        return this == obj || ((obj instanceof CancelPreAuthorizedTopUp) && Intrinsics.areEqual(this.bankAccountDetails, ((CancelPreAuthorizedTopUp) obj).bankAccountDetails) && Intrinsics.areEqual(this.cancellationDate, ((CancelPreAuthorizedTopUp) obj).cancellationDate) && Intrinsics.areEqual(this.creditCardDetails, ((CancelPreAuthorizedTopUp) obj).creditCardDetails) && Intrinsics.areEqual(this.preAuthorizedPaymentMethod, ((CancelPreAuthorizedTopUp) obj).preAuthorizedPaymentMethod) && Intrinsics.areEqual(this.status, ((CancelPreAuthorizedTopUp) obj).status) && Intrinsics.areEqual(this.topUpType, ((CancelPreAuthorizedTopUp) obj).topUpType));
    }

    /**
     * Returns the raw server string, with no mapping to TopUpType applied here.
     */
    public final String getTopUpType() {
        return this.topUpType;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the six fields in declaration order, with null counting 0. All
        // nulls give 0, and only status "A" gives 65*31 = 2015, because topUpType is folded last
        // without a multiplier.
        BankAccountDetails bankAccountDetails = this.bankAccountDetails;
        int topUpTypeHash = 0;
        int afterBankAccount = (bankAccountDetails != null ? bankAccountDetails.hashCode() : 0) * 31;
        String cancellationDate = this.cancellationDate;
        int afterCancellationDate = (afterBankAccount + (cancellationDate != null ? cancellationDate.hashCode() : 0)) * 31;
        CreditCardDetails creditCardDetails = this.creditCardDetails;
        int afterCreditCard = (afterCancellationDate + (creditCardDetails != null ? creditCardDetails.hashCode() : 0)) * 31;
        String paymentMethod = this.preAuthorizedPaymentMethod;
        int afterPaymentMethod = (afterCreditCard + (paymentMethod != null ? paymentMethod.hashCode() : 0)) * 31;
        String status = this.status;
        int afterStatus = (afterPaymentMethod + (status != null ? status.hashCode() : 0)) * 31;
        String topUpType = this.topUpType;
        if (topUpType != null) {
            topUpTypeHash = topUpType.hashCode();
        }
        return afterStatus + topUpTypeHash;
    }

    @Override
    public String toString() {
        // Labels and order mirror equals and hashCode; nested details print through their own
        // toString, and null fields print as null.
        StringBuilder sb = new StringBuilder("CancelPreAuthorizedTopUp(bankAccountDetails=");
        sb.append(this.bankAccountDetails);
        sb.append(", cancellationDate=");
        sb.append(this.cancellationDate);
        sb.append(", creditCardDetails=");
        sb.append(this.creditCardDetails);
        sb.append(", preAuthorizedPaymentMethod=");
        sb.append(this.preAuthorizedPaymentMethod);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", topUpType=");
        sb.append(this.topUpType);
        sb.append(")");
        return sb.toString();
    }
}
