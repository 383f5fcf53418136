// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

public final class Log {
    /** The current logging mode. */
    public static LoggingMode b = LoggingMode.ERROR;

    private Log() {
    }

    /** Logs a formatted message. */
    public static void b(String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }
}
