/*
 * Four operations that build one HTTP request each from a map of request headers and report the
 * outcome to a ServiceGridView. Each operation reads Province, BanId and SubscriberNo from the
 * headers, reports an ApiError through showError and stops if any of them is blank, and otherwise
 * fills a URL template from string resources with those values. It then configures an
 * ApiRequest.Builder with a method code, the URL and an error and response listener wrapping the
 * caller's ServiceGridView, and finishes with setupRequest. The only shared state is the
 * ContextApiClient, which supplies the Context for URLs, resources and builders.
 */
package app.features.review;

import android.content.Context;

import ca.mellevel.garnerel.mypcmobile.R;

import app.core.error.ApiError;
import app.util.PreferenceUtils;
import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.payment.api.ApiErrorListener;
import app.payment.api.CachingStringListener;
import app.payment.api.ContextApiClient;
import app.payment.api.ErrorForwarder;
import app.payment.api.ErrorListener;
import app.payment.api.PassthroughStringListener;
import app.payment.api.RequestFailureHandler;
import app.payment.api.ResponseForwarder;
import app.payment.api.StringResponseListener;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Implements the feature-management calls declared by CallerIdSettingsManager.ManageFeaturesApi;
 * every method returns nothing and delivers its result or error asynchronously through the
 * ServiceGridView argument.
 */
public final class FeatureSettingsService implements CallerIdSettingsManager.ManageFeaturesApi {
    /**
     * Created once per service, it provides the Context that every method uses for UrlManager,
     * string lookups and ApiRequest.Builder; it is never reassigned after construction.
     */
    public final ContextApiClient dataSource;

