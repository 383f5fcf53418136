/*
 * Gson model pairing an integer Price with a Frequency string that defaults to empty.
 */
package app.billing.model;

import com.google.gson.annotations.SerializedName;

public final class PlanPrice2 {
   @SerializedName("Price")
   private int price;
   @SerializedName("Frequency")
   private String frequency = "";
}
