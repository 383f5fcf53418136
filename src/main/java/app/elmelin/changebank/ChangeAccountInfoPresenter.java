/*
 * Presenter contract for the change account sheet: stores the chosen account, validates it as a
 * payment, forwards bank picks and records dialog analytics.
 */
package app.elmelin.changebank;

import app.nsi.login.TopUpNavigator;
import app.analytics.tracking.AnalyticsEvent;
import app.elmelin.payment.BankItem;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

public interface ChangeAccountInfoPresenter extends TopUpNavigator {
    void setAccount(BankAccountDetails bankAccountDetails);

    void submitPayment();

    void selectBank(BankItem bankItem);

    void trackEvent(AnalyticsEvent analyticsEvent);
}
