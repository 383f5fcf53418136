/*
 * Forwards each successful Volley reply, cast to String, to the ServiceGridView's showMessage; it
 * keeps no state besides that listener.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class SuccessForwarder<T> implements Response.Listener {
   public final ServiceGridView listener;

   @Override
   public void onResponse(Object result) {
      String response = (String) result;
      ServiceGridView target = this.listener;
      target.showMessage(response);
   }

   public SuccessForwarder(ServiceGridView listener) {
      this.listener = listener;
   }
}
