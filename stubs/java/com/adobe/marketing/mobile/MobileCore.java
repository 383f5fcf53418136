// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

import android.app.Application;

public final class MobileCore {
    /** The running core; null until an Application is set. */
    public static Core a_3;
    private static Application application;

    private MobileCore() {
    }

    /** Sets the Application and creates the core. */
    public static void c(Application app) {
        application = app;
        if (a_3 == null) {
            a_3 = new Core();
        }
    }

    /** Starts the core; the callback runs once it has started. */
    public static void d(AdobeCallback<Object> callback) {
        if (a_3 == null) {
            Log.b("MobileCore", "Failed to start (%s)", "Context must be set before calling SDK methods");
            return;
        }
        a_3.a.started = true;
        callback.a(null);
    }
}
