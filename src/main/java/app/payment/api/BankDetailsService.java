/*
 * Requests bank details for the account given by banNo and reports the outcome to a
 * ServiceGridView: the reply string goes to showMessage and any Volley error goes to showError.
 * sendRequest builds the URL from UrlManager's base URL and a string resource, then gives an
 * ApiRequest.Builder one success forwarder and one error forwarder. It builds the request, clears
 * its shouldCache flag and passes it to setupRequest with the caller's headers. The two nested
 * forwarders hold only the listener they were built with and do no parsing.
 */
package app.payment.api;

import app.util.PreferenceUtils;

import android.content.Context;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import ca.mellevel.garnerel.mypcmobile.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

public final class BankDetailsService extends ApiClient implements TokenRequester {
   public final Context context;

   @Override
   public void sendRequest(HashMap<String, String> customHeaders, String banNo, ServiceGridView apiResponseListener) {
      UrlManager manager = new UrlManager(this.context);
      Context currentContext = this.context;
      String baseUrl = manager.getBaseUrl();
      String urlFormat = currentContext.getString(R.string.get_bank_details_url);
      // formatAndAppend receives banNo as its one format argument (count 1), the
      // get_bank_details_url format and the base URL, and its result becomes the builder's URL.
      String url = PreferenceUtils.formatAndAppend(new Object[]{banNo}, 1, urlFormat, "java.lang.String.format(format, *args)", baseUrl);
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      // Method code 0 is the value of Volley's Request.Method.GET.
      builder.method = 0;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new BankDetailsErrorForwarder(apiResponseListener));
      builder.setResponseListener(new BankDetailsSuccessForwarder<>(apiResponseListener));
      ApiRequest request = builder.build();
      request.shouldCache = false;
      request.setupRequest(customHeaders, null);
   }

   public BankDetailsService(Context context) {
      super(context);
      this.context = context;
   }


   public static final class BankDetailsErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
         ServiceGridView target = this.listener;
         target.showError(error);
      }

      public BankDetailsErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }

   public static final class BankDetailsSuccessForwarder<T> implements Response.Listener {
      public final ServiceGridView listener;

      @Override
      public void onResponse(Object result) {
         // The cast assumes the request delivers its body as a String; any other type throws
         // ClassCastException here.
         String response = (String) result;
         ServiceGridView target = this.listener;
         target.showMessage(response);
      }

      public BankDetailsSuccessForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }
}
