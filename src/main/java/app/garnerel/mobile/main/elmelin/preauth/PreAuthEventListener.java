/*
 * Receiver for analytics events raised in the pre-authorized payment screens.
 */
package app.garnerel.mobile.main.elmelin.preauth;

import app.analytics.tracking.AnalyticsEvent;

public interface PreAuthEventListener {

    void onEvent(AnalyticsEvent event);
}
