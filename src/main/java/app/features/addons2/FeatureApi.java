/*
 * Sends three kinds of account feature requests and passes each outcome to a ServiceGridView: one
 * by category, one that posts parameters for a feature id, and one that targets a feature id with
 * a different method code. Each callback rebuilds the same header map from the stored language
 * preference and the static SessionStore values. It then checks that the account number,
 * subscriber number and province are present before building a URL from the base URL and a string
 * resource. The transaction id is read once, at construction, and reused by every call. If the
 * check fails, the view gets a VolleyError and no request is built.
 */
package app.features.addons2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import ca.mellevel.garnerel.mypcmobile.R;

import app.payment.api.ErrorRequestWrapper;
import app.payment.api.ResponseRequestWrapper;
import app.payment.api.ErrorRequestWrapperC;
import app.payment.api.ResponseRequestWrapperB;
import app.payment.api.ContextApiClient;
import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.session.SessionStore;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Keeps no state between callbacks except the three fields, so the callbacks can run in any order
 * and each builds its request from scratch.
 */
public final class FeatureApi implements FeatureOptionListener {
    /**
     * Snapshot of the session's feature transaction id taken in the constructor; a null id becomes
     * an empty string, and later changes in the session are not seen by this instance.
     */
    public final String transactionId;
    public final Context context;
    /**
     * Public and reassignable; each callback checks it for null first, so setting it to null makes
     * the callback throw NullPointerException before any request is built.
     */
    public ContextApiClient client;

    /**
     * Creates its own ContextApiClient from the given context, and that client's context is used
     * for URL lookup and request building.
     */
    public FeatureApi(Context context) {
        this.context = context;
        this.client = new ContextApiClient(context);
        SessionStore companion = SessionStore.companionInstance;
        String id = SessionStore.getInstance().getFeaturesTransactionId();
        this.transactionId = id == null ? "" : id;
    }

    /**
     * Fetches options for a category, with the account ids, transaction id, province and category
     * all placed in the URL path.
     */
    @Override
    public void onOptionSelected(String category, ServiceGridView addFeaturesListener) {
        Context context = this.context;
        HashMap<String, String> headers = new HashMap<>();
        SessionStore companion = SessionStore.companionInstance;
        SessionStore session = SessionStore.getInstance();
        // Only CURRENT_LANGUAGE is used below; the other language preferences are read and ignored
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("DEVICE_LANGUAGE_KEY", "");
        String language = context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("CURRENT_LANGUAGE", "");
        if (language == null) {
            language = "";
        }
        // With no saved language, falls back to the first system locale on API 24 and above, or
        // the older single locale field below that. For example, a device locale of fr_CA yields
        // "fr_CA".
        if (language.length() == 0) {
            Configuration configuration = context.getResources().getConfiguration();
            language = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
        }
        // Defaults to EN and switches to FR only when the language starts with "fr" in any case,
        // so "fr_CA" and "FR" both give FR and every other language gives EN.
        headers.put("Accept-Language", "EN");
        if (StringsKt.startsWith(language, "fr", true)) {
            headers.put("Accept-Language", "FR");
        }
        Objects.requireNonNull(session);
        // Values are read from the static map on SessionStore, not through the instance checked
        // above.
        HashMap<String, String> values = SessionStore.values;
        String province = values.get("PROVINCE");
        if (province == null) {
            province = "";
        }
        // An empty or missing stored province is replaced with "ON", so this header is blank only
        // when the stored value is whitespace.
        headers.put("Province", province.length() == 0 ? "ON" : province);
        headers.put("brand", "B");
        String jwtToken = values.get("JWT_TOKEN");
        // Missing token falls back to a literal empty jwttoken cookie rather than leaving the
        // header out.
        headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
        String subscriberId = values.get("SUBSCRIBER_ID");
        headers.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
        headers.put("Connection", "close");
        headers.put("applicationID", "YOUR_APPLICATION_ID");
        String banId = values.get("BAN_ID");
        // BanId is added only when non-empty, so a missing account number shows up below as a null
        // lookup.
        if (banId != null && banId.length() != 0) {
            headers.put("BanId", banId);
        }
        headers.put("Category", category);
        ContextApiClient client = this.client;
        String transactionId = this.transactionId;
        Objects.requireNonNull(client);
        // Ids are read back from the header map, so the BanId and SubscriberNo defaults set above
        // decide whether this check passes.
        String banNo = headers.get("BanId");
        if (banNo == null) {
            banNo = "";
        }
        String subNo = headers.get("SubscriberNo");
        if (subNo == null) {
            subNo = "";
        }
        String provinceHeader = headers.get("Province");
        if (provinceHeader == null) {
            provinceHeader = "";
        }
        // Blank includes whitespace-only values. For example, a subscriber id of " " fails here
        // just as an empty one does.
        if (!StringsKt.isBlank(banNo) && !StringsKt.isBlank(subNo) && !StringsKt.isBlank(provinceHeader)) {
            UrlManager urlManager = new UrlManager(client.context);
            Context clientContext = client.context;
            String baseUrl = urlManager.getBaseUrl();
            String path = clientContext.getResources().getString(R.string.feature_category);
            // Arguments fill the resource's format placeholders in this fixed order (account,
            // subscriber, transaction id, province, category), so the resource string must use the
            // same order.
            String url = baseUrl + String.format(path, banNo, subNo, transactionId, provinceHeader, category);
            // The ids travel in the URL, so they are stripped from a copy of the headers. UserID
            // is never added in this class, so removing it changes nothing here.
            Map<String, String> requestHeaders = MapsKt.toMutableMap(headers);
            requestHeaders.remove("BanId");
            requestHeaders.remove("SubscriberNo");
            requestHeaders.remove("UserID");
            ApiRequest.Builder requestBuilder = new ApiRequest.Builder<>(client.context);
            // The wrappers get this holder before the request exists. It stays null until the
            // request is built and stored into it just below.
            Ref.ObjectRef<ApiRequest> requestRef = new Ref.ObjectRef<>();
            requestRef.element = null;
            requestBuilder.method = 0;
            requestBuilder.url = url;
            String.valueOf(url);
            requestBuilder.setErrorListener(new ErrorRequestWrapperC(addFeaturesListener, requestRef));
            requestBuilder.setResponseListener(new ResponseRequestWrapperB<>(addFeaturesListener, requestRef));
            // Build and store happen in one expression, so the holder is set before setupRequest
            // runs.
            ApiRequest apiRequest = (ApiRequest) (requestRef.element = requestBuilder.build());
            apiRequest.shouldCache = false;
            apiRequest.setupRequest(requestHeaders, null);
        } else {
            // Failing validation reports through the same showError path that network errors use,
            // without touching the network.
            VolleyError error = new VolleyError("banId or subNo or province are null or empty");
            addFeaturesListener.showError(error);
        }
    }

