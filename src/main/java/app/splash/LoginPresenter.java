/*
 * Runs the network steps of login for NetworkStatePresenter: a connectivity decision, a
 * force-upgrade check, a sub-id fetch, an NSI login and a customer-profile fetch. Each request
 * goes through the injected LoginService with an anonymous ServiceGridView, whose showMessage
 * parses the body and reports through the step's callback interface, and whose showError records
 * the failure on the Dynatrace tracker before forwarding it. Steps share the static
 * SessionStore.values map: the NSI login stores SUBSCRIBER_ID and BAN_ID, the sub-id fetch stores
 * SUB_ID, and the customer-profile fetch needs BAN_ID for its headers and then writes
 * ACCOUNT_STATUS, SUBSCRIBER_ID and PROVINCE.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.analytics.tracking2.DynatraceTracker;
import app.billing.model.ForceUpgradeInfo;
import app.billing.model.SubscriberProfileResponse;
import app.common.ui.ErrorCodeHolder;
import app.customerprofile.model.CustomerProfileResp;
import app.customerprofile.model.MobilityAccount;
import app.customerprofile.model.SubscriberDetail;
import app.feature.FeatureFlags;
import app.network.callback.ServiceGridResult;
import app.network.request.model.SessionManager;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;
import app.session.SessionHolder;
import app.session.SessionStore;
import app.ui.utils.AppUtils;
import app.util.StringUtils2;

import ca.mellevel.garnerel.mypcmobile.model.ForceUpgradeDict;
import ca.mellevel.garnerel.mypcmobile.model.Profile;
import ca.mellevel.garnerel.mypcmobile.model.ResultKeyValue;
import ca.mellevel.garnerel.mypcmobile.model.customerprofile.LegacyAccounts;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import q.b.a.a.p_2;

/**
 * Login flow: connectivity check, force upgrade check, sub id, NSI login and customer profile
 * requests. Results are reported through the callback interfaces below.
 */
public final class LoginPresenter implements NetworkStatePresenter.NsiApi {

    public LoginPresenter(Context context, LoginService loginService) {
        this.context = context;
        this.loginService = loginService;
    }

    public final Context context;
    public final LoginService loginService;
    /**
     * Singleton captured at construction; loginNsi reads the sub id from it and storeProfileValues
     * writes the JWT token into it, while most ids go through the static SessionStore.values map
     * instead.
     */
    public final SessionStore session = SessionStore.getInstance();
    /**
     * One tracker per presenter; each step uses one action name string for its start, complete and
     * error calls.
     */
    public final DynatraceTracker analytics = new DynatraceTracker(null, 1);

    // ---- Callback interfaces (view contracts) --------------------------------------------

    public interface ConnectivityCallbacks {
        void onOnline();
        void onOffline();
    }

    /**
     * Declares no methods; checkConnectivity casts the listener to ConnectivityListenerAdapter to
     * call onOnline, onOffline or onProceed, so any other implementation passed there throws
     * ClassCastException.
     */
    public interface ConnectivityListener {
    }

    public interface CustomerProfileCallbacks {
        void onSuccess();
        void onFailure();

        void onError(VolleyError volleyError);
    }

    public interface SubIdCallbacks {
        void onSuccess();
        void onFailure();

        void onError(VolleyError volleyError);
    }

    public interface NsiLoginCallbacks {
        void onSuccess();
        /**
         * Called by loginNsi once the profile result has been stored; an exception thrown from it
         * is caught there and reported through onError as a wrapped VolleyError.
         */
        void onComplete() throws Exception;
        void onError(VolleyError volleyError);
        /**
         * Called from loginNsi's showError when the error body's errorCode is "-110", in place of
         * onError.
         */
        void onRejected();
    }

    public interface AppVersionUpgradeCallbacks {
        void onNoUpgrade();
        void onUpgradeRequired();
        /**
         * checkForceUpgrade calls this when the response cannot be parsed or read, or when the
         * upgrade flag is set and the two version lists differ in size.
         */
        void onFailure();

        void onError(VolleyError volleyError);
    }

