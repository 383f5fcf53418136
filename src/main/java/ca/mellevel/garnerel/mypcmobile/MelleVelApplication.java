/*
 * Prepares process-wide state before any screen runs. When p.o.a.b is false, attachBaseContext
 * passes the APK source and data directories to p.o.a.c. onCreate runs q.b.a.c.b.b unless
 * q.b.a.c.b.a_3 is already set, stores the instance in the static app field, checks the session
 * store and builds a composite analytics service from two registered services. getInstance and
 * getAnalyticsService throw if they are called before onCreate has set their fields.
 */
package ca.mellevel.garnerel.mypcmobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.analytics.CompositeAnalyticsService;
import app.analytics.ServiceConfiguration;
import app.analytics.dynatrace.DynatraceAnalyticsService;
import analytics.omniture.OmnitureTracker;
import app.network.request.VolleyQueue;
import app.session.SessionStore;
import app.ui.utils.base.BaseApplication;

import java.io.File;
import java.util.Objects;

import q.b.a.a.s_2;
import q.b.a.a.z.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application class that installs secondary dex files and sets up the analytics services.
 */

public final class MelleVelApplication extends BaseApplication {

    /**
     * Set in onCreate only after super.onCreate returns, so code that runs inside super.onCreate
     * must not call getInstance.
     */
    public static MelleVelApplication app;

    /**
     * Assigned as the last step of onCreate; until then getAnalyticsService throws
     * UninitializedPropertyAccessException.
     */
    public CompositeAnalyticsService analyticsService;

    /**
     * Returns the instance stored by onCreate. Before onCreate assigns it, this never returns
     * null: if Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException.
     */
    public static final MelleVelApplication getInstance() {
        MelleVelApplication melleVelApplication = app;
        if (melleVelApplication != null) {
            return melleVelApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        // Load the secondary dex files when the runtime has no native multidex support
        if (!p.o.a.b) {
            ApplicationInfo info = null;
            try {
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    // Application info is not available yet; installation is skipped
                }
                // A RuntimeException from getApplicationInfo leaves info null and skips the call,
                // so only failures from p.o.a.c reach the outer catch, which rethrows them with
                // their message.
                if (info != null) {
                    p.o.a.c(this, new File(info.sourceDir), new File(info.dataDir), "secondary-dexes", "", true);
                }
            } catch (Exception e) {
                throw new RuntimeException(new StringBuilder("MultiDex installation failed (").append(e.getMessage())
                        .append(").").toString());
            }
        }
    }

    @Override
    public void onCreate() {
        // Initialize the instrumentation callbacks if they are not already
        if (!q.b.a.c.b.a_3.get()) {
            if (s_2.b) {
                q.b.a.a.g0.a.k("caa-aCallback", "Initializing from application onCreate");
            }
            q.b.a.c.b.b(getApplicationContext(), c.a());
        }

        super.onCreate();

        app = this;

        SessionStore sessionStore = SessionStore.Companion;
        // Objects.requireNonNull makes startup fail with a NullPointerException if
        // SessionStore.getInstance returns null.
        Objects.requireNonNull(SessionStore.getInstance());
        SessionStore.getInstance();

        ServiceConfiguration serviceConfig = new ServiceConfiguration(this);
        // Both services are added to the configuration before it is passed to the
        // CompositeAnalyticsService constructor, and each one receives the context held by the
        // configuration.
        serviceConfig.addService("Dynatrace Service", new DynatraceAnalyticsService(serviceConfig.context));
        serviceConfig.addService("Omniture Service", new OmnitureTracker(serviceConfig.context));
        analyticsService = new CompositeAnalyticsService(serviceConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The filter accepts every request, so cancelAll cancels every request still in the shared
        // queue.
        VolleyQueue.Companion.getInstance(this).getRequestQueue().cancelAll(request -> true);
    }

    public final CompositeAnalyticsService getAnalyticsService() {
        CompositeAnalyticsService compositeAnalyticsService = analyticsService;
        if (compositeAnalyticsService != null) {
            return compositeAnalyticsService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        throw null;
    }
}
