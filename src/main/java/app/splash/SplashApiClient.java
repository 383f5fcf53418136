/*
 * Implements LoginPresenter.LoginService for the splash flow by passing calls to a
 * SubscriptionRequest built from the context. fetchSubIdResponse builds its own GET ApiRequest to
 * a URL taken from string resources for the current environment. The profile, force-upgrade and
 * NSI calls forward their arguments to provider methods. Responses and errors go to the
 * ServiceGridView listener each call receives.
 */
package app.splash;

import android.content.Context;
import android.content.res.Resources;

import ca.mellevel.garnerel.mypcmobile.R;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.payment.api.StringResponseForwarder;
import app.payment.api.SubscriptionRequest;
import app.payment.api.VolleyErrorForwarder;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SplashApiClient implements LoginPresenter.LoginService {
    /**
     * Created once in the constructor; its context is also used for URL lookup and request
     * building.
     */
    public final SubscriptionRequest provider;

    /**
     * Requests the NSI subscriber id URL for the given channel.
     * @param listener response listeners for success or failure.
     */
    @Override
    public void fetchSubIdResponse(ServiceGridView listener,  String channel){
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(channel, "channel");
        SubscriptionRequest request = provider;
        UrlManager urlManager = new UrlManager(request.context);
        Context requestContext = request.context;
        // UrlManager decides between the dit and prod URL resources; only these two cases exist.
        boolean isProduction = urlManager.isProdEnvironment();
        Resources resources = requestContext.getResources();
        String url;
        if (!isProduction) {
            // getString substitutes channel into the resource's format placeholder.
            String string = resources.getString(R.string.nsi_sub_id_dit_url, channel);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt\u2026_sub_id_dit_url, channel)");
            // Formatting again with no arguments leaves plain text unchanged and turns "%%" into
            // "%"; any leftover specifier that needs an argument would throw
            // MissingFormatArgumentException.
            url = String.format(string, Arrays.copyOf(new Object[0], 0));
        } else {
            String string = resources.getString(R.string.nsi_sub_id_prod_url, channel);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt\u2026sub_id_prod_url, channel)");
            url = String.format(string, Arrays.copyOf(new Object[0], 0));
        }
        Intrinsics.checkNotNullExpressionValue(url, "java.lang.String.format(format, *args)");
        ApiRequest.Builder builder = new ApiRequest.Builder<>(request.context);
        // 0 is a GET request
        builder.method = 0;
        builder.url = url;
        // Both forwarders wrap the same listener, so success and failure reach one callback
        // object.
        builder.setErrorListener(new VolleyErrorForwarder(listener));
        builder.setResponseListener(new StringResponseForwarder<>(listener));
        ApiRequest apiRequest = builder.build();
        // Caching is turned off for this request.
        apiRequest.shouldCache = false;
        apiRequest.setupRequest(null, null);

    }

    @Override
    public void fetchProfile(HashMap<String, String> customHeaders , String userID, ServiceGridView apiResponseListener) throws Exception{

        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
        Intrinsics.checkNotNullParameter(userID, "userID");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        // Arguments are forwarded unchanged, with false as the final flag.
        provider.requestEndpoint(customHeaders, userID, apiResponseListener, false);


    }

    @Override
    public void fetchForceUpgrade(String appPlatform,  ServiceGridView apiResponseListener) {
        Intrinsics.checkNotNullParameter(appPlatform, "appPlatform");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        // The only header sent is brand "B", the same brand value RequestHeaders sets.
        HashMap<String, String> newHeaders =  new HashMap();
        String input = "brand";
        newHeaders.put(input,"B");
        provider.requestWithPlatform(newHeaders, appPlatform, false, apiResponseListener);

    }

    public SplashApiClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.provider = new SubscriptionRequest(context);
    }
    /**
     * Fetches the subscription.
     * @param subId subscription id
     */
    @Override
    public void fetchNsi(String subId,  String brand,  ServiceGridView apiResponseListener) {
        Intrinsics.checkNotNullParameter(subId, "subId");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");

        // Pure delegation; subId and brand are checked non-null and passed through as given.
        provider.requestLoginContext(subId, brand, apiResponseListener);

    }
}
