/*
 * Sends four pre-authorized top-up calls, all as POST requests. Each method reads BanId,
 * SubscriberNo and Province from the caller's headers, uses empty strings for missing ones, and
 * builds the URL from describeParameters' result plus its own string resource formatted with those
 * values and the transaction id. The request goes out with the copy of the headers from
 * filterHeaders and, in every method except sendStatusCheck, the caller's payload as body. Each
 * method has its own pair of nested forwarders, so replies reach showMessage and errors reach
 * showError.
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
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class PreAuthTopupService extends ApiClient implements PaymentApi {
   public final Context context;

   @Override
   public void sendStatusCheck(HashMap<String, String> customHeaders, String transactionId, ServiceGridView apiResponseListener) {
      // A missing BanId becomes an empty string, so String.format writes nothing instead of the
      // text null; SubscriberNo and Province are handled the same way below.
      String banNo = customHeaders.get("BanId");
      if (banNo == null) {
         banNo = "";
      }
      String subscriberNo = customHeaders.get("SubscriberNo");
      if (subscriberNo == null) {
         subscriberNo = "";
      }
      String province = customHeaders.get("Province");
      if (province == null) {
         province = "";
      }
      UrlManager urlManager = new UrlManager(this.context);
      Context currentContext = this.context;
      // stringPlus joins describeParameters' result with the formatted resource. banNo,
      // subscriberNo, transactionId and province are passed to getString as four format arguments
      // in that order.
      String url = Intrinsics.stringPlus(PreferenceUtils.describeParameters(currentContext, "context", banNo, "banNo", subscriberNo, "subscriberNo", transactionId, "transactionId", province, "province", urlManager),
            currentContext.getString(R.string.create_pre_auth_topup_prepaid_ordering_form, banNo, subscriberNo, transactionId, province));
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      // Method code 1 is Volley's Request.Method.POST; all four calls here use it.
      builder.method = 1;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new CreateErrorForwarder(apiResponseListener));
      builder.setResponseListener(new CreateSuccessForwarder<>(apiResponseListener));
      ApiRequest request = builder.build();
      request.shouldCache = false;
      // sendStatusCheck passes a null body. Province is read for the URL but is not removed by
      // filterHeaders, so it is also sent as a header.
      request.setupRequest(this.filterHeaders(customHeaders), null);
   }

   @Override
   public void sendVerification(HashMap<String, String> customHeaders, String transactionId, String payload, ServiceGridView apiResponseListener) {
      String banNo = customHeaders.get("BanId");
      if (banNo == null) {
         banNo = "";
      }
      String subscriberNo = customHeaders.get("SubscriberNo");
      if (subscriberNo == null) {
         subscriberNo = "";
      }
      String province = customHeaders.get("Province");
      if (province == null) {
         province = "";
      }
      UrlManager urlManager = new UrlManager(this.context);
      Context currentContext = this.context;
      String url = Intrinsics.stringPlus(PreferenceUtils.describeParameters(currentContext, "context", banNo, "banNo", subscriberNo, "subscriberNo", transactionId, "transactionId", province, "province", urlManager),
            currentContext.getString(R.string.validate_pre_auth_topup_prepaid_ordering_url, banNo, subscriberNo, transactionId, province));
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      builder.method = 1;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new ValidateErrorForwarder(apiResponseListener));
      builder.setResponseListener(new ValidateSuccessForwarder<>(apiResponseListener));
      ApiRequest request = builder.build();
      request.shouldCache = false;
      // The payload becomes the request body of the validation call.
      request.setupRequest(this.filterHeaders(customHeaders), payload);
   }

   /**
    * Unlike the other three methods, this signature takes the listener before the payload, and
    * callers must pass the arguments in that order.
    */
   @Override
   public void sendCancellation(HashMap<String, String> customHeaders, String transactionId, ServiceGridView apiResponseListener, String payload) {
      String banNo = customHeaders.get("BanId");
      if (banNo == null) {
         banNo = "";
      }
      String subscriberNo = customHeaders.get("SubscriberNo");
      if (subscriberNo == null) {
         subscriberNo = "";
      }
      String province = customHeaders.get("Province");
      if (province == null) {
         province = "";
      }
      UrlManager urlManager = new UrlManager(this.context);
      Context currentContext = this.context;
      String url = Intrinsics.stringPlus(PreferenceUtils.describeParameters(currentContext, "context", banNo, "banNo", subscriberNo, "subscriberNo", transactionId, "transactionId", province, "province", urlManager),
            currentContext.getString(R.string.cancel_pre_auto_topup_prepaid_ordering_url, banNo, subscriberNo, transactionId, province));
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      builder.method = 1;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new CancelErrorForwarder(apiResponseListener));
      builder.setResponseListener(new CancelSuccessForwarder<>(apiResponseListener));
      ApiRequest request = builder.build();
      request.shouldCache = false;
      request.setupRequest(this.filterHeaders(customHeaders), payload);
   }

   @Override
   public void sendAuthorization(HashMap<String, String> customHeaders, String transactionId, String payload, ServiceGridView apiResponseListener) {
      String banNo = customHeaders.get("BanId");
      if (banNo == null) {
         banNo = "";
      }
      String subscriberNo = customHeaders.get("SubscriberNo");
      if (subscriberNo == null) {
         subscriberNo = "";
      }
      String province = customHeaders.get("Province");
      if (province == null) {
         province = "";
      }
      UrlManager urlManager = new UrlManager(this.context);
      Context currentContext = this.context;
      String url = Intrinsics.stringPlus(PreferenceUtils.describeParameters(currentContext, "context", banNo, "banNo", subscriberNo, "subscriberNo", transactionId, "transactionId", province, "province", urlManager),
            currentContext.getString(R.string.submit_pre_auth_topup_prepaid_ordering_url, banNo, subscriberNo, transactionId, province));
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      builder.method = 1;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new SubmitErrorForwarder(apiResponseListener));
      builder.setResponseListener(new SubmitSuccessForwarder<>(apiResponseListener));
      ApiRequest request = builder.build();
      request.shouldCache = false;
      // The authorization call sends the payload as its body to the
      // submit_pre_auth_topup_prepaid_ordering_url address.
      request.setupRequest(this.filterHeaders(customHeaders), payload);
   }

   // Copies the headers without the values that are already part of the URL
   public final Map<String, String> filterHeaders(HashMap<String, String> customHeaders) {
      // toMutableMap copies the map, so these removals leave the caller's map unchanged, and
      // removing a key that is absent does nothing. For example, {BanId=1, SubscriberNo=2,
      // UserID=3, Province=ON} becomes {Province=ON}.
      Map headers = kotlin.collections.MapsKt.toMutableMap(customHeaders);
      headers.remove("BanId");
      headers.remove("SubscriberNo");
      headers.remove("UserID");
      return headers;
   }

   public PreAuthTopupService(Context context) {
      super(context);
      this.context = context;
   }


   /**
    * Error path of sendStatusCheck: hands the VolleyError to showError unchanged.
    */
   public static final class CreateErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
         ServiceGridView target = this.listener;
         target.showError(error);
      }

      public CreateErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }

   /**
    * Success path of sendStatusCheck; casting the reply to String throws ClassCastException if the
    * request delivers another type.
    */
   public static final class CreateSuccessForwarder<T> implements Response.Listener {
      public final ServiceGridView listener;

      @Override
      public void onResponse(Object result) {
         String response = (String) result;
         listener.showMessage(response);
      }

      public CreateSuccessForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }


   /**
    * Error path of sendAuthorization: passes the VolleyError straight to showError.
    */
   public static final class SubmitErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
         ServiceGridView target = this.listener;
         target.showError(error);
      }

      public SubmitErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }

   /**
    * Success path of sendAuthorization: sends the reply string to showMessage.
    */
   public static final class SubmitSuccessForwarder<T> implements Response.Listener {
      public final ServiceGridView listener;

      @Override
      public void onResponse(Object result) {
         String response = (String) result;
         listener.showMessage(response);
      }

      public SubmitSuccessForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }


   /**
    * Error path of sendVerification: passes the VolleyError straight to showError.
    */
   public static final class ValidateErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
         ServiceGridView target = this.listener;
         target.showError(error);
      }

      public ValidateErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }

   /**
    * Success path of sendVerification: sends the reply string to showMessage.
    */
   public static final class ValidateSuccessForwarder<T> implements Response.Listener {
      public final ServiceGridView listener;

      @Override
      public void onResponse(Object result) {
         String response = (String) result;
         listener.showMessage(response);
      }

      public ValidateSuccessForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }


   /**
    * Error path of sendCancellation: passes the VolleyError straight to showError.
    */
   public static final class CancelErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
         ServiceGridView target = this.listener;
         target.showError(error);
      }

      public CancelErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }

   /**
    * Success path of sendCancellation: sends the reply string to showMessage.
    */
   public static final class CancelSuccessForwarder<T> implements Response.Listener {
      public final ServiceGridView listener;

      @Override
      public void onResponse(Object result) {
         String response = (String) result;
         ServiceGridView target = this.listener;
         target.showMessage(response);
      }

      public CancelSuccessForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }
}
