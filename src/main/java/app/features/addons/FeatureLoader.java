/*
 * Builds the request headers for a feature (service solution) fetch and hands them, with a fresh
 * transaction id, to a FeatureService, whose outcome reaches the caller's FeatureLoadCallback
 * through a FeatureResponseListener. onFeatureSelected takes the language from the stored
 * CURRENT_LANGUAGE preference or, failing that, from the device configuration, and takes
 * subscriber fields from the static SessionStore.values map. It also writes the new transaction id
 * into that same map, so the map is state shared with other code.
 */
package app.features.addons;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.billing.model.ServiceSolution;
import app.network.util.ServiceGridView;
import app.session.SessionStore;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import app.util.PreferenceUtils;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

/**
 * process and loads Service Solution(Features)
 */
public final class FeatureLoader implements FeaturesCategoriesPresenter.FeatureSelectionListener {

    /**
     * Used for preference reads, the session store and the device configuration; the constructor
     * requires it to be non-null.
     */
    public final Context context;
    public final FeatureService featureService;

    /**
     * @param listener Feature category request listener
     */
    @Override
    public final void onFeatureSelected(FeatureLoadCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        // A new random id for each call; it is passed to the service and also stored in the
        // session map under FEATURES_TRANSACTION_ID.
        String transactionId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(transactionId, "UUID.randomUUID().toString()");

        Context mContext = this.context;
        HashMap<String, String> headers = PreferenceUtils.newHeaders(mContext, "mContext");
        SessionStore sessionCompanion = SessionStore.companionInstance;

        SessionStore sessionStore = PreferenceUtils.getSessionStore(mContext, "context", mContext, "context");
        PreferenceUtils.readBooleanPreference(mContext, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        PreferenceUtils.readStringPreference(mContext, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue",
                "DEVICE_LANGUAGE_KEY", "");
        // A stored language wins; null is treated as empty so that the device locale fallback
        // below applies.
        String result = PreferenceUtils.getStringPreference(mContext, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
        if (result == null) {
            result = "";
        }

        if (!(result.length() > 0)) {
            Configuration configuration = PreferenceUtils.getConfiguration(mContext, "mContext.resources");
            // On API 24 and up the locale comes from PreferenceUtils.getLocale with index 0; older
            // versions read configuration.locale directly.
            Locale appLanguageLocale = Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale;
            result = appLanguageLocale.toString();
            Intrinsics.checkNotNullExpressionValue(result, "appLanguageLocale.toString()");
        }

        // EN is the default and is replaced only when the language starts with "fr", ignoring
        // case: "fr_CA" gives FR, while "en_CA" keeps EN.
        headers.put("Accept-Language", "EN");
        if (kotlin.text.StringsKt.startsWith(result, "fr", true)) {
            headers.put("Accept-Language", "FR");
        }

        Objects.requireNonNull(sessionStore);
        // Subscriber fields are read from the static SessionStore.values map; the sessionStore
        // instance is only null-checked.
        HashMap<String, String> hashMap = SessionStore.values;

        String province = hashMap.get("PROVINCE");
        // A null or empty province becomes "ON", so the Province header is never empty.
        if ((province == null ? "" : province).length() == 0) {
            province = "ON";
        }
        headers.put("Province", province);
        headers.put("brand", "B");

        String jwt = hashMap.get("JWT_TOKEN");
        if (jwt == null) {
            // A missing token still sends a Cookie header, carrying an empty jwttoken value.
            jwt = "jwttoken=\"\"";
        }

        headers.put("Cookie", jwt);
        String id = hashMap.get("SUBSCRIBER_ID");
        // A missing subscriber id is sent as an empty SubscriberNo, which the service treats as
        // blank and reports as an error.
        if (id == null) {
            id = "";
        }

        headers.put("SubscriberNo", id);

        headers.put("Connection", "close");
        headers.put("applicationID", "PC_ANDROID");

        String banId = hashMap.get("BAN_ID");
        // BanId is added only when it is non-empty; without it the service sees a blank ban and
        // reports an error instead of sending a request.
        if (banId != null && banId.length() != 0) {
            PreferenceUtils.putChecked(banId, "value", headers, "BanId");
        }

        Objects.requireNonNull(SessionStore.getInstance());

        HashMap<String, String> companionMap = SessionStore.values;
        // Written into the same static map read above, so other code can find the id of the latest
        // fetch.
        companionMap.put("FEATURES_TRANSACTION_ID", transactionId);

        // fetch service solute categories
        FeatureResponseListener featureResponseListener = new FeatureResponseListener(listener);

        // The wrapper turns the service's result into onLoaded, onNoFeatures or onLoadError on the
        // caller's callback.
        this.featureService.fetchFeatures(transactionId, headers, featureResponseListener);
    }

    public FeatureLoader(Context context, FeatureService featureService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featureService, "featureManagementService");

        this.context = context;
        this.featureService = featureService;
    }

    /**
     * An implementation reads BanId, SubscriberNo and Province from the headers built by
     * onFeatureSelected.
     */
    public interface FeatureService {
        void fetchFeatures(String transactionId, HashMap<String, String> headers, ServiceGridView listener);
    }

    /**
     * onLoaded receives a parsed response, onNoFeatures is called when parsing fails, and
     * onLoadError receives request or input errors.
     */
    public interface FeatureLoadCallback {
        void onLoaded(ServiceSolution serviceSolution);

        void onLoadError(VolleyError error);

        void onNoFeatures();
    }
}
