/*
 * Volley error listener that passes each VolleyError, unchanged, to showError on the
 * ServiceGridView it was constructed with; it keeps no other state.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TokenErrorForwarder implements Response.ErrorListener {
   public final ServiceGridView listener;

   @Override
   public final void onErrorResponse(VolleyError error) {
      ServiceGridView target = this.listener;
      target.showError(error);
   }

   public TokenErrorForwarder(ServiceGridView listener) {
      this.listener = listener;
   }
}
