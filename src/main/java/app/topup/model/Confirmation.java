/*
 * Holds a top-up confirmation as read by Gson from JSON, with each field bound to the key in its
 * SerializedName annotation. The only constructor sets every field to null, and nothing here
 * assigns them again. Any non-null value therefore has to be written into the private final fields
 * by reflection, as Gson does. Only the current balance, error code and expiry date have getters.
 * equals, hashCode and toString cover all ten fields in one fixed order.
 */
package app.topup.model;

import ca.mellevel.garnerel.mypcmobile.topup.cc.model.VoucherValidationDetails;

import kotlin.jvm.internal.Intrinsics;

public final class Confirmation {
    @com.google.gson.annotations.SerializedName("creationDate")
    private final String creationDate;
    @com.google.gson.annotations.SerializedName("currentBalance")
    private final Double currentBalance;
    /**
     * The Java name differs from the JSON key only in the case of its last letter, and toString
     * prints the key's spelling.
     */
    @com.google.gson.annotations.SerializedName("errorCodeID")
    private final String errorCodeId;
    @com.google.gson.annotations.SerializedName("orderFormId")
    private final String orderFormId;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself, such as a String
     * for a JSON string or a Double for a JSON number. The same holds for the order form type and
     * the after-tax amount.
     */
    @com.google.gson.annotations.SerializedName("orderFormStatus")
    private final Object orderFormStatus;
    @com.google.gson.annotations.SerializedName("orderFormType")
    private final Object orderFormType;
    @com.google.gson.annotations.SerializedName("paymentConfirmationNumber")
    private final String paymentConfirmationNumber;
    @com.google.gson.annotations.SerializedName("topupAmountAfterTax")
    private final Object topupAmountAfterTax;
    @com.google.gson.annotations.SerializedName("topupExpiryDate")
    private final String topupExpiryDate;
    @com.google.gson.annotations.SerializedName("voucherValidationDetails")
    private final VoucherValidationDetails voucherValidationDetails;

    /**
     * Gives Gson a no-arg constructor. An instance built here has every field null.
     */
    public Confirmation() {
        this.orderFormId = null;
        this.currentBalance = null;
        this.creationDate = null;
        this.orderFormStatus = null;
        this.orderFormType = null;
        this.topupAmountAfterTax = null;
        this.topupExpiryDate = null;
        this.voucherValidationDetails = null;
        this.paymentConfirmationNumber = null;
        this.errorCodeId = null;
    }

    /**
     * Null when the response lacks the currentBalance key or holds null for it.
     */
    public final Double getCurrentBalance() {
        return this.currentBalance;
    }

    public final String getErrorCodeId() {
        return this.errorCodeId;
    }

    public final String getTopupExpiryDate() {
        return this.topupExpiryDate;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once. Any object that is not a Confirmation, null
        // included, returns false. Otherwise each field pair goes through Intrinsics.areEqual,
        // which treats two nulls as equal and otherwise calls equals on the first value.
        if (this != o) {
            if (o instanceof Confirmation) {
                Confirmation confirmation = (Confirmation) o;
                // For the Double balance this means Double.equals, so NaN equals NaN while 0.0 and
                // -0.0 differ.
                if (!Intrinsics.areEqual(this.orderFormId, confirmation.orderFormId) || !Intrinsics.areEqual((Object) this.currentBalance, confirmation.currentBalance) || !Intrinsics.areEqual(this.creationDate, confirmation.creationDate) || !Intrinsics.areEqual(this.orderFormStatus, confirmation.orderFormStatus) || !Intrinsics.areEqual(this.orderFormType, confirmation.orderFormType) || !Intrinsics.areEqual(this.topupAmountAfterTax, confirmation.topupAmountAfterTax) || !Intrinsics.areEqual(this.topupExpiryDate, confirmation.topupExpiryDate) || !Intrinsics.areEqual(this.voucherValidationDetails, confirmation.voucherValidationDetails) || !Intrinsics.areEqual(this.paymentConfirmationNumber, confirmation.paymentConfirmationNumber) || !Intrinsics.areEqual(this.errorCodeId, confirmation.errorCodeId)) {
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
        String orderFormId = this.orderFormId;
        int errorCodeIdHash = 0;
        // Each step adds a field's hash, using 0 for null, and multiplies by 31. The last field,
        // errorCodeId, is added without a final multiply. Example: all fields null gives 0, and
        // only errorCodeId set to "A" gives 65, since "A".hashCode() is 65.
        int result = (orderFormId != null ? orderFormId.hashCode() : 0) * 31;
        Double currentBalance = this.currentBalance;
        result = (result + (currentBalance != null ? currentBalance.hashCode() : 0)) * 31;
        String creationDate = this.creationDate;
        result = (result + (creationDate != null ? creationDate.hashCode() : 0)) * 31;
        Object orderFormStatus = this.orderFormStatus;
        result = (result + (orderFormStatus != null ? orderFormStatus.hashCode() : 0)) * 31;
        Object orderFormType = this.orderFormType;
        result = (result + (orderFormType != null ? orderFormType.hashCode() : 0)) * 31;
        Object topupAmountAfterTax = this.topupAmountAfterTax;
        result = (result + (topupAmountAfterTax != null ? topupAmountAfterTax.hashCode() : 0)) * 31;
        String topupExpiryDate = this.topupExpiryDate;
        result = (result + (topupExpiryDate != null ? topupExpiryDate.hashCode() : 0)) * 31;
        VoucherValidationDetails voucherValidationDetails = this.voucherValidationDetails;
        result = (result + (voucherValidationDetails != null ? voucherValidationDetails.hashCode() : 0)) * 31;
        String paymentConfirmationNumber = this.paymentConfirmationNumber;
        result = (result + (paymentConfirmationNumber != null ? paymentConfirmationNumber.hashCode() : 0)) * 31;
        String errorCodeId = this.errorCodeId;
        if (errorCodeId != null) {
            errorCodeIdHash = errorCodeId.hashCode();
        }
        return result + errorCodeIdHash;
    }

    @Override
    public String toString() {
        // Labels follow the field names except errorCodeID, which follows the JSON key. Null
        // fields print as "null".
        StringBuilder sb = new StringBuilder("Confirmation(orderFormId=");
        sb.append(this.orderFormId);
        sb.append(", currentBalance=");
        sb.append(this.currentBalance);
        sb.append(", creationDate=");
        sb.append(this.creationDate);
        sb.append(", orderFormStatus=");
        sb.append(this.orderFormStatus);
        sb.append(", orderFormType=");
        sb.append(this.orderFormType);
        sb.append(", topupAmountAfterTax=");
        sb.append(this.topupAmountAfterTax);
        sb.append(", topupExpiryDate=");
        sb.append(this.topupExpiryDate);
        sb.append(", voucherValidationDetails=");
        sb.append(this.voucherValidationDetails);
        sb.append(", paymentConfirmationNumber=");
        sb.append(this.paymentConfirmationNumber);
        sb.append(", errorCodeID=");
        sb.append(this.errorCodeId);
        sb.append(")");
        return sb.toString();
    }
}
