/*
 * Tokenizes a credit card through a web page. submitPayment fetches a pass key from the server,
 * stores it with the card number on a CreditCardJsBridge and runs a script in that bridge's
 * WebView. The bridge is built with this object as its communicator and reports back through
 * onSuccess or onFailure, which send the token or an error to the listener saved by submitPayment.
 * initTokenizationService must run before a pass key arrives; otherwise tokenizationService is
 * still null and the listener gets an error. Every instance shares the static
 * CreditCardWebView.currentWebView.
 */
package app.payment.api;

import app.util.PreferenceUtils;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.payment.webview.CreditCardCommunicator;
import app.payment.webview.CreditCardJsBridge;
import app.payment.webview.CreditCardWebView;
import app.passkey.model.PassKeyResponseModel;
import ca.mellevel.garnerel.mypcmobile.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CreditCardTokenRequest extends ApiClient implements CreditCardCommunicator, PaymentRequester {
   /**
    * Created once by initTokenizationService and then reused; while it is null, a fetched pass key
    * still ends in showError.
    */
   public CreditCardJsBridge tokenizationService;
   /**
    * Replaced on each submitPayment call; onSuccess and onFailure report to it and throw if no
    * call has set it yet.
    */
   public ServiceGridView listener;
   public final Context context;

   @Override
   public void submitPayment(String creditCardNo, String banNo, String subscriberNo, HashMap<String, String> customHeaders, ServiceGridView apiResponseListener) {
      this.listener = apiResponseListener;
      UrlManager manager = new UrlManager(this.context);
      Context currentContext = this.context;
      String baseUrl = manager.getBaseUrl();
      String urlFormat = currentContext.getString(R.string.passkey_url);
      // banNo and subscriberNo are the two format arguments (count 2) for the passkey_url format,
      // which is combined with the base URL.
      String url = PreferenceUtils.formatAndAppend(new Object[]{banNo, subscriberNo}, 2, urlFormat, "java.lang.String.format(format, *args)", baseUrl);
      ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
      builder.method = 0;
      builder.url = url;
      String.valueOf(url);
      builder.setErrorListener(new CreditCardErrorForwarder(apiResponseListener));
      builder.setResponseListener(new Response.Listener() {
         @Override
         public void onResponse(Object result) {
            String response = (String) result;
            String passKey;
            // Gson returns null for an empty body and throws JsonParseException or a subclass for
            // malformed JSON; either way passKey stays null and the error below is shown.
            try {
               PassKeyResponseModel model = new Gson().fromJson(response, PassKeyResponseModel.class);
               passKey = model != null ? model.getPassKey() : null;
            } catch (JsonParseException e) {
               passKey = null;
            }
            if (passKey != null) {
               CreditCardJsBridge bridge = CreditCardTokenRequest.this.tokenizationService;
               Unit unit;
               // A present bridge counts as handled even when its WebView is null; the pass key
               // and card are then stored, but no script runs and no error is shown.
               if (bridge != null) {
                  String cardNumber = creditCardNo;
                  bridge.passkey = passKey;
                  bridge.creditCard = cardNumber;
                  WebView bridgeWebView = bridge.webView;
                  if (bridgeWebView != null) {
                     // Hands the pass key and card number to the tokenization page
                     bridgeWebView.loadUrl("javascript:callDTSPlugin()");
                  }
                  unit = Unit.INSTANCE;
               } else {
                  unit = null;
               }

               if (unit != null) {
                  return;
               }
            }

            // Reached when no pass key could be read or when tokenizationService has not been
            // created.
            apiResponseListener.showError(new VolleyError("Pass key is null"));
         }
      });
      ApiRequest request = builder.build();
      request.shouldCache = false;
      request.setupRequest(customHeaders, null);
   }

   /**
    * Returns at once after the first call, because tokenizationService stays set; a web view is
    * created only when the new bridge has none.
    */
   public void initTokenizationService() {
      if (this.tokenizationService == null) {
         CreditCardJsBridge bridge = new CreditCardJsBridge(this.context, this);
         this.tokenizationService = bridge;
         if (bridge.webView == null) {
            CreditCardWebView.Companion companion = CreditCardWebView.COMPANION;
            Context bridgeContext = bridge.context;
            CreditCardWebView createdWebView;
            // Only one tokenization web view is kept; the previous one is cleared before it is replaced
            synchronized (companion) {
               WebView previousWebView = CreditCardWebView.currentWebView;
               if (previousWebView != null) {
                  previousWebView.clearHistory();
               }

               WebView staleWebView = CreditCardWebView.currentWebView;
               if (staleWebView != null) {
                  staleWebView.clearCache(true);
               }

               // Set inside the lock, the new view becomes the shared current view for every
               // instance and takes the place of the cleared one.
               createdWebView = CreditCardWebView.currentWebView = new CreditCardWebView(bridgeContext, bridge);
            }

            bridge.webView = createdWebView;
            WebView targetWebView;
            Resources resources;
            int urlResId;
            // Non-production environments load the dts_webapp_url_sft page and production loads
            // dts_webapp_url_prod; both are loaded into the same newly created view.
            if (!bridge.sdkInstance.isProdEnvironment()) {
               targetWebView = bridge.webView;
               if (targetWebView == null) {
                  return;
               }
               resources = bridge.context.getResources();
               urlResId = R.string.dts_webapp_url_sft;
            } else {
               targetWebView = bridge.webView;
               if (targetWebView == null) {
                  return;
               }
               resources = bridge.context.getResources();
               urlResId = R.string.dts_webapp_url_prod;
            }
            targetWebView.loadUrl(resources.getString(urlResId));
         }
      }

   }

   @Override
   public void onFailure() {
      ServiceGridView currentListener = this.listener;
      // Throws UninitializedPropertyAccessException when no submitPayment call has stored a
      // listener yet.
      if (currentListener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCreditCardTokenizationListner");
      }

      currentListener.showError(new VolleyError("DTS Tokenization Failure"));
   }

   @Override
   public void onSuccess(String token) {
      // Passes the token from the page to the listener as a message, with the same check for an
      // unset listener as onFailure.
      ServiceGridView currentListener = this.listener;
      if (currentListener == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCreditCardTokenizationListner");
      }

      currentListener.showMessage(token);
   }

   public CreditCardTokenRequest(Context context) {
      super(context);
      this.context = context;
   }


   /**
    * Error path of the pass-key request: the VolleyError reaches showError unchanged and the page
    * is never loaded.
    */
   public static final class CreditCardErrorForwarder implements Response.ErrorListener {
      public final ServiceGridView listener;

      @Override
      public final void onErrorResponse(VolleyError error) {
        ServiceGridView target = this.listener;
        target.showError(error);
      }

      public CreditCardErrorForwarder(ServiceGridView listener) {
         this.listener = listener;
      }
   }
}
