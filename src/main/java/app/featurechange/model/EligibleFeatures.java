/*
 * Gson model for an eligible-features reply: a Features object, a payment confirmation number, and
 * an error code id and description. Each field stays null when its key is absent. Getters cover
 * all but the description, which has no getter and appears only in equals, hashCode and toString.
 */
package app.featurechange.model;

import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EligibleFeatures {
   @SerializedName("Features")
   private final Features features = null;
   /**
    * Boxed Long, so a missing number stays null instead of becoming 0.
    */
   @SerializedName("PaymentConfirmationNumber")
   private final Long paymentConfirmationNumber = null;
   @SerializedName("ErrorCodeID")
   private final String errorCodeId = null;
   @SerializedName("ErrorCodeDescription")
   private final String errorCodeDescription = null;

   public final String getErrorCodeId() {
      return this.errorCodeId;
   }

   public final Features getFeatures() {
      return this.features;
   }

   public final Long getPaymentConfirmationNumber() {
      return this.paymentConfirmationNumber;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof EligibleFeatures) {
            EligibleFeatures that = (EligibleFeatures)other;
            // All four fields go through Intrinsics.areEqual, so two instances with every key
            // absent are equal.
            if(Intrinsics.areEqual(this.features, that.features) && Intrinsics.areEqual(this.paymentConfirmationNumber, that.paymentConfirmationNumber) && Intrinsics.areEqual(this.errorCodeId, that.errorCodeId) && Intrinsics.areEqual(this.errorCodeDescription, that.errorCodeDescription)) {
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
      Features features = this.features;
      // Each field adds its hash, or 0 when null, before the multiply by 31; an instance with all
      // fields null hashes to 0.
      int result = (features != null ? features.hashCode() : 0) * 31;
      Long paymentConfirmationNumber = this.paymentConfirmationNumber;
      result = (result + (paymentConfirmationNumber != null ? paymentConfirmationNumber.hashCode() : 0)) * 31;
      String errorCodeId = this.errorCodeId;
      result = (result + (errorCodeId != null ? errorCodeId.hashCode() : 0)) * 31;
      String errorCodeDescription = this.errorCodeDescription;
      return result + (errorCodeDescription != null ? errorCodeDescription.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EligibleFeatures(features=");
      builder.append(this.features);
      builder.append(", paymentConfirmationNumber=");
      builder.append(this.paymentConfirmationNumber);
      // The label here is errorCodeID, spelled differently from the field name errorCodeId.
      builder.append(", errorCodeID=");
      builder.append(this.errorCodeId);
      builder.append(", errorCodeDescription=");
      builder.append(this.errorCodeDescription);
      builder.append(")");
      return builder.toString();
   }
}