    // ---- Service interface ---------------------------------------------------------------

    /**
     * Network calls used by the login flow.
     */
    public interface LoginService {
        void fetchProfile(HashMap<String, String> headers,
                          String banId,
                          ServiceGridView gridView) throws Exception;

        void fetchForceUpgrade(String applicationId,
                               ServiceGridView gridView);

        /**
         * fetchSubId passes its appName string in the wsdlUrl position.
         */
        void fetchSubIdResponse(ServiceGridView gridView,
                                String wsdlUrl);

        void fetchNsi(String subId,
                      String brand,
                      ServiceGridView gridView);
    }

    // ---- Public API ----------------------------------------------------------------------

    @Override
    public void fetchCustomerProfile(final CustomerProfileCallbacks callbacks)
            throws Exception {
        // Builds request headers from stored preferences and SessionStore.values, sends them with
        // the BanId header as account id, and stores the parsed CustomerProfileResp in
        // SessionHolder.accountData before processCustomerProfile chooses onSuccess or onFailure.
        analytics.startAction("Login - Fetch Customer Profile");

        HashMap<String, String> headers = new HashMap<>();
        SessionStore sessionStore = SessionStore.getInstance();

        SharedPreferences preferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        preferences.edit();
        preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        SharedPreferences devicePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        devicePreferences.edit();
        devicePreferences.getString("DEVICE_LANGUAGE_KEY", "");
        SharedPreferences languagePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        languagePreferences.edit();
        // CURRENT_LANGUAGE from NMF_INTERNAL_DATA is used when stored and non-empty; otherwise the
        // device's first locale is taken, via getLocales() on API 24 and up and the older locale
        // field below that.
        String language = languagePreferences.getString("CURRENT_LANGUAGE", "");
        if (language == null) language = "";
        if (language.length() == 0) {
            Configuration configuration = context.getResources().getConfiguration();
            language = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
        }
        headers.put("Accept-Language", "");
        if (StringsKt.equals(language, "", true)) {
            headers.put("Accept-Language", "");
        }

        // Missing PROVINCE and SUBSCRIBER_ID become empty strings and a missing JWT_TOKEN becomes
        // a jwttoken cookie with an empty quoted value; all values are read from the map at call
        // time.
        HashMap<String, String> values = SessionStore.values;
        String province = values.get("PROVINCE");
        if (province == null) province = "";
        headers.put("Province", province.length() == 0 ? "" : province);
        headers.put("brand", "");
        String jwtToken = values.get("JWT_TOKEN");
        headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
        String subId = values.get("SUBSCRIBER_ID");
        headers.put("SubscriberNo", subId == null ? "" : subId);
        headers.put("Connection", "close");
        headers.put("applicationID", "EXAMPLE_ANDROID");
        String ban = values.get("BAN_ID");
        if (ban != null && ban.length() != 0) {
            headers.put("BanId", ban);
        }

        // Throws NullPointerException before any request is sent when BanId was not added above,
        // so BAN_ID must already be non-empty in SessionStore.values; storeProfileValues writes it
        // from a banid key during the NSI login.
        String accountBan = Objects.requireNonNull(headers.get("BanId"));

        loginService.fetchProfile(headers, accountBan, new ServiceGridView() {
            @Override
            public void showMessage(String response) {
                // The action is completed before parsing, so it closes even when parsing or
                // processing fails.
                AppUtils.completeAction(analytics, "Login - Fetch Customer Profile", null);
                try {
                    CustomerProfileResp profileResp =
                            new GsonBuilder().create().fromJson(response, CustomerProfileResp.class);
                    // accountData is assigned before the null check, so a body that Gson maps to
                    // null leaves accountData null and then fails into onFailure.
                    SessionHolder.accountData = profileResp;
                    Objects.requireNonNull(profileResp);
                    processCustomerProfile(LoginPresenter.this, profileResp, callbacks);
                } catch (Exception e) {
                    // Also catches anything thrown inside processCustomerProfile, such as get(0)
                    // on an empty account or subscriber list, and an exception from
                    // callbacks.onSuccess, in which case onFailure follows onSuccess.
                    callbacks.onFailure();
                }
            }

            @Override
            public void showError(VolleyError volleyError) {
                analytics.recordNetworkError("Login - Fetch Customer Profile", volleyError);
                callbacks.onError(volleyError);
            }

            @Override
            public void showResult(ServiceGridResult serviceGridResult) {
            }
        });
    }

