/*
 * Declares the view for the credit-card payment screen, adding analytics event tracking and a
 * completion hook.
 */
package app.elmelin.creditcard;

import app.analytics.tracking.AnalyticsEvent;
import app.elmelin.confirm.ConfirmEmailPresenterContract;

public interface CreditCardPaymentView extends ConfirmEmailPresenterContract {

    void trackEvent(AnalyticsEvent analyticsEvent);

    void onComplete();
}
