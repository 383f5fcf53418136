/*
 * Forwards each lifecycle call to every analytics service registered in a ServiceConfiguration,
 * except onEnter, which stops at the first service that returns an ActionInfo. The service map is
 * copied once at construction, so services registered on the configuration later are not seen.
 */
package app.analytics;

import app.analytics.dynatrace.ActionInfo;
import analytics.model.DefaultPayload;
import analytics.model.Payload;

import java.util.HashMap;
import java.util.Map;

/**
 * Composite Analytics Service provides a wrapper for one or multiple analytics service
 */
public final class CompositeAnalyticsService implements AnalyticsService {

    public final HashMap<String, AnalyticsService> services;

    /**
     * Any Configuration2 that is not a ServiceConfiguration fails this cast with a
     * ClassCastException.
     */
    public CompositeAnalyticsService(Configuration2 analyticsConfiguration) {
        this.services = new HashMap<>();
        this.services.putAll((((ServiceConfiguration) analyticsConfiguration).getServices()));
    }

    @Override
    public void initialize(DefaultPayload defaultPayload) {
        // HashMap iteration does not follow registration order, so services are called in no fixed
        // order.
        for (Map.Entry<String, AnalyticsService> service : this.services.entrySet()) {
            service.getValue().initialize(defaultPayload);
        }
    }

    @Override
    public ActionInfo onEnter(Payload payload) {
        // Returns the first action info produced by any service
        for (Map.Entry<String, AnalyticsService> service : this.services.entrySet()) {
            // Services after the first non-null result are never called, and when several services
            // would return one, hash order decides which wins.
            ActionInfo result = service.getValue().onEnter(payload);
            if (result != null) return result;
        }
        // An empty map or all-null results give null.
        return null;
    }

    @Override
    public void onStart(Payload payload) {
        for (Map.Entry<String, AnalyticsService> service : this.services.entrySet()) {
            service.getValue().onStart(payload);
        }
    }

    @Override
    public void onUpdate(Payload payload) {
        for (Map.Entry<String, AnalyticsService> service : this.services.entrySet()) {
            service.getValue().onUpdate(payload);
        }
    }

    @Override
    public void onLeave(Payload payload) {
        for (Map.Entry<String, AnalyticsService> service : this.services.entrySet()) {
            service.getValue().onLeave(payload);
        }
    }
}
