/*
 * On success, hands the ApiRequest from the shared Ref.ObjectRef to showResult, then the String
 * reply to showMessage. The ref is read only at response time, so a request stored after
 * construction is still seen.
 */
package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import kotlin.jvm.internal.Ref;

public final class RequestSuccessHandler<T> implements Response.Listener {
   public final Ref.ObjectRef requestRef;
   public final ServiceGridView listener;

   @Override
   public void onResponse(Object result) {
      String response = (String) result;
      ApiRequest request = (ApiRequest) this.requestRef.element;
      ServiceGridView target = this.listener;
      target.showResult(request);
      listener.showMessage(response);
   }

   public RequestSuccessHandler(ServiceGridView listener, Ref.ObjectRef requestRef) {
      this.listener = listener;
      this.requestRef = requestRef;
   }
}
