/*
 * Response to a submitted top-up payment. It holds card data, a contact email, a device number,
 * order form references, a top-up program, a payment time, a transaction id and three optional
 * amounts, plus the inherited error code and message. Every own field starts null and stays null
 * unless Gson finds its key. The amounts are boxed Float, so a missing amount differs from 0.
 * Equality, hashing and toString walk the same fifteen fields in declaration order and ignore the
 * inherited error fields. Six of the fields have getters.
 */
package app.elmelin.payment;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitElmeLinPayment extends ApiErrorResponse {
    /**
     * Gson matches the exact, case-sensitive SerializedName value, not the field name. A field can
     * therefore be renamed without affecting parsing, but the key must match what the server
     * sends.
     */
    @SerializedName("CardNumber")
    private final String cardNumber = null;
    @SerializedName("CardholderName")
    private final String cardholderName = null;
    /**
     * Declared non-final, unlike the other fourteen fields, but like them it is filled through
     * Gson.
     */
    @SerializedName("ConfirmationEmailAddress")
    private String confirmationEmailAddress = null;
    @SerializedName("CreditCardType")
    private final String creditCardType = null;
    @SerializedName("ExpiryDate")
    private final String expiryDate = null;
    @SerializedName("LowerUsageTopupAmt")
    private final Float lowerUsageTopUpAmount = null;
    @SerializedName("MobileDeviceNumber")
    private final String mobileDeviceNumber = null;
    @SerializedName("MonthlyTopupAmt")
    private final Float monthlyTopUpAmount = null;
    @SerializedName("OrderFormId")
    private final String orderFormId = null;
    @SerializedName("OrderFormType")
    private final String orderFormType = null;
    @SerializedName("PaymentTime")
    private final String paymentTime = null;
    @SerializedName("SelectedPaymentMethod")
    private final String selectedPaymentMethod = null;
    @SerializedName("TopupProgram")
    private final String topUpProgram = null;
    @SerializedName("TransactionId")
    private final String transactionId = null;
    @SerializedName("UsgTopupAmt")
    private final Float usgTopUpAmount = null;

    /**
     * Returns the email as read from the response; nothing here checks its format.
     */
    public final String getConfirmationEmailAddress() {
        return this.confirmationEmailAddress;
    }

    public final String getMobileDeviceNumber() {
        return this.mobileDeviceNumber;
    }

    /**
     * Null when MonthlyTopupAmt is absent, and unboxing a null Float to float throws, so callers
     * must check it first.
     */
    public final Float getMonthlyTopUpAmount() {
        return this.monthlyTopUpAmount;
    }

    @Override
    public boolean equals(Object obj) {
        // Strings compare by content, and Float amounts through Float.equals, which compares bit
        // patterns: 0.0f and -0.0f differ, while two NaN values are equal. Intrinsics.areEqual
        // treats two nulls as equal, so two all-null instances compare equal.
        return this == obj || ((obj instanceof SubmitElmeLinPayment) && Intrinsics.areEqual(this.cardNumber, ((SubmitElmeLinPayment) obj).cardNumber) && Intrinsics.areEqual(this.cardholderName, ((SubmitElmeLinPayment) obj).cardholderName) && Intrinsics.areEqual(this.confirmationEmailAddress, ((SubmitElmeLinPayment) obj).confirmationEmailAddress) && Intrinsics.areEqual(this.creditCardType, ((SubmitElmeLinPayment) obj).creditCardType) && Intrinsics.areEqual(this.expiryDate, ((SubmitElmeLinPayment) obj).expiryDate) && Intrinsics.areEqual(this.lowerUsageTopUpAmount, ((SubmitElmeLinPayment) obj).lowerUsageTopUpAmount) && Intrinsics.areEqual(this.mobileDeviceNumber, ((SubmitElmeLinPayment) obj).mobileDeviceNumber) && Intrinsics.areEqual(this.monthlyTopUpAmount, ((SubmitElmeLinPayment) obj).monthlyTopUpAmount) && Intrinsics.areEqual(this.orderFormId, ((SubmitElmeLinPayment) obj).orderFormId) && Intrinsics.areEqual(this.orderFormType, ((SubmitElmeLinPayment) obj).orderFormType) && Intrinsics.areEqual(this.paymentTime, ((SubmitElmeLinPayment) obj).paymentTime) && Intrinsics.areEqual(this.selectedPaymentMethod, ((SubmitElmeLinPayment) obj).selectedPaymentMethod) && Intrinsics.areEqual(this.topUpProgram, ((SubmitElmeLinPayment) obj).topUpProgram) && Intrinsics.areEqual(this.transactionId, ((SubmitElmeLinPayment) obj).transactionId) && Intrinsics.areEqual(this.usgTopUpAmount, ((SubmitElmeLinPayment) obj).usgTopUpAmount));
    }

    /**
     * The raw TopupProgram string; it is not mapped through PaymentTypeLookup.
     */
    public final String getTopUpProgram() {
        return this.topUpProgram;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final Float getUsgTopUpAmount() {
        return this.usgTopUpAmount;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over fifteen fields, with null counting 0. usgTopUpAmount is folded last
        // without a multiplier, so an instance with only usgTopUpAmount = 1.0f hashes to
        // Float.hashCode(1.0f) = 1065353216. One with only transactionId "A" hashes to 65*31 =
        // 2015.
        String cardNumber = this.cardNumber;
        int usgHash = 0;
        int afterCardNumber = (cardNumber != null ? cardNumber.hashCode() : 0) * 31;
        String cardholderName = this.cardholderName;
        int afterCardholderName = (afterCardNumber + (cardholderName != null ? cardholderName.hashCode() : 0)) * 31;
        String confirmationEmailAddress = this.confirmationEmailAddress;
        int afterConfirmationEmail = (afterCardholderName + (confirmationEmailAddress != null ? confirmationEmailAddress.hashCode() : 0)) * 31;
        String creditCardType = this.creditCardType;
        int afterCreditCardType = (afterConfirmationEmail + (creditCardType != null ? creditCardType.hashCode() : 0)) * 31;
        String expiryDate = this.expiryDate;
        int afterExpiryDate = (afterCreditCardType + (expiryDate != null ? expiryDate.hashCode() : 0)) * 31;
        Float lowerUsageTopUpAmount = this.lowerUsageTopUpAmount;
        int afterLowerUsage = (afterExpiryDate + (lowerUsageTopUpAmount != null ? lowerUsageTopUpAmount.hashCode() : 0)) * 31;
        String mobileDeviceNumber = this.mobileDeviceNumber;
        int afterMobileDevice = (afterLowerUsage + (mobileDeviceNumber != null ? mobileDeviceNumber.hashCode() : 0)) * 31;
        Float monthlyTopUpAmount = this.monthlyTopUpAmount;
        int afterMonthlyTopUp = (afterMobileDevice + (monthlyTopUpAmount != null ? monthlyTopUpAmount.hashCode() : 0)) * 31;
        String orderFormId = this.orderFormId;
        int afterOrderFormId = (afterMonthlyTopUp + (orderFormId != null ? orderFormId.hashCode() : 0)) * 31;
        String orderFormType = this.orderFormType;
        int afterOrderFormType = (afterOrderFormId + (orderFormType != null ? orderFormType.hashCode() : 0)) * 31;
        String paymentTime = this.paymentTime;
        int afterPaymentTime = (afterOrderFormType + (paymentTime != null ? paymentTime.hashCode() : 0)) * 31;
        String selectedPaymentMethod = this.selectedPaymentMethod;
        int afterSelectedPaymentMethod = (afterPaymentTime + (selectedPaymentMethod != null ? selectedPaymentMethod.hashCode() : 0)) * 31;
        String topUpProgram = this.topUpProgram;
        int afterTopUpProgram = (afterSelectedPaymentMethod + (topUpProgram != null ? topUpProgram.hashCode() : 0)) * 31;
        String transactionId = this.transactionId;
        int afterTransactionId = (afterTopUpProgram + (transactionId != null ? transactionId.hashCode() : 0)) * 31;
        Float usgTopUpAmount = this.usgTopUpAmount;
        if (usgTopUpAmount != null) {
            usgHash = usgTopUpAmount.hashCode();
        }
        return afterTransactionId + usgHash;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields as stored, in the same order as equals and hashCode, with
        // absent values shown as null.
        StringBuilder sb = new StringBuilder("SubmitElmeLinPayment(cardNumber=");
        sb.append(this.cardNumber);
        sb.append(", cardholderName=");
        sb.append(this.cardholderName);
        sb.append(", confirmationEmailAddress=");
        sb.append(this.confirmationEmailAddress);
        sb.append(", creditCardType=");
        sb.append(this.creditCardType);
        sb.append(", expiryDate=");
        sb.append(this.expiryDate);
        sb.append(", lowerUsageTopUpAmount=");
        sb.append(this.lowerUsageTopUpAmount);
        sb.append(", mobileDeviceNumber=");
        sb.append(this.mobileDeviceNumber);
        sb.append(", monthlyTopUpAmount=");
        sb.append(this.monthlyTopUpAmount);
        sb.append(", orderFormId=");
        sb.append(this.orderFormId);
        sb.append(", orderFormType=");
        sb.append(this.orderFormType);
        sb.append(", paymentTime=");
        sb.append(this.paymentTime);
        sb.append(", selectedPaymentMethod=");
        sb.append(this.selectedPaymentMethod);
        sb.append(", topUpProgram=");
        sb.append(this.topUpProgram);
        sb.append(", transactionId=");
        sb.append(this.transactionId);
        sb.append(", usgTopUpAmount=");
        sb.append(this.usgTopUpAmount);
        sb.append(")");
        return sb.toString();
    }
}