    public FeatureSettingsService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dataSource = new ContextApiClient(context);
    }

    /**
     * GET-style fetch with method code 0 and no body; the featureSettingType argument becomes the
     * third value in the URL, after BanId and SubscriberNo and before Province.
     */
    @Override // app.features.review.CallerIdSettingsManager.ManageFeaturesApi
    public void fetchCallerIdFeatures(Map<String, String> headers, String featureSettingType, ServiceGridView apiResponse) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(featureSettingType, "featureSettingType");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        ContextApiClient contextApiClient = this.dataSource;
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(featureSettingType, "featureSettingType");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        // Each header lookup falls back to "", so a map without these keys reaches the blank check
        // below instead of failing here.
        String str = headers.get("Province");
        if (str == null) {
            str = "";
        }
        String str2 = headers.get("BanId");
        if (str2 == null) {
            str2 = "";
        }
        String str3 = headers.get("SubscriberNo");
        String str4 = str3 == null ? "" : str3;
        // A missing header was turned into "" above, so this test rejects an absent, empty or
        // whitespace-only BanId, SubscriberNo or Province alike. In that case no request is built
        // and only showError runs.
        if (StringsKt.isBlank(str2) || StringsKt.isBlank(str4) || StringsKt.isBlank(str)) {
            ApiError apiError = new ApiError("banId or subNo or province are null or empty");
            apiResponse.showError(apiError);
            return;
        }
        UrlManager urlManager = new UrlManager(contextApiClient.context);
        Context context = contextApiClient.context;
        // The account and subscriber values, the setting type and the province are handed over
        // with their labels and a UrlManager; the returned string becomes the last argument of
        // formatAndAppend below.
        String describeParameters = PreferenceUtils.describeParameters(context, "mContext", str2, "accountNo", str4, "subscriberNo", featureSettingType, "featureSettingType", str, "province", urlManager);
        String string = context.getString(R.string.features_management_settings_get);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.str…_management_settings_get)");
        // The four values are passed in the order BanId, SubscriberNo, featureSettingType,
        // Province, and the count 4 matches the array length; reordering the array changes which
        // value lands in which slot of the template.
        String requestUrl = PreferenceUtils.formatAndAppend(new Object[]{str2, str4, featureSettingType, str}, 4, string, "java.lang.String.format(format, *args)", describeParameters);
        ApiRequest.Builder builder = new ApiRequest.Builder(contextApiClient.context);
        builder.method = 0;
        builder.url = requestUrl;
        String.valueOf(requestUrl);
        ErrorForwarder errorForwarder = new ErrorForwarder(apiResponse);
        builder.setErrorListener(errorForwarder);
        ResponseForwarder responseForwarder = new ResponseForwarder(apiResponse);
        builder.setResponseListener(responseForwarder);
        ApiRequest build = builder.build();
        // Caching is turned off before setup, as in every method here.
        build.shouldCache = false;
        // The caller's headers are passed on unchanged, so BanId, SubscriberNo and Province travel
        // both in the URL and as headers; null is given as the body.
        build.setupRequest(headers, null);
    }

    /**
     * Uses the review_feature template with transactionId in the third slot, strips some identity
     * headers before sending, and wires two listeners that share a holder for the request object.
     */
    @Override // app.features.review.CallerIdSettingsManager.ManageFeaturesApi
    public void fetchEligibleFeatures(String transactionId, Map<String, String> headers, ServiceGridView apiResponse) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        ContextApiClient contextApiClient = this.dataSource;
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        String str = headers.get("Province");
        String str2 = "";
        if (str == null) {
            str = "";
        }
        String str3 = headers.get("BanId");
        if (str3 == null) {
            str3 = "";
        }
        String str4 = headers.get("SubscriberNo");
        if (str4 != null) {
            str2 = str4;
        }
        // Same guard as the other methods.
        if (StringsKt.isBlank(str3) || StringsKt.isBlank(str2) || StringsKt.isBlank(str)) {
            ApiError apiError = new ApiError("banId or subNo or province are null or empty");
            apiResponse.showError(apiError);
            return;
        }
        UrlManager urlManager = new UrlManager(contextApiClient.context);
        Context context = contextApiClient.context;
        String describeParameters = PreferenceUtils.describeParameters(context, "mContext", str3, "banNo", str2, "subNo", transactionId, "transactionId", str, "province", urlManager);
        String resourceString = PreferenceUtils.getResourceString(context, R.string.review_feature, "mContext.resources.getSt… R.string.review_feature)");
        // Values go in the order BanId, SubscriberNo, transactionId, Province, with a count of 4
        // matching the array length.
        String requestUrl = PreferenceUtils.formatAndAppend(new Object[]{str3, str2, transactionId, str}, 4, resourceString, "java.lang.String.format(format, *args)", describeParameters);
        ApiRequest.Builder builder = new ApiRequest.Builder(contextApiClient.context);
        // toMutableMap returns a new map, so the removals below leave the caller's headers
        // untouched.
        Map<String, String> mutableMap = MapsKt.toMutableMap(headers);
        // BanId, SubscriberNo and UserID are dropped from the copy only; for example, headers
        // {Province, BanId, SubscriberNo, UserID, X} are sent as {Province, X}, while BanId and
        // SubscriberNo still appear in the URL.
        mutableMap.remove("BanId");
        mutableMap.remove("SubscriberNo");
        mutableMap.remove("UserID");
        // Holds the built request; shared with both listeners
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        // The holder stays empty while the listeners are created, because the request they are
        // tied to does not exist until build() runs.
        objectRef.element = null;
        builder.method = 0;
        builder.url = requestUrl;
        String.valueOf(requestUrl);
        RequestFailureHandler requestFailureHandler = new RequestFailureHandler(apiResponse, objectRef);
        builder.setErrorListener(requestFailureHandler);
        CachingStringListener cachingStringListener = new CachingStringListener(apiResponse, objectRef);
        builder.setResponseListener(cachingStringListener);
        ApiRequest build = builder.build();
        // Filled right after build and before setupRequest, so the holder already refers to this
        // request by the time setupRequest runs.
        objectRef.element = build;
        build.shouldCache = false;
        // The reduced copy is sent instead of the caller's map, with null as the body.
        build.setupRequest(mutableMap, null);
    }

    /**
     * Uses method code 1 with the add_remove_features_confirmation template; transactionId again
     * fills the third URL slot.
     */
    @Override // app.features.review.CallerIdSettingsManager.ManageFeaturesApi
    public void fetchFeaturesWithTimestampBody(String transactionId, Map<String, String> headers, ServiceGridView apiResponse) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        ContextApiClient contextApiClient = this.dataSource;
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        String str = headers.get("BanId");
        if (str == null) {
            str = "";
        }
        String str2 = headers.get("SubscriberNo");
        if (str2 == null) {
            str2 = "";
        }
        String str3 = headers.get("Province");
        if (str3 == null) {
            str3 = "";
        }
        // The headers are read in a different order here, but the guard is the same.
        if (StringsKt.isBlank(str) || StringsKt.isBlank(str2) || StringsKt.isBlank(str3)) {
            ApiError apiError = new ApiError("banId or subNo or province are null or empty");
            apiResponse.showError(apiError);
            return;
        }
        UrlManager urlManager = new UrlManager(contextApiClient.context);
        Context context = contextApiClient.context;
        String describeParameters = PreferenceUtils.describeParameters(context, "mContext", str, "banNo", str2, "subNo", transactionId, "transactionId", str3, "province", urlManager);
        String resourceString = PreferenceUtils.getResourceString(context, R.string.add_remove_features_confirmation, "mContext.resources.getSt…ve_features_confirmation)");
        // The order BanId, SubscriberNo, transactionId, Province matches the other
        // transaction-based call, even though the headers were read in another order above.
        String requestUrl = PreferenceUtils.formatAndAppend(new Object[]{str, str2, transactionId, str3}, 4, resourceString, "java.lang.String.format(format, *args)", describeParameters);
        ApiRequest.Builder builder = new ApiRequest.Builder(contextApiClient.context);
        // Method code 1 is set here and in postFeatureSettings, while both fetch methods above set
        // 0.
        builder.method = 1;
        builder.url = requestUrl;
        String.valueOf(requestUrl);
        ErrorListener errorListener = new ErrorListener(apiResponse);
        builder.setErrorListener(errorListener);
        StringResponseListener stringResponseListener = new StringResponseListener(apiResponse);
        builder.setResponseListener(stringResponseListener);
        ApiRequest build = builder.build();
        build.shouldCache = false;
        // The full header map is sent along with a body made of a single space character.
        build.setupRequest(headers, " ");
    }

    /**
     * Sends the caller's body with method code 1 to the features_management_settings_update
     * template, which takes only three values and no setting type or transaction id.
     */
    @Override // app.features.review.CallerIdSettingsManager.ManageFeaturesApi
    public void postFeatureSettings(Map<String, String> headers, String body, ServiceGridView apiResponse) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        ContextApiClient contextApiClient = this.dataSource;
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        String str = headers.get("Province");
        String str2 = "";
        if (str == null) {
            str = "";
        }
        String str3 = headers.get("BanId");
        if (str3 == null) {
            str3 = "";
        }
        String str4 = headers.get("SubscriberNo");
        if (str4 != null) {
            str2 = str4;
        }
        // As in the other three methods, the error is reported through showError.
        if (StringsKt.isBlank(str3) || StringsKt.isBlank(str2) || StringsKt.isBlank(str)) {
            apiResponse.showError(new ApiError("banId or subNo or province are null or empty"));
            return;
        }
        UrlManager urlManager = new UrlManager(contextApiClient.context);
        Context context = contextApiClient.context;
        // After the "" fallbacks these values cannot be null here, so these checks pass whenever
        // the blank guard above has passed.
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(str3, "accountNo");
        Intrinsics.checkNotNullParameter(str2, "subscriberNo");
        Intrinsics.checkNotNullParameter(str, "province");
        // This is the only method that takes the base URL straight from UrlManager.getBaseUrl; the
        // others pass a describeParameters result in the same position.
        String baseUrl = urlManager.getBaseUrl();
        String string = context.getString(R.string.features_management_settings_update);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.str…nagement_settings_update)");
        // Three values, BanId, SubscriberNo, Province, with a count of 3 matching the array
        // length; for BanId "1", SubscriberNo "2" and Province "3" the template receives "1", "2",
        // "3" in that order.
        String requestUrl = PreferenceUtils.formatAndAppend(new Object[]{str3, str2, str}, 3, string, "java.lang.String.format(format, *args)", baseUrl);
        ApiRequest.Builder builder = new ApiRequest.Builder(contextApiClient.context);
        builder.method = 1;
        builder.url = requestUrl;
        String.valueOf(requestUrl);
        ApiErrorListener apiErrorListener = new ApiErrorListener(apiResponse);
        builder.setErrorListener(apiErrorListener);
        PassthroughStringListener passthroughStringListener = new PassthroughStringListener(apiResponse);
        builder.setResponseListener(passthroughStringListener);
        ApiRequest build = builder.build();
        build.shouldCache = false;
        // The caller's headers and body are forwarded as given; this is the only method that sends
        // a caller-supplied body.
        build.setupRequest(headers, body);
    }
}
