/*
 * Lifecycle callbacks each analytics backend implements; only onEnter can hand an ActionInfo back
 * to the caller.
 */
package app.analytics;

import app.analytics.dynatrace.ActionInfo;
import analytics.model.DefaultPayload;
import analytics.model.Payload;

/**
 * Analytics Service interface
 */
public interface AnalyticsService {

    void initialize(DefaultPayload defaultPayload);

    ActionInfo onEnter(Payload payload);

    void onStart(Payload payload);

    void onUpdate(Payload payload);

    void onLeave(Payload payload);
}
