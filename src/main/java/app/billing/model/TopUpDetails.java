/*
 * Gson model for the CurrentBalance, TopupAmountsList and OrderFormId keys. The balance defaults
 * to 0 and the options getter returns null when the list key was absent.
 */
package app.billing.model;

import ca.mellevel.garnerel.mypcmobile.model.TopUpOption;

import com.google.gson.annotations.SerializedName;

public final class TopUpDetails {
   @SerializedName("CurrentBalance")
   private float currentBalance;
   @SerializedName("TopupAmountsList")
   private TopUpOption[] topUpOptions;
   @SerializedName("OrderFormId")
   private String orderFormId;

   public final float getCurrentBalance() {
      return this.currentBalance;
   }

   public final TopUpOption[] getTopUpOptions() {
      return this.topUpOptions;
   }
}
