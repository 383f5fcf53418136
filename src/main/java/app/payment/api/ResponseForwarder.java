/*
 * Volley success listener that casts each reply to String and passes it to the given
 * ServiceGridView's showMessage.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class ResponseForwarder<T> implements Response.Listener {
   public final ServiceGridView listener;

   @Override
   public void onResponse(Object result) {
      String response = (String) result;
      listener.showMessage(response);
   }

   public ResponseForwarder(ServiceGridView listener) {
      this.listener = listener;
   }
}
