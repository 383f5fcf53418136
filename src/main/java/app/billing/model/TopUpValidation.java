/*
 * Gson model for the result of checking a top-up payment: chosen method and amount, the amount
 * after tax, optional voucher number, amount and end date, a validity flag and an error code. The
 * no-arg constructor sets the values that keys missing from the JSON keep. Getters cover the
 * amounts, the flag and the error code. Equality, hashing and toString use all eight fields.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpValidation {
   @SerializedName("selectedPaymentMethod")
   private final String selectedPaymentMethod;
   /**
    * Money is held as double, so amounts are binary approximations and can carry rounding error.
    */
   @SerializedName("selectedPaymentAmount")
   private final double selectedPaymentAmount;
   @SerializedName("paymentAmountAfterTax")
   private final double paymentAmountAfterTax;
   @SerializedName("voucherNumber")
   private final String voucherNumber;
   @SerializedName("voucherAmount")
   private final double voucherAmount;
   @SerializedName("voucherValidityEndDate")
   private final String voucherValidityEndDate;
   @SerializedName("isValid")
   private final boolean isValid;
   @SerializedName("errorCode")
   private final String errorCode;

   public TopUpValidation() {
      Intrinsics.checkNotNullParameter("", "selectedPaymentMethod");
      this.selectedPaymentMethod = "";
      // One zero value seeds all three amounts; the voucher number, end date and errorCode start
      // null and isValid starts false.
      double initialAmount = 0.0D;
      this.selectedPaymentAmount = initialAmount;
      this.paymentAmountAfterTax = initialAmount;
      this.voucherNumber = null;
      this.voucherAmount = initialAmount;
      this.voucherValidityEndDate = null;
      this.isValid = false;
      this.errorCode = null;
   }

   public final String getErrorCode() {
      return this.errorCode;
   }

   public final double getPaymentAmountAfterTax() {
      return this.paymentAmountAfterTax;
   }

   public final double getSelectedPaymentAmount() {
      return this.selectedPaymentAmount;
   }

   public final double getVoucherAmount() {
      return this.voucherAmount;
   }

   public final boolean isValid() {
      return this.isValid;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TopUpValidation) {
            TopUpValidation that = (TopUpValidation)other;
            // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // unlike ==; this keeps equals consistent with hashCode's bit-based hashing.
            if(Intrinsics.areEqual(this.selectedPaymentMethod, that.selectedPaymentMethod) && Double.compare(this.selectedPaymentAmount, that.selectedPaymentAmount) == 0 && Double.compare(this.paymentAmountAfterTax, that.paymentAmountAfterTax) == 0 && Intrinsics.areEqual(this.voucherNumber, that.voucherNumber) && Double.compare(this.voucherAmount, that.voucherAmount) == 0 && Intrinsics.areEqual(this.voucherValidityEndDate, that.voucherValidityEndDate) && this.isValid == that.isValid && Intrinsics.areEqual(this.errorCode, that.errorCode)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String selectedPaymentMethod = this.selectedPaymentMethod;
      // The method is null-checked even though the constructor sets it to an empty string, because
      // Gson can still store a JSON null there.
      int result = (selectedPaymentMethod != null ? selectedPaymentMethod.hashCode() : 0) * 31;
      // Each double hashes as the XOR of the high and low 32 bits of its IEEE bit pattern, as
      // Double.hashCode does. For 1.0 the bits are 0x3FF0000000000000, giving 0x3FF00000; for 0.0
      // the result is 0.
      long selectedAmountBits = Double.doubleToLongBits(this.selectedPaymentAmount);
      long afterTaxBits = Double.doubleToLongBits(this.paymentAmountAfterTax);
      String voucherNumber = this.voucherNumber;
      result = (((result + (int)(selectedAmountBits ^ selectedAmountBits >>> 32)) * 31
            + (int)(afterTaxBits ^ afterTaxBits >>> 32)) * 31 + (voucherNumber != null ? voucherNumber.hashCode() : 0)) * 31;
      long voucherAmountBits = Double.doubleToLongBits(this.voucherAmount);
      String voucherValidityEndDate = this.voucherValidityEndDate;
      result = ((result + (int)(voucherAmountBits ^ voucherAmountBits >>> 32)) * 31
            + (voucherValidityEndDate != null ? voucherValidityEndDate.hashCode() : 0)) * 31;
      // A true flag adds 1 and false adds 0 before the multiply by 31.
      result = (result + (this.isValid ? 1 : 0)) * 31;
      String errorCode = this.errorCode;
      return result + (errorCode != null ? errorCode.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TopUpValidation(selectedPaymentMethod=");
      builder.append(this.selectedPaymentMethod);
      builder.append(", selectedPaymentAmount=");
      builder.append(this.selectedPaymentAmount);
      builder.append(", paymentAmountAfterTax=");
      builder.append(this.paymentAmountAfterTax);
      builder.append(", voucherNumber=");
      builder.append(this.voucherNumber);
      builder.append(", voucherAmount=");
      builder.append(this.voucherAmount);
      builder.append(", voucherValidityEndDate=");
      builder.append(this.voucherValidityEndDate);
      builder.append(", isValid=");
      builder.append(this.isValid);
      builder.append(", errorCode=");
      builder.append(this.errorCode);
      builder.append(")");
      return builder.toString();
   }
}
