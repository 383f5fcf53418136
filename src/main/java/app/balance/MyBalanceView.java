/*
 * Display contract a balance screen implements to render balance amounts, bundle lists, subscriber
 * details and top-up transactions, plus a rate-app prompt and an ElmeLin button. It also inherits
 * the TopUpHost contract.
 */
package app.balance;

import app.nsi.login.TopUpHost;
import account.model.BundleBalance;
import app.overview.model.TopupDetails;

import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;

import java.util.ArrayList;
import java.util.List;

public interface MyBalanceView extends TopUpHost {
    void showRateAppPrompt();

    void showBundleBalances(ArrayList<BundleBalance> value);

    void showCurrentBalance(Float accountBalance, String currencyCode);

    void showExpiringBalance(Float expiringCredits, String valueAsString);

    void showPrepaidSubscriber(PrepaidSubscriber subscriber);

    void showElmeLinButton();

    void showTransactions(List<TopupDetails> list);
}
