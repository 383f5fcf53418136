/*
 * Gson wrapper for the OrderForm key; getOrderForm returns null if that key was absent.
 */
package app.billing.model;

import ca.mellevel.garnerel.mypcmobile.model.OrderForm;

import com.google.gson.annotations.SerializedName;

public final class OrderFormResponse {
   @SerializedName("OrderForm")
   private OrderForm orderForm;

   public final OrderForm getOrderForm() {
      return this.orderForm;
   }
}