    /**
     * Sends the feature id in the URL, and the transaction id and province as request parameters
     * rather than in the path.
     */
    @Override
    public void onOptionConfirmed(String featureId, String category, ServiceGridView addFeatureListener) {
        Context context = this.context;
        HashMap<String, String> headers = new HashMap<>();
        SessionStore companion = SessionStore.companionInstance;
        SessionStore session = SessionStore.getInstance();
        // Only CURRENT_LANGUAGE is used below; the other language preferences are read and ignored
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("DEVICE_LANGUAGE_KEY", "");
        String language = context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("CURRENT_LANGUAGE", "");
        if (language == null) {
            language = "";
        }
        if (language.length() == 0) {
            Configuration configuration = context.getResources().getConfiguration();
            language = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
        }
        headers.put("Accept-Language", "EN");
        if (StringsKt.startsWith(language, "fr", true)) {
            headers.put("Accept-Language", "FR");
        }
        Objects.requireNonNull(session);
        HashMap<String, String> values = SessionStore.values;
        String province = values.get("PROVINCE");
        if (province == null) {
            province = "";
        }
        headers.put("Province", province.length() == 0 ? "ON" : province);
        headers.put("brand", "B");
        String jwtToken = values.get("JWT_TOKEN");
        headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
        String subscriberId = values.get("SUBSCRIBER_ID");
        headers.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
        headers.put("Connection", "close");
        headers.put("applicationID", "YOUR_APPLICATION_ID");
        String banId = values.get("BAN_ID");
        if (banId != null && banId.length() != 0) {
            headers.put("BanId", banId);
        }
        headers.put("Category", category);
        // Params carry the transaction id captured at construction and the province header value,
        // which is "ON" when nothing was stored.
        HashMap<String, String> params = new HashMap<>();
        params.put("transactionId", transactionId);
        String provinceParam = headers.get("Province");
        if (provinceParam == null) {
            provinceParam = "";
        }
        params.put("Province", provinceParam);
        ContextApiClient client = this.client;
        Objects.requireNonNull(client);
        String banNo = headers.get("BanId");
        if (banNo == null) {
            banNo = "";
        }
        String subNo = headers.get("SubscriberNo");
        if (subNo == null) {
            subNo = "";
        }
        // Province was just put into params, so only the two ids can fail this test, and a
        // whitespace-only province still passes.
        if (!StringsKt.isBlank(banNo) && !StringsKt.isBlank(subNo) && params.containsKey("Province")) {
            UrlManager urlManager = new UrlManager(client.context);
            Context clientContext = client.context;
            String baseUrl = urlManager.getBaseUrl();
            String path = clientContext.getResources().getString(R.string.add_feature);
            // Only account, subscriber and feature id go into the path here; the remaining data
            // goes in params.
            String url = baseUrl + String.format(path, banNo, subNo, featureId);
            Map<String, String> requestHeaders = MapsKt.toMutableMap(headers);
            requestHeaders.remove("BanId");
            requestHeaders.remove("SubscriberNo");
            requestHeaders.remove("UserID");
            ApiRequest.Builder requestBuilder = new ApiRequest.Builder<>(client.context);
            Ref.ObjectRef<ApiRequest> requestRef = new Ref.ObjectRef<>();
            requestRef.element = null;
            requestBuilder.method = 1;
            requestBuilder.url = url;
            String.valueOf(url);
            // The same url and params are also handed to both wrappers, so they see exactly what
            // was sent.
            requestBuilder.params = params;
            requestBuilder.setErrorListener(new ErrorRequestWrapper(url, params, addFeatureListener, requestRef));
            requestBuilder.setResponseListener(new ResponseRequestWrapper<>(url, params, addFeatureListener, requestRef));
            ApiRequest apiRequest = (ApiRequest) (requestRef.element = requestBuilder.build());
            apiRequest.shouldCache = false;
            apiRequest.setupRequest(requestHeaders, " ");
        } else {
            VolleyError error = new VolleyError("banId or subNo or province are null or empty");
            addFeatureListener.showError(error);
        }
    }

