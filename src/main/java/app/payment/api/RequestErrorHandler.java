/*
 * Volley error listener that first passes the ApiRequest held in a shared Ref.ObjectRef to
 * showResult, then passes the error to showError. The ref is read only when an error arrives, so
 * the request can be stored after this handler is built; if it is still unset, showResult receives
 * null.
 */
package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Ref;

public final class RequestErrorHandler implements Response.ErrorListener {
   public final Ref.ObjectRef requestRef;
   public final ServiceGridView listener;

   @Override
   public final void onErrorResponse(VolleyError error) {
      ApiRequest request = (ApiRequest) this.requestRef.element;
      listener.showResult(request);
      ServiceGridView target = this.listener;
      target.showError(error);
   }

   public RequestErrorHandler(ServiceGridView listener, Ref.ObjectRef requestRef) {
      this.listener = listener;
      this.requestRef = requestRef;
   }
}
