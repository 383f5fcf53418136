package app.session;

import java.util.HashMap;

public final class SessionStore {
    /**
     * Static, so every SessionStore shares this one map. A key that was never set reads as null.
     */
    public static final HashMap<String, String> values;
    public static final r.b lazyInstance;

    public static final SessionStore getInstance() {
        // Always returns the single instance created lazily through lazyInstance.
        return (SessionStore) lazyInstance.getValue();
    }

    static {
        values = new HashMap<String, String>();
        lazyInstance = q.c.a.a.a.G(() -> new SessionStore());
    }

    public SessionStore() {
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
