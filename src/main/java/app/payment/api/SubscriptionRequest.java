/*
 * Builds and sends three requests through ApiRequest.Builder: a force-upgrade lookup for a
 * platform, a login-context post with a JSON body, and a customer-profile fetch. Each method
 * checks its arguments, derives a URL through UrlManager from the stored context, and sets the
 * method code. It then attaches an error forwarder and a response forwarder that pass results to
 * the caller's ServiceGridView, and finally starts the request. No method returns a result;
 * outcomes arrive only through those callbacks.
 */
package app.payment.api;

import android.content.Context;
import android.text.TextUtils;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRequest extends ApiClient {
    public final Context context;

    public SubscriptionRequest(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public void requestWithPlatform(HashMap<String, String> customHeaders, String appPlatform, boolean flag, ServiceGridView apiResponseListener) {
        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
        Intrinsics.checkNotNullParameter(appPlatform, "appPlatform");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        // The URL comes from getForceUpgradeUrl, given appPlatform and fixed arguments. Unlike in
        // requestEndpoint, it is not checked for emptiness.
        String forceUpgradeUrl = UrlManager.getForceUpgradeUrl(new UrlManager(this.context), appPlatform, false, false, 6);
        ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
        builder.method = 0;
        builder.url = forceUpgradeUrl;
        String.valueOf(forceUpgradeUrl);
        builder.setErrorListener(new PlatformErrorForwarder(apiResponseListener));
        builder.setResponseListener(new PlatformResponseForwarder<>(apiResponseListener));
        ApiRequest build = builder.build();
        // Caching is off, and the custom headers go to setupRequest with a null body.
        build.shouldCache = false;
        build.setupRequest(customHeaders, null);
    }

    public void requestLoginContext(String subId, String brand, ServiceGridView apiResponseListener) {
        // JSONObject.put throws a checked JSONException; sneakyThrow rethrows it unchanged, so
        // callers can receive it even though the method declares no exception.
        try {
            Intrinsics.checkNotNullParameter(subId, "subId");
            Intrinsics.checkNotNullParameter(brand, "brand");
            Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("SubId2", subId);
            jSONObject.put("Brand", brand);
            UrlManager urlManager = new UrlManager(this.context);
            // Intrinsics.stringPlus concatenates, so a null base URL turns into the text "null" in
            // front of the resource path.
            String loginDiscoveryUrl = Intrinsics.stringPlus(urlManager.getBaseUrl(), this.context.getString(R.string.nsi_login_context_url));
            ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
            builder.method = 1;
            builder.url = loginDiscoveryUrl;
            String.valueOf(loginDiscoveryUrl);
            builder.setErrorListener(new LoginErrorForwarder(apiResponseListener));
            builder.setResponseListener(new LoginResponseForwarder<>(apiResponseListener));
            ApiRequest build = builder.build();
            build.shouldCache = false;
            // No custom headers are sent; the body is the JSON text holding the SubId2 and Brand
            // keys.
            build.setupRequest(null, jSONObject.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void requestEndpoint(HashMap<String, String> customHeaders, String userID, ServiceGridView apiResponseListener, boolean forceRefresh)
            throws Exception {
        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        // An empty header map is rejected before any URL work. This exception is thrown outside
        // the try, so the catch below does not print it.
        if (customHeaders.size() == 0) {
            throw new Exception(this.context.getString(R.string.no_header_params));
        }
        try {
            String endpointUrl;
            // When forceRefresh is true, the refresh variant gets the URL and also receives the
            // flag.
            if (forceRefresh) {
                endpointUrl = new UrlManager(this.context).getCustomerProfileUrlWithRefresh(this.context, userID, forceRefresh);
            } else {
                endpointUrl = new UrlManager(this.context).getCustomerProfileUrl(this.context, userID);
            }
            // TextUtils.isEmpty treats null and "" alike, so either one stops the request with the
            // no_endpoint message.
            if (TextUtils.isEmpty(endpointUrl)) {
                throw new Exception(this.context.getString(R.string.no_endpoint));
            }
            ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
            builder.method = 0;
            builder.url = endpointUrl;
            String.valueOf(endpointUrl);
            builder.setErrorListener(new EndpointErrorForwarder(apiResponseListener));
            builder.setResponseListener(new EndpointResponseForwarder<>(apiResponseListener));
            ApiRequest build = builder.build();
            // Unlike the other requests here, this one is cacheable and goes out through
            // setHeaders.
            build.shouldCache = true;
            build.setHeaders(customHeaders);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. The cast to T is unchecked, so the original Throwable propagates as it
        // is, and the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
