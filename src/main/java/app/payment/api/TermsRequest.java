/*
 * Sends a single request for the terms content. fetchTerms checks its arguments and builds the URL
 * from UrlManager's base URL and a string resource. It then builds an ApiRequest whose
 * TermsErrorForwarder and TermsResponseForwarder pass results to the given ServiceGridView.
 */
package app.payment.api;

import android.content.Context;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TermsRequest extends ApiClient {
    public final Context context;

    public TermsRequest(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Fetches the terms from the base URL joined by Intrinsics.stringPlus with the cms_resource_terms_and_conditions
     * string, using method 0.
     */
    public void fetchTerms(HashMap<String, String> customHeaders, ServiceGridView apiResponseListener) {
        Intrinsics.checkNotNullParameter(customHeaders, "customHeaders");
        Intrinsics.checkNotNullParameter(apiResponseListener, "apiResponseListener");
        UrlManager urlManager = new UrlManager(this.context);
        Context mContext = this.context;
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // stringPlus concatenates, so a null base URL would appear as the text "null" ahead of the
        // resource path.
        String termsUrl = Intrinsics.stringPlus(urlManager.getBaseUrl(), mContext.getResources().getString(R.string.cms_resource_terms_and_conditions));
        ApiRequest.Builder builder = new ApiRequest.Builder<>(this.context);
        builder.method = 0;
        builder.url = termsUrl;
        String.valueOf(termsUrl);
        builder.setErrorListener(new TermsErrorForwarder(apiResponseListener));
        builder.setResponseListener(new TermsResponseForwarder<>(apiResponseListener));
        ApiRequest build = builder.build();
        // Caching is off, and the headers go to setupRequest with a null body. The caller receives
        // the outcome only through the two forwarders.
        build.shouldCache = false;
        build.setupRequest(customHeaders, null);
    }
}
