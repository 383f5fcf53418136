/*
 * Builds one map of HTTP header values in the constructor, from the stored app language (or the
 * device locale) and from entries in the static SessionStore.values map. Language becomes an
 * Accept-Language of "EN" or "FR". Province, Cookie, SubscriberNo and BanId come from session
 * values, with defaults when they are absent. brand, Connection and applicationID are constants.
 * The constructor reads these values once, and getBanId reads the BanId entry back from the same
 * map.
 */
package app.network.headers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.session.SessionStore;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RequestHeaders {
    public final Context context;
    /**
     * Header name to value; public, so callers read the finished map directly.
     */
    public final HashMap<String, String> headers;
    /**
     * Set from SessionStore.getInstance(), but the constructor reads session entries through the
     * static SessionStore.values instead.
     */
    public SessionStore settings;

    public RequestHeaders(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.headers = new HashMap<String, String>();
        SessionStore companion = SessionStore.Companion;
        this.settings = SessionStore.getInstance();
        this.context = mContext;
        Intrinsics.checkNotNullParameter(mContext, "context");
        Intrinsics.checkNotNullParameter(mContext, "context");
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences nmfInternalDataPreferences = mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        CharSequence supportedPreferenceValue = null;
        nmfInternalDataPreferences.edit();
        Intrinsics.checkNotNullParameter("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key");
        nmfInternalDataPreferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences("NMF_INTERNAL_DATA", 0);
        sharedPreferences.getString("DEVICE_LANGUAGE_KEY", "");

        String currentLanguageString = sharedPreferences.getString("CURRENT_LANGUAGE", "");
        // A null result is treated like an empty string, so both lead to the device-locale
        // fallback below.
        supportedPreferenceValue = currentLanguageString == null ? "" : currentLanguageString;

        boolean hasCurrentLanguage = supportedPreferenceValue.length() > 0;
        if (!hasCurrentLanguage) {
            // No stored language: fall back to the device locale
            final Resources resources = mContext.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            final Configuration configuration = resources.getConfiguration();
            // On API 24 and up the first entry of the locale list is used; older versions use
            // Configuration.locale. Locale.toString gives forms such as "fr_CA" or "en_US".
            supportedPreferenceValue = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale)
                    .toString();
            Intrinsics.checkNotNullExpressionValue(supportedPreferenceValue, "appLanguageLocale.toString()");
        }
        final String currentLanguage = supportedPreferenceValue.toString();
        final HashMap<String, String> headers = this.headers;
        final String data = "EN";
        // Defaults to EN. It is replaced only when the StringsKt.startsWith check of the language against "fr"
        // passes; any other language keeps EN.
        headers.put("Accept-Language", data);

        final String data1 = "fr";
        // The match is a case-insensitive prefix test: "fr_CA", "FR" and "fr" all give FR, while
        // "en_US" keeps EN.
        if (StringsKt.startsWith(currentLanguage, data1, true)) {
            final HashMap<String, String> headers1 = this.headers;
            final String data2 = "FR";
            headers1.put("Accept-Language", data2);
        }
        final HashMap<String, String> headers2 = this.headers;
        final String data3 = "PROVINCE";
        // A shared static map; every session value below is looked up here by key.
        final HashMap<String, String> values = SessionStore.values;
        final String data4 = values.get(data3);
        String provinceString = data4;
        provinceString = data4 == null ? "" : provinceString;

        // A missing or empty PROVINCE becomes "ON", so the Province header is never empty.
        if ((provinceString.length() == 0) != false)  {
            provinceString = "ON";
        }
        headers2.put("Province",  provinceString);
        final HashMap<String, String> headers3 = this.headers;
        final String data5 = "B";
        headers3.put("brand", data5);
        final HashMap<String, String> headers4 = this.headers;
        final String data6 = "Cookie";
        final String data7 = "JWT_TOKEN";
        final String string2 = values.get(data7);
        final String data8 = string2;
        // With no stored token the cookie is the literal text jwttoken=""; otherwise the stored
        // value is the whole Cookie header as is.
        if (data8 == null) {
            final String data9 = "jwttoken=\"\"";
            headers4.put(data6,  data9);
        } else {
            headers4.put("Cookie",  string2);

        }

        final HashMap<String, String> headers5 = this.headers;
        final String data12 = "SubscriberNo";
        final String data13 = "SUBSCRIBER_ID";
        final String string3 = values.get(data13);
        final String data14 = string3;
        // SubscriberNo is always present, as an empty string when SUBSCRIBER_ID is missing.
        if (data14 == null) {
            final String data15 = "";
            headers5.put(data12,  data15);
        } else {
            headers5.put("SubscriberNo",  string3);
        }
        final HashMap<String, String> headers6 = this.headers;
        final String data17 = "Connection";
        final String data18 = "close";
        headers6.put(data17,  data18);
        final HashMap<String, String> headers7 = this.headers;
        final String data19 = "applicationID";
        final String data20 = "PC_ANDROID";
        headers7.put(data19,  data20);
        final String data21 = "BanId";
        final String data22 = values.get("BAN_ID");
        final String data23 = data22;
        String balIdString = data23;
        balIdString = data23 == null ? "" : balIdString;
        final boolean banIdEmpty =  balIdString.length() == 0;

        // Unlike SubscriberNo, BanId is left out when the value is missing or empty.
        if (!banIdEmpty) {
            // This local variable is the same this.headers map.
            headers.put(data21, data23);
        }
    }

    /**
     * Returns "" when no BanId header was added, so callers never get null.
     */
    public final String getBanId(){
        final HashMap<String, String> headers = this.headers;
        final String data = "BanId";
        String fetch =  headers.get(data);
        return fetch == null ? "" : fetch;
    }
}