    /**
     * Picks one adapter call: onOnline when onlineStatus is false, onOffline when online but
     * isFromLogin is false, otherwise onProceed. Example: onlineStatus true with isFromLogin true
     * gives onProceed, with isFromLogin false gives onOffline; both activityFromPlayStore branches
     * behave the same.
     */
    @Override
    public void checkConnectivity(boolean onlineStatus,
                                  boolean activityFromPlayStore,
                                  boolean isFromLogin,
                                  boolean newVersionAvailable,
                                  ConnectivityListener callback) {
        // Returns before startAction, so no connectivity action is tracked on this path.
        if (!onlineStatus) {
            ((ConnectivityListenerAdapter) callback).onOnline();
            return;
        }

        analytics.startAction("Login - Check Connectivity");
        if (activityFromPlayStore) {
            analytics.completeTrackedAction("Login - Check Connectivity", null);
            if (!isFromLogin) {
                ((ConnectivityListenerAdapter) callback).onOffline();
                return;
            }
        } else {
            analytics.completeTrackedAction("Login - Check Connectivity", null);
            if (!isFromLogin) {
                ((ConnectivityListenerAdapter) callback).onOffline();
                return;
            }
        }

        ((ConnectivityListenerAdapter) callback).onProceed();
    }

    /**
     * Requests the force-upgrade info for application id "android", rebuilds the FeatureFlags maps
     * from it, then reports onUpgradeRequired, onNoUpgrade or onFailure, with network errors going
     * to onError.
     */
    @Override
    public void checkForceUpgrade(final AppVersionUpgradeCallbacks callbacks) {
        analytics.startAction("Login - Check Force Upgrade");

        UrlManager urlManager = new UrlManager(context);
        String appVersion = "android";

        String forceUpgradeUrl = "Forceupgrade: "
                + UrlManager.getForceUpgradeUrl(urlManager, appVersion, false, false, 6);

        loginService.fetchForceUpgrade(appVersion, new ServiceGridView() {
            @Override
            public void showMessage(String response) {
                try {
                    AppUtils.completeAction(analytics, "Login - Check Force Upgrade", null);
                    ForceUpgradeInfo forceUpgradeInfo =
                            new GsonBuilder().create().fromJson(response, ForceUpgradeInfo.class);

                    // The shared static flag and label maps are emptied on every response Gson
                    // parses, before AUTOMATIC_TOPUP is put back, so flags set earlier elsewhere
                    // are lost.
                    EnumMap<FeatureFlags.FeatureFlag, Boolean> featureFlags = FeatureFlags.flags;
                    featureFlags.clear();
                    FeatureFlags.labels.clear();
                    FeatureFlags.FeatureFlag feature = FeatureFlags.FeatureFlag.AUTOMATIC_TOPUP;
                    ForceUpgradeDict dict = forceUpgradeInfo.getForceUpgradeDict();
                    Character automaticTopup;
                    char topupValue;
                    // A missing dictionary or automaticTopUp value falls back to 'N'; the flag
                    // stores charEquals('Y', value, true).
                    if (dict != null && (automaticTopup = dict.getAutomaticTopUp()) != null) {
                        topupValue = automaticTopup;
                    } else {
                        topupValue = 'N';
                    }
                    featureFlags.put(feature, StringUtils2.charEquals('Y', topupValue, true));

                    List<String> installedVersion = StringsKt.split("4.5.0", new char[]{}, false, 0);
                    String requiredVersionStr = forceUpgradeInfo.getForceUpgradeVersion();
                    List<String> requiredVersion = requiredVersionStr != null
                            ? StringsKt.split(requiredVersionStr, new char[]{}, false, 0)
                            : installedVersion;

                    Character upgradeFlag = forceUpgradeInfo.getForceUpgradeFlag();
                    // The upgrade path runs only when the upgrade flag is present and its char
                    // value equals 89; otherwise the flow ends in onNoUpgrade.
                    if (upgradeFlag != null && Intrinsics.compare(upgradeFlag.charValue(), 89) == 0) {
                        if (installedVersion.size() != requiredVersion.size()) {
                            callbacks.onFailure();
                            return;
                        }
                        String newVersionStr = forceUpgradeInfo.getForceUpgradeVersion();
                        if (newVersionStr == null) {
                            // No callback fires here, so the caller gets neither onNoUpgrade nor
                            // onUpgradeRequired nor onFailure.
                            return;
                        }
                        // Compared against the hard-coded installed version: "4.10.0" gives 10 > 5
                        // at the second part and onUpgradeRequired, while "4.5.0" or "4.5" gives 0
                        // and falls through to onNoUpgrade.
                        if (compareVersions(newVersionStr, "4.5.0") > 0) {
                            callbacks.onUpgradeRequired();
                            return;
                        }
                    }
                    callbacks.onNoUpgrade();
                } catch (Exception e) {
                    // Reached on a non-numeric version part (NumberFormatException in
                    // compareVersions), on a null ForceUpgradeInfo from an empty body, and on an
                    // exception thrown by a callback above.
                    callbacks.onFailure();
                }
            }

            @Override
            public void showError(VolleyError volleyError) {
                analytics.recordNetworkError("Login - Check Force Upgrade", volleyError);
                callbacks.onError(volleyError);
            }

            @Override
            public void showResult(ServiceGridResult serviceGridResult) {
            }
        });
    }

