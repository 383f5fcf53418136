/*
 * Keeps string session values, such as the JWT token and balance, in one static HashMap shared by
 * every SessionStore instance. Instances carry no state of their own: the getters and setters read
 * and write that static map. A lazily built singleton is exposed through getInstance and two
 * static fields.
 */
package app.session;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import app.util.PreferenceUtils;

public final class SessionStore {
    /**
     * An absent key and a key stored with null both read back as null through the getters.
     */
    public static final HashMap<String, String> values;
    public static final kotlin.Lazy lazyInstance;
    /** The same map as values, under the names its callers read it by. */
    public static final HashMap<String, String> sessionValues;
    public static final HashMap<String, String> sessionMap;
    public static final HashMap<String, String> sessionData;
    public static final HashMap<String, String> instance;
    /** The single instance, under the names its callers read it by. */
    public static final SessionStore Companion;
    public static final SessionStore companionInstance;

    public static final SessionStore getInstance() {
        return (SessionStore) lazyInstance.getValue();
    }

    static {
        values = new HashMap<String, String>();
        // Must run before the getInstance call below, which reads lazyInstance during class
        // initialisation.
        lazyInstance = PreferenceUtils.lazy(() -> new SessionStore());
        sessionValues = values;
        sessionMap = values;
        sessionData = values;
        instance = values;
        // Forces the lazy value to be built as soon as the class initialises, so Companion and
        // later getInstance calls return that same object.
        Companion = getInstance();
        companionInstance = Companion;
    }

    public SessionStore() {
    }

    /**
     * The context is not used; this just runs the no-argument constructor.
     */
    public SessionStore(Context context) {
        this();
    }

    public static final SessionStore getInstance(Context context) {
        return getInstance();
    }

    /** Writes every stored value to the debug log. */
    public static final void log() {
        for (String key : values.keySet()) {
            Log.d("SessionStore", key + " = " + values.get(key));
        }
    }

    /**
     * Returns the shared map itself, so changes made through it are seen by every getter. Keys
     * without a setter here, such as SUB_ID or ACCOUNT_STATUS, are filled through this map or its
     * static aliases.
     */
    public final HashMap<String, String> getValues() {
        return values;
    }

    public final String getValue(String key) {
        return values.get(key);
    }

    public final String getJwtToken() {
        return values.get("JWT_TOKEN");
    }

    public final String getCurrentBalance() {
        return values.get("CURRENT_BALANCE");
    }

    public final String getShouldRefreshAfterTransaction() {
        return values.get("SHOULD_REFRESH_AFTER_TRANSACTION");
    }

    public final void setJwtToken(String str) {
        values.put("JWT_TOKEN",str);
    }

    public final void setCurrentBalance(String str) {
        values.put("CURRENT_BALANCE", str);
    }

    public final void setShouldRefreshAfterTransaction(String str) {
        values.put("SHOULD_REFRESH_AFTER_TRANSACTION", str);
    }

    public final String getSubId() {
        return values.get("SUB_ID");
    }

    public final String getOverviewResponse() {
        return values.get("OVERVIEW_RESPONSE");
    }

    public final String getFeaturesTransactionId() {
        return values.get("FEATURES_TRANSACTION_ID");
    }

    public final String getAccountStatus() {
        return values.get("ACCOUNT_STATUS");
    }
}
