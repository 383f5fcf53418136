/*
 * Presenter-side calls for a card update: toggling submit, tracking an analytics event and
 * signalling failure.
 */
package app.payment.update;

import app.nsi.login.TopUpNavigator;
import app.analytics.tracking.AnalyticsEvent;

public interface UpdateCreditCardContract extends TopUpNavigator{
    void setSubmitEnabled(boolean z);
    void trackEvent(final AnalyticsEvent event);
    void onFailure();
}
