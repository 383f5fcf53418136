/*
 * Lists the screen operations that the overview presenter and its callbacks call: loading, retry
 * and error states, balance and subscriber details, suspended balances, top-up details and reward
 * features, plus the context used for preferences and strings.
 */
package app.overview;

import android.content.Context;

import app.overview.model.TopupDetails;

import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature;

import java.util.List;

public interface OverviewView extends OverviewContract.View2 {
    void showRetryDialog();

    void hideLoading();

    void setSubscriberInfo(String str, String str2);

    Context getContext();

    void hideElmeLinBanner();

    void showBalance(Float f, String str);

    void showErrorView();

    void showSpinner();

    void showSuspendedBalance(Float f, String str);

    void showPlanFeatures(List<TopupDetails> list);

    void showSocRewardFeature(PlanFeature planFeature);

    void showPrice(Float f, String str);
}
