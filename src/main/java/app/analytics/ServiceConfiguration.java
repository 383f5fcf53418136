/*
 * Collects analytics services under string tags for CompositeAnalyticsService, together with the
 * Android context.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ServiceConfiguration implements Configuration2 {

    public final Context context;
    public final HashMap<String, AnalyticsService> services;

    public ServiceConfiguration(Context mContext) {
        this.context = mContext;
        this.services = new HashMap<>();
    }

    /**
     * Returns this so calls can be chained, even when a duplicate tag is ignored.
     */
    public Configuration2 addService(String serviceTag, AnalyticsService service) {
        // The first service registered under a tag is kept
        if (this.services.containsKey(serviceTag)) {
            return this;
        }
        this.services.put(serviceTag, service);
        return this;
    }

    public Map<String, AnalyticsService> getServices() {
        // Handing out a copy keeps callers from changing the registry through the returned map.
        return new HashMap<>(this.services);
    }
}