    // Compares dotted versions part by part as numbers, a missing part as 0: "4.10.0" is above "4.5.0".
    static int compareVersions(String version, String other) {
        List<String> parts = StringsKt.split(version, new char[]{'.'}, false, 0);
        List<String> otherParts = StringsKt.split(other, new char[]{'.'}, false, 0);
        // Runs to the longer list's length: "4.5" against "4.5.1" matches 4 and 5, then compares
        // the missing 0 with 1 and returns -1.
        for (int i = 0; i < Math.max(parts.size(), otherParts.size()); i++) {
            // An empty part such as in "4..5", or a non-digit part like "5a", throws
            // NumberFormatException to the caller.
            int part = i < parts.size() ? Integer.parseInt(parts.get(i)) : 0;
            int otherPart = i < otherParts.size() ? Integer.parseInt(otherParts.get(i)) : 0;
            if (part != otherPart) {
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }

    // Copies the subscriber id and BAN from the profile result into the session.
    public final void storeProfileValues(ResultKeyValue[] resultList) {
        // An empty array returns before the JWT token is copied below; a null array throws
        // NullPointerException.
        if (resultList.length == 0) return;
        for (ResultKeyValue resultKeyValue : resultList) {
            String key = resultKeyValue.getKey();
            if (key != null) {
                // Keys match exactly and case-sensitively; keys other than the two cases are
                // skipped, and a repeated key leaves its last value in the map.
                switch (key) {
                    case "": SessionStore.values.put("SUBSCRIBER_ID", resultKeyValue.getValue()); break;
                    case "banid": SessionStore.values.put("BAN_ID", resultKeyValue.getValue()); break;
                }
            }
        }
        // Runs for every non-empty array, whether or not any key matched.
        session.setJwtToken(SessionManager.INSTANCE.getJwtToken());
    }

    /**
     * Sends the sub-id request, then stores the text between the first opening and closing subId2
     * tags, found ignoring case, as SUB_ID.
     */
    @Override
    public void fetchSubId(final SubIdCallbacks subIdResponseCallbacks) {
        analytics.startAction("Login - Fetch Sub Id");

        String appName = "ExampleApp";
        loginService.fetchSubIdResponse(new ServiceGridView() {
            @Override
            public void showMessage(String response) {
                try {
                    AppUtils.completeAction(analytics, "Login - Fetch Sub Id", null);
                    int openTagLength = "<subId2>".length();
                    // For "<a><subId2>123</subId2></a>", the opening tag is at 3, so the start is
                    // 3 + 8 = 11, the closing tag is at 14, and substring(11, 14) gives "123"; a
                    // missing closing tag gives an end of -1, which throws and ends in onFailure.
                    String substring = response.substring(
                            StringsKt.indexOf(response, "<subId2>", 0, true) + openTagLength,
                            StringsKt.indexOf(response, "</subId2>", 0, true));
                    SessionStore.values.put("SUB_ID", substring);
                    subIdResponseCallbacks.onSuccess();
                } catch (Exception e) {
                    subIdResponseCallbacks.onFailure();
                }
            }

            @Override
            public void showError(VolleyError volleyError) {
                analytics.recordNetworkError("Login - Fetch Sub Id", volleyError);
                subIdResponseCallbacks.onError(volleyError);
            }

            @Override
            public void showResult(ServiceGridResult serviceGridResult) {
            }
        }, appName);
    }

    /**
     * Sends the session's sub id, or an empty string when it has none, with brand "brand"; a
     * response whose profile result is present is stored through storeProfileValues and reported
     * with onComplete, and other outcomes go to onError or onRejected.
     */
    @Override
    public void loginNsi(final NsiLoginCallbacks nsiLoginResponseCallbacks) {
        analytics.startAction("Login - NSI");

        String subId = session.getSubId();
        if (subId == null) subId = "";
        String brand = "brand";

        loginService.fetchNsi(subId, brand, new ServiceGridView() {
            @Override
            public void showMessage(String response) {
                try {
                    AppUtils.completeAction(analytics, "Login - NSI", null);

                    Map<String, String> headers = new HashMap<>();
                    SessionStore sessionStore = SessionStore.getInstance();
                    SharedPreferences preferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
                    preferences.edit();
                    preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
                    SharedPreferences devicePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
                    devicePreferences.edit();
                    devicePreferences.getString("DEVICE_LANGUAGE_KEY", "");
                    SharedPreferences languagePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
                    languagePreferences.edit();
                    String language = languagePreferences.getString("CURRENT_LANGUAGE", "");
                    if (language == null) language = "";
                    // Same language fallback as fetchCustomerProfile: stored CURRENT_LANGUAGE
                    // first, else the device's first locale.
                    if (language.length() == 0) {
                        Resources resources = context.getResources();
                        Configuration configuration = resources.getConfiguration();
                        Locale locale;
                        if (Build.VERSION.SDK_INT >= 24) {
                            locale = configuration.getLocales().get(0);
                        } else {
                            locale = configuration.locale;
                        }
                        language = locale.toString();
                    }
                    headers.put("Accept-Language", "");
                    if (StringsKt.equals(language, "", true)) {
                        headers.put("Accept-Language", "");
                    }

                    HashMap<String, String> values = SessionStore.values;
                    String province = values.get("PROVINCE");
                    if (province == null) province = "";
                    headers.put("Province", province.length() == 0 ? "" : province);
                    headers.put("brand", "");
                    String jwtToken = values.get("JWT_TOKEN");
                    headers.put("Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken);
                    String subscriberNo = values.get("SUBSCRIBER_ID");
                    headers.put("SubscriberNo", subscriberNo != null ? subscriberNo : "");
                    headers.put("Connection", "close");
                    headers.put("applicationID", "EXAMPLE_ANDROID");
                    String ban = values.get("");
                    if (!(ban == null || ban.length() == 0)) {
                        headers.put("", String.valueOf(ban));
                    }
                    String cookie = SessionManager.INSTANCE.getJwtToken();
                    // A null token from SessionManager throws here, before the body is parsed, and
                    // is reported as onError wrapping the NullPointerException.
                    Objects.requireNonNull(cookie);
                    headers.put("Cookie", cookie);

                    SubscriberProfileResponse profileResponse =
                            new GsonBuilder().create().fromJson(response, SubscriberProfileResponse.class);

                    // A null response, profile or result array skips storing and reports onError
                    // with a new VolleyError; this interface has no onFailure.
                    if (profileResponse != null) {
                        Profile profile = profileResponse.getProfile();
                        if (profile != null) {
                            ResultKeyValue[] result = profile.getResult();
                            if (result != null) {
                                storeProfileValues(result);
                                // Called after storeProfileValues, so the ids from the result are
                                // already in SessionStore.values when the callback runs.
                                nsiLoginResponseCallbacks.onComplete();
                                return;
                            }
                        }
                    }
                    nsiLoginResponseCallbacks.onError(new VolleyError("No profile in the NSI response"));
                } catch (Exception e) {
                    // Exceptions, including one from onComplete, are wrapped in a VolleyError so
                    // every failure here reaches the caller through onError.
                    nsiLoginResponseCallbacks.onError(new VolleyError(e));
                }
            }

            @Override
            public void showError(VolleyError volleyError) {
                try {
                    analytics.recordNetworkError("Login - NSI", volleyError);
                    // A "-110" error code in the response body means the login was rejected.
                    boolean rejected = false;
                    // networkResponse is null when Volley got no HTTP response, such as on a
                    // timeout, and a body that is not JSON fails to parse; this inner catch turns
                    // both into a plain onError.
                    try {
                        byte[] data = volleyError.networkResponse.data;
                        String body = new String(data, Charsets.UTF_8);
                        String errorCode = new GsonBuilder().create().fromJson(body, ErrorCodeHolder.class)
                                .getErrorCode();
                        if (errorCode != null) {
                            rejected = errorCode.equals("-110");
                        }
                    } catch (Exception ignored) {
                    }
                    if (rejected) {
                        nsiLoginResponseCallbacks.onRejected();
                    } else {
                        nsiLoginResponseCallbacks.onError(volleyError);
                    }
                } catch (Exception e) {
                    // Reached if recordNetworkError or onRejected throws, or if the onError call
                    // above throws, in which case onError runs a second time with the same error.
                    nsiLoginResponseCallbacks.onError(volleyError);
                }
            }

            @Override
            public void showResult(ServiceGridResult serviceGridResult) {
            }
        });
    }

    // ---- Internals -----------------------------------------------------------------------

    public static void processCustomerProfile(LoginPresenter presenter,
                                              CustomerProfileResp profileResp,
                                              CustomerProfileCallbacks callbacks) {
        // Uses only the first mobility account and its first subscriber. A null legacyAccounts,
        // account list or subscriber list ends in onFailure; an empty list makes get(0) throw
        // IndexOutOfBoundsException, which fetchCustomerProfile's catch also turns into onFailure.
        LegacyAccounts legacyAccounts = profileResp.getLegacyAccounts();
        List<MobilityAccount> mobilityAccounts = null;
        if (legacyAccounts != null) {
            mobilityAccounts = legacyAccounts.getMobilityAccounts();
        }

        if (mobilityAccounts != null) {
            String accountStatus = mobilityAccounts.get(0).getAccountStatus();
            HashMap<String, String> values = SessionStore.values;
            // ACCOUNT_STATUS is written before the subscriber check, so it stays stored even when
            // this call then reports onFailure; a null status is stored as an empty string.
            values.put("ACCOUNT_STATUS", accountStatus == null ? "" : accountStatus);

            List<SubscriberDetail> subs = mobilityAccounts.get(0).getSubscriberDetails();
            if (subs != null) {
                // Replaces the SUBSCRIBER_ID that storeProfileValues wrote during the NSI login
                // with this account's subscriber number.
                values.put("SUBSCRIBER_ID", subs.get(0).getSubscriberNo());
                String billingAccount = values.get("BAN_ID");
                if (p_2.a()) {
                    q.b.a.a.i.a(billingAccount, 12, 0L, null, q.b.a.a.c0.c.b(false, false), q.b.a.a.b.m.c);
                }
                // Stored as returned; the header builders above turn a null PROVINCE into an empty
                // Province header.
                values.put("PROVINCE", profileResp.getProvince());
                callbacks.onSuccess();
                return;
            }
        }

        callbacks.onFailure();
    }
}