    /**
     * Targets one feature id, with the account ids, transaction id and province in the URL path
     * and no request params.
     */
    @Override
    public void onOptionChanged(String featureId, String category, ServiceGridView removeFeatureListener) {
        Context context = this.context;
        HashMap<String, String> headers = new HashMap<>();
        SessionStore companion = SessionStore.companionInstance;
        SessionStore session = SessionStore.getInstance();
        // Only CURRENT_LANGUAGE is used below; the other language preferences are read and ignored
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("DEVICE_LANGUAGE_KEY", "");
        String language = context.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("CURRENT_LANGUAGE", "");
        if (language == null) {
            language = "";
        }
        if (language.length() == 0) {
            Configuration configuration = context.getResources().getConfiguration();
            language = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
        }
        headers.put("Accept-Language", "EN");
        if (StringsKt.startsWith(language, "fr", true)) {
            headers.put("Accept-Language", "FR");
        }
        Objects.requireNonNull(session);
        HashMap<String, String> values = SessionStore.values;
        String province = values.get("PROVINCE");
        if (province == null) {
            province = "";
        }
        headers.put("Province", province.length() == 0 ? "ON" : province);
        headers.put("brand", "B");
        String jwtToken = values.get("JWT_TOKEN");
        headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
        String subscriberId = values.get("SUBSCRIBER_ID");
        headers.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
        headers.put("Connection", "close");
        headers.put("applicationID", "YOUR_APPLICATION_ID");
        String banId = values.get("BAN_ID");
        if (banId != null && banId.length() != 0) {
            headers.put("BanId", banId);
        }
        headers.put("Category", category);
        ContextApiClient client = this.client;
        String transactionId = this.transactionId;
        Objects.requireNonNull(client);
        String banNo = headers.get("BanId");
        if (banNo == null) {
            banNo = "";
        }
        String subNo = headers.get("SubscriberNo");
        if (subNo == null) {
            subNo = "";
        }
        String provinceHeader = headers.get("Province");
        if (provinceHeader == null) {
            provinceHeader = "";
        }
        // Same validation as the category fetch: all three values must be non-blank.
        if (!StringsKt.isBlank(banNo) && !StringsKt.isBlank(subNo) && !StringsKt.isBlank(provinceHeader)) {
            UrlManager urlManager = new UrlManager(client.context);
            Context clientContext = client.context;
            String baseUrl = urlManager.getBaseUrl();
            String path = clientContext.getResources().getString(R.string.delete_feature);
            // Placeholder order differs from the category URL: feature id comes before transaction
            // id and province, and category is not in the path.
            String url = baseUrl + String.format(path, banNo, subNo, featureId, transactionId, provinceHeader);
            ApiRequest.Builder requestBuilder = new ApiRequest.Builder<>(client.context);
            Map<String, String> requestHeaders = MapsKt.toMutableMap(headers);
            requestHeaders.remove("BanId");
            requestHeaders.remove("SubscriberNo");
            requestHeaders.remove("UserID");
            Ref.ObjectRef<ApiRequest> requestRef = new Ref.ObjectRef<>();
            requestRef.element = null;
            // Method code 3 differs from the 0 and 1 used by the other two callbacks, while both
            // listeners use the same wrapper types as the category fetch.
            requestBuilder.method = 3;
            requestBuilder.url = url;
            String.valueOf(url);
            requestBuilder.setErrorListener(new ErrorRequestWrapperC(removeFeatureListener, requestRef));
            requestBuilder.setResponseListener(new ResponseRequestWrapperB<>(removeFeatureListener, requestRef));
            ApiRequest apiRequest = (ApiRequest) (requestRef.element = requestBuilder.build());
            apiRequest.shouldCache = false;
            apiRequest.setupRequest(requestHeaders, " ");
        } else {
            // Same message as the other callbacks, so the view cannot tell which of the three sent
            // it.
            VolleyError error = new VolleyError("banId or subNo or province are null or empty");
            removeFeatureListener.showError(error);
        }
    }
}
