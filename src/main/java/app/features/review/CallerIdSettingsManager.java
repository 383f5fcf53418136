/*
 * Talks to a feature-settings service for caller ID display, voicemail password reset and the list
 * of added and removed features, through the injected ManageFeaturesApi. Every request builds a
 * fresh header map from shared preferences and SessionStore.sessionData, then hands the API a
 * ServiceGridView callback whose showMessage or showError receives the reply. Caller-ID replies go
 * through parseStatusResponse. Feature replies go through FeaturesCallback or
 * FeaturesWithTimestampCallback, and both of those call buildFeatureList. Both caller-ID calls
 * also write into the shared RateAppState.featureSettingsResponse.
 */
package app.features.review;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Feature;
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Features;

import app.common.ui.RateAppState;
import app.featurechange.model.EligibleFeatures;
import app.featurechange.model.FeatureSettings;
import app.featurechange.model.FeatureTypeWrapper;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;
import app.session.SessionStore;

import app.features.review.FeatureSettingsRepository.StatusListener;
import app.features.review.FeatureSettingsRepository.ValueListener;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallerIdSettingsManager implements FeatureSettingsRepository {

    /**
     * Used only to read shared preferences and resources while building headers.
     */
    public final Context appContext;
    /**
     * Every request made by this class goes through this instance.
     */
    public final ManageFeaturesApi manageFeaturesApi;

    public CallerIdSettingsManager(@NonNull Context context, @NonNull ManageFeaturesApi manageFeaturesApi) {
        this.appContext = context;
        this.manageFeaturesApi = manageFeaturesApi;
    }
    /**
     * Sends CurrentStatus Display when displaySuccess is true and Block otherwise. The listener
     * gets the status parsed from the server reply, not the value that was sent.
     */
    @Override
    public void setCallerIdStatus(@NonNull StatusListener listener, boolean displaySuccess) {
        JsonObject featureSettingsBody = new JsonObject();
        featureSettingsBody.addProperty("CurrentStatus", displaySuccess ? "Display" : "Block");
        featureSettingsBody.addProperty("FeatureSettingsType", "CallerId");
        featureSettingsBody.addProperty("OperationStatus", "Success");

        HashMap<String, String> headers = buildHeaders();

        manageFeaturesApi.postFeatureSettings(headers, featureSettingsBody.toString(),  new ServiceGridView() {
            // Replies arrive through showMessage or showError, so nothing is done here.
            @Override
            public void showResult(@Nullable ServiceGridResult serviceGridResult) {
            }

            @Override
            public void showError(@NonNull final VolleyError volleyError) {
                listener.onError(volleyError);
            }

            // Keeps the request body so showMessage can store what was sent. Unlike
            // fetchCallerIdStatus, the shared RateAppState field gets the request JSON here, not
            // the response.
            final JsonObject featureSettingsBody1 = featureSettingsBody;

            @Override
            public void showMessage(@NonNull String response) {
                RateAppState.featureSettingsResponse = featureSettingsBody1.toString();
                parseStatusResponse(listener, response);
            }
        });
    }

    /**
     * Reply handling is in FeaturesCallback, which turns the JSON into the rows built by
     * buildFeatureList.
     */
    @Override
    public void fetchFeatures(@NonNull FeaturesListener listener) {

        SessionStore sessionStore = SessionStore.getInstance();
        HashMap<String, String> headers = buildHeaders();
        String transactionId = sessionStore.getFeaturesTransactionId();
        // A missing transaction id is sent as an empty string so the API's non-null parameter
        // holds.
        if (transactionId == null) {
            transactionId = "";
        }
        this.manageFeaturesApi.fetchEligibleFeatures(transactionId, headers, new FeaturesCallback(listener));
    }

    @Override
    public void fetchFeaturesWithTimestamp(@NonNull FeaturesWithTimestampListener listener) {
        SessionStore sessionStore = SessionStore.getInstance();
        HashMap<String, String> headers = buildHeaders();

        String transactionId = sessionStore.getFeaturesTransactionId();
        if (transactionId == null) {
            transactionId = "";
        }
        // Same request flow as fetchFeatures, but the callback also checks the reply's error code
        // and passes a second value to the listener.
        this.manageFeaturesApi.fetchFeaturesWithTimestampBody(transactionId, headers,  new FeaturesWithTimestampCallback(listener));
    }

    /**
     * Always starts with one entry of kind 2. Each non-empty group then adds one kind-0 entry,
     * flagged true for added or false for removed, followed by one kind-1 entry per feature with
     * the same flag. Example: two added and one removed give six entries: 2, 0/true, 1/true,
     * 1/true, 0/false, 1/false. A null eligibleFeatures throws NullPointerException, which both
     * callbacks catch.
     */
    public static ArrayList<FeatureTypeWrapper> buildFeatureList(EligibleFeatures eligibleFeatures) {
        ArrayList<FeatureTypeWrapper> features = new ArrayList<>();
        features.add(new FeatureTypeWrapper(null, false, 2, null));
        Features addedGroup = eligibleFeatures.getFeatures();
        if (addedGroup != null) {
            List addedFeatures = addedGroup.getAdded();
            if (addedFeatures != null && !addedFeatures.isEmpty()) {
                features.add(new FeatureTypeWrapper(null, true, 0, null));
                for (Object o : addedFeatures) {
                    // The features come from a raw List, so any element that is not a Feature
                    // throws ClassCastException here.
                    features.add(new FeatureTypeWrapper((Feature) o, true, 1, null));
                }
            }
        }

        // A null or empty added group does not suppress this group, because each group is checked
        // on its own.
        Features removedGroup = eligibleFeatures.getFeatures();
        if (removedGroup != null) {
            List removedFeatures = removedGroup.getRemoved();
            if (removedFeatures != null && !removedFeatures.isEmpty()) {
                features.add(new FeatureTypeWrapper(null, false, 0, null));
                for (Object o : removedFeatures) {
                    features.add(new FeatureTypeWrapper((Feature) o, false, 1, null));
                }
            }
        }
        return features;
    }

    /**
     * Asks for the CallerId feature settings and reports through parseStatusResponse whether
     * caller ID is displayed.
     */
    @Override
    public void fetchCallerIdStatus(@NonNull StatusListener listener) {
        HashMap<String, String> headers = buildHeaders();

        manageFeaturesApi.fetchCallerIdFeatures(headers, "CallerId", new ServiceGridView() {
            @Override
            public void showResult(@Nullable ServiceGridResult serviceGridResult) {
            }

            @Override
            public void showMessage(@NonNull String response) {
                System.currentTimeMillis();
                // Stores the raw reply before parsing, so the shared field is updated even when
                // parsing then fails.
                RateAppState.featureSettingsResponse = response;
                parseStatusResponse(listener, response);
            }

            @Override
            public void showError(@NonNull VolleyError volleyError) {
                listener.onError(volleyError);
            }
        });
    }

    @Override
    public void resetVoicemailPassword(@NonNull ValueListener listener) {
        JsonObject featureSettingsBody = new JsonObject();
        featureSettingsBody.addProperty("FeatureSettingsType", "voicemail");
        featureSettingsBody.addProperty("ResetPassword", Boolean.valueOf(true));

        HashMap<String, String> headers = buildHeaders();

        manageFeaturesApi.postFeatureSettings(headers, featureSettingsBody.toString(), new ResetPasswordCallback(listener));
    }

    /** Builds the common request headers (language, province, session cookie, subscriber and account ids). */
    private HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        SessionStore.getInstance(appContext);
        appContext.getSharedPreferences("NMF_INTERNAL_DATA", 0).getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        appContext.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("DEVICE_LANGUAGE_KEY", "");
        // A null stored value is treated like an empty one, so both lead to the locale check
        // below.
        String appLanguage = appContext.getSharedPreferences("NMF_INTERNAL_DATA", 0).getString("CURRENT_LANGUAGE", "");
        if (appLanguage == null) {
            appLanguage = "";
        }
        if (appLanguage.length() == 0) {
            // No language chosen in the app: fall back to the device locale
            Configuration configuration = appContext.getResources().getConfiguration();
            // The locale list exists from API 24; older releases only have configuration.locale.
            // The resulting text, such as fr_CA, is then only searched for fr.
            appLanguage = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
        }
        // Defaults to EN and switches to FR when the language text contains fr in any letter case.
        // For example, fr, fr_CA and FR_ca all give FR, while en_US stays EN.
        headers.put("Accept-Language", "EN");
        if (StringsKt.contains(appLanguage, "fr", true)) {
            headers.put("Accept-Language", "FR");
        }
        HashMap<String, String> sessionData = SessionStore.sessionData;
        String province = sessionData.get("PROVINCE");
        if (province == null) {
            province = "";
        }
        // A missing or empty province is sent as ON.
        headers.put("Province", province.length() == 0 ? "ON" : province);
        headers.put("brand", "B");
        String jwtToken = sessionData.get("JWT_TOKEN");
        // The stored token string becomes the whole Cookie value. Without a token, an empty
        // jwttoken cookie is sent instead.
        headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
        String subscriberId = sessionData.get("SUBSCRIBER_ID");
        headers.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
        headers.put("Connection", "close");
        headers.put("applicationID", "PC_ANDROID");
        String banId = sessionData.get("BAN_ID");
        // When there is no account id, BanId is left out entirely rather than sent empty.
        if (banId != null && banId.length() != 0) {
            headers.put("BanId", banId);
        }
        return headers;
    }

    /**
     * Used by both caller-ID requests. It parses the reply as FeatureSettings and reports only its
     * status field.
     */
    public void parseStatusResponse(@NonNull StatusListener listener, @NonNull String response) {
        try {
            String status = new GsonBuilder().create().fromJson(response, FeatureSettings.class).getStatus();

            // Only a status of exactly Block gives false. Display, any other text and a missing
            // status all give true.
            listener.onStatus(Intrinsics.areEqual(status, "Display") || !Intrinsics.areEqual(status, "Block"));

        } catch (Exception e) {
            // Malformed JSON or a null parse result ends up here. The null error shows the
            // listener that parsing failed, as opposed to the network VolleyError passed by
            // showError.
            listener.onError(null);
        }
    }

    /**
     * Transport for the manager's requests. Each call reports back only through the given
     * ServiceGridView and receives the map built by buildHeaders.
     */
    public interface ManageFeaturesApi {

        void postFeatureSettings(@NonNull Map<String, String> headers, @NonNull String body, @NonNull ServiceGridView listener);

        void fetchEligibleFeatures(@NonNull String transactionId, @NonNull Map<String, String> headers, @NonNull ServiceGridView listener);

        void fetchCallerIdFeatures(@NonNull Map<String, String> headers, @NonNull String type, @NonNull ServiceGridView listener);

        void fetchFeaturesWithTimestampBody(@NonNull String transactionId, @NonNull Map<String, String> headers, @NonNull ServiceGridView listener);
    }

    /**
     * FeaturesCallback calls onError for network failures and onNoFeatures when the reply cannot
     * be parsed or turned into rows.
     */
    public interface FeaturesListener {
        void onFeaturesLoaded(@NonNull ArrayList<FeatureTypeWrapper> features);

        void onNoFeatures();

        void onError(@Nullable VolleyError error);
    }

    /**
     * FeaturesWithTimestampCallback fills the Long from the reply's payment confirmation number.
     * onNoFeatures also covers replies that carry an error code.
     */
    public interface FeaturesWithTimestampListener {
        void onFeaturesLoaded(@NonNull ArrayList<FeatureTypeWrapper> features, @Nullable Long timestamp);

        void onNoFeatures();

        void onError(@Nullable VolleyError error);
    }
}
