/*
 * Turns a loaded overview model into screen updates through the presenter's view. It shows the
 * balance and the masked phone number and records the subscriber in SessionHolder. It lets
 * AppUtils fill in further overview data and sends an analytics screen event chosen by grace
 * period and account status. When the automatic top-up flag is on, it shows either the
 * subscriber's top-up details or a matching auto top-up reward feature. Last, it registers a
 * LanguageResponseCallback on the API manager. Errors go to the presenter's shared handling, while
 * a null error only hides the shimmer.
 */
package app.overview;

import android.content.Context;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.overview.model.BasePlan;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanFeature;
import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice;
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;
import ca.mellevel.garnerel.mypcmobile.overview.model.ServiceSummary;

import analytics.model.MsgSeverity;
import app.analytics.tracking.AnalyticsTracker;
import app.elmelin.terms.CachedItemsStore;
import app.common.ui.DeviceNumberMasker;
import app.feature.FeatureFlags.FeatureFlag;
import app.feature.FeatureFlags;
import app.landing.OverviewContract;
import app.overview.model.OverviewModel;
import app.overview.model.TopupDetails;
import app.session.SessionHolder;
import app.ui.utils.AppUtils;

import com.android.volley.VolleyError;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewLoadCallback implements OverviewContract.OverviewCallback {
    public final OverviewPresenter presenter;

    @Override // app.landing.OverviewContract.OverviewCallback
    public void showError(VolleyError volleyError) {
        // A null error carries nothing to report, so only the shimmer is hidden and no error
        // dialog appears.
        if (volleyError != null) {
            OverviewPresenter.handleVolleyError(this.presenter, volleyError);
        } else {
            this.presenter.overviewView.hideShimmer();
        }
    }

    public OverviewLoadCallback(OverviewPresenter overviewPresenter) {
        this.presenter = overviewPresenter;
    }

    @Override // app.landing.OverviewContract.OverviewCallback
    public void onOverviewLoaded(OverviewModel overviewModel) {
        Intrinsics.checkNotNullParameter(overviewModel, "overviewModel");
        this.presenter.overviewView.hideShimmer();
        OverviewPresenter overviewPresenter = this.presenter;
        Objects.requireNonNull(overviewPresenter);
        Intrinsics.checkNotNullParameter(overviewModel, "overviewModel");
        overviewPresenter.overviewView.hideShimmer();
        PrepaidSubscriber prepaidSubscriber = overviewModel.getPrepaidSubscriber();
        // Without a subscriber, the balance, the subscriber info and the session record are all
        // skipped, and the steps below still run.
        if (prepaidSubscriber != null) {
            OverviewView viewContract = overviewPresenter.overviewView;
            PlanPrice planPrice = prepaidSubscriber.getBalance();
            if (planPrice != null) {
                Number amount = planPrice.getAmount();
                if (amount != null) {
                    amount.floatValue();
                    // The balance is stored as the Number's text, e.g. 12.5 becomes "12.5".
                    // showBalance is called even when the amount is null.
                    overviewPresenter.preferences.setCurrentBalance(String.valueOf(amount));
                }
                viewContract.showBalance(planPrice.getAmount(), planPrice.getChargeFrequency());
            }
            DeviceSummary deviceSummary = overviewModel.getDeviceSummary();
            String deviceNumber = deviceSummary != null ? deviceSummary.getTelephoneNumber() : null;
            // A missing device summary or telephone number is passed to the masker as an empty
            // string, so it never receives null.
            viewContract.setSubscriberInfo(prepaidSubscriber.getBalanceExpiryDate(), DeviceNumberMasker.mask(deviceNumber == null ? "" : deviceNumber));
            // Replaces whatever subscriber the static session field held before; this happens only
            // when the model has a subscriber.
            SessionHolder.prepaidSubscriber = prepaidSubscriber;
        }
        Intrinsics.checkNotNullParameter(overviewModel, "overviewModel");
        Intrinsics.checkNotNullParameter(overviewModel, "overviewModel");
        // Runs whether or not a subscriber was present.
        AppUtils.populateOverviewData(overviewPresenter, overviewModel);
        Intrinsics.checkNotNullParameter(overviewModel, "overviewModel");
        // Stays true unless the top-up list below has at least one entry.
        boolean noTopupDetails = true;
        PrepaidSubscriber prepaidSubscriber2 = overviewModel.getPrepaidSubscriber();
        if (prepaidSubscriber2 != null) {
            boolean isGracePeriod = prepaidSubscriber2.isGracePeriod();
            Collection<?> bonusBalances = prepaidSubscriber2.getBonusBalances();
            String accountStatus = overviewPresenter.preferences.getAccountStatus();
            // A missing status counts as empty, which never matches "suspended".
            if (accountStatus == null) {
                accountStatus = "";
            }
            // Grace period with bonus balances gives a warning event and the suspended balance up
            // to the grace end date. Grace period without bonus balances gives the
            // suspended-account view. Outside grace, a "suspended" status gives the
            // suspended-account view, and any other status gives a plain screen event further
            // down.
            if (isGracePeriod) {
                // The bonus balance collection must not be null here, because isEmpty is called on
                // it directly.
                if (!bonusBalances.isEmpty()) {
                    AnalyticsTracker companion = AnalyticsTracker.Companion;
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "overview"}), true);
                    String simpleName = OverviewPresenter.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
                    tracker.sendScreenEvent(true, simpleName, "top-up now to retrieve your suspended balance.",
                            MsgSeverity.Warning);
                    OverviewView viewContract2 = overviewPresenter.overviewView;
                    PlanPrice planPrice2 = prepaidSubscriber2.getSuspendedBalance();
                    // A missing suspended balance is shown as a null amount.
                    viewContract2.showPrice(planPrice2 != null ? planPrice2.getAmount() : null, prepaidSubscriber2.getGracePeriodEndDate());
                } else {
                    overviewPresenter.showSuspendedAccount(prepaidSubscriber2);
                }
            } else {
                // Lower-casing makes the match case-insensitive, so "Suspended" and "SUSPENDED"
                // both match.
                String lowerCaseStatus = accountStatus.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCaseStatus, "(this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(lowerCaseStatus, "suspended")) {
                    overviewPresenter.showSuspendedAccount(prepaidSubscriber2);
                }
            }
            // Example: status "Active" outside grace sends only the plain screen event; status
            // "Suspended" outside grace has already gone to showSuspendedAccount and sends nothing
            // here.
            if (!isGracePeriod) {
                String lowerCaseStatus = accountStatus.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCaseStatus, "(this as java.lang.String).toLowerCase()");
                if (!Intrinsics.areEqual(lowerCaseStatus, "suspended")) {
                    AnalyticsTracker companion = AnalyticsTracker.Companion;
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "overview"}), true);
                    String simpleName = OverviewPresenter.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
                    tracker.sendScreenEvent(true, simpleName);
                }
            }
        }
        if (FeatureFlags.isEnabled(FeatureFlag.AUTOMATIC_TOPUP)) {
            PrepaidSubscriber prepaidSubscriber3 = overviewModel.getPrepaidSubscriber();
            List<TopupDetails> topupDetails = prepaidSubscriber3 != null ? prepaidSubscriber3.getTopupDetails() : null;
            // The static store receives the list, or null when there is no subscriber, even if the
            // service summary below is missing.
            CachedItemsStore.items = topupDetails;
            ServiceSummary serviceSummary = overviewModel.getServiceSummary();
            // Without a service summary, neither top-up details nor a reward feature is shown.
            if (serviceSummary != null) {
                if (topupDetails != null && !topupDetails.isEmpty()) {
                    noTopupDetails = false;
                }
                // With no top-up entries, a reward feature from the base plan is used instead.
                // Example: features [X, PCBD100OP, PCBM50OP] select PCBD100OP, the first match.
                if (noTopupDetails) {
                    BasePlan basePlan = serviceSummary.getBasePlan();
                    PlanFeature[] planFeatures = basePlan != null ? basePlan.getPlanFeatures() : null;
                    Context hostContext = overviewPresenter.overviewView.getContext();
                    PlanFeature planFeature = null;
                    // Finds the first plan feature that is an auto top-up reward.
                    if (planFeatures != null) {
                        int length = planFeatures.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            }
                            PlanFeature candidate = planFeatures[index];
                            boolean notRewardFeature = true;
                            // The ids are compared exactly, and a feature with a null id throws
                            // here.
                            if (candidate.getId().equals("PCBM50OP") || candidate.getId().equals("PCBD100OP") || candidate.getId().equals("PCBD1GBOP")) {
                                notRewardFeature = false;
                            }
                            if (!notRewardFeature) {
                                planFeature = candidate;
                                break;
                            }
                            index++;
                        }
                    }
                    // A reward needs both a match and a host context. Each of the three ids maps
                    // to its own title string, and the comparison is case-sensitive.
                    if (planFeature != null && hostContext != null) {
                        String id = planFeature.getId();
                        Intrinsics.checkNotNullParameter(hostContext, "context");
                        Intrinsics.checkNotNullParameter(id, "planId");
                        String str = "";
                        if (true == kotlin.text.StringsKt.equals(id, "PCBM50OP", false)) {
                            str = hostContext.getString(R.string.auto_top_up_soc_reward_50_minutes_title);
                            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…_reward_50_minutes_title)");
                        } else if (true == kotlin.text.StringsKt.equals(id, "PCBD100OP", false)) {
                            str = hostContext.getString(R.string.auto_top_up_soc_reward_100_mb_title);
                            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…_soc_reward_100_mb_title)");
                        } else if (true == kotlin.text.StringsKt.equals(id, "PCBD1GBOP", false)) {
                            str = hostContext.getString(R.string.auto_top_up_soc_reward_1_gb_title);
                            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri…up_soc_reward_1_gb_title)");
                        }
                        // An empty title discards the feature, so the banner is hidden just as
                        // when no reward was found.
                        if (!(str.length() > 0)) {
                            planFeature = null;
                        }
                    } else {
                        planFeature = null;
                    }
                    OverviewView viewContract3 = overviewPresenter.overviewView;
                    if (planFeature != null) {
                        viewContract3.showSocRewardFeature(planFeature);
                    } else {
                        viewContract3.hideElmeLinBanner();
                    }
                } else {
                    // When top-up entries exist, they are listed and no reward feature is
                    // considered.
                    overviewPresenter.overviewView.showPlanFeatures(topupDetails);
                }
            }
        }
        OverviewPresenter overviewPresenter2 = this.presenter;
        // A new LanguageResponseCallback bound to the same presenter is registered after every
        // successful load, whichever branches ran above.
        overviewPresenter2.apiManager.setResponseHandler(new LanguageResponseCallback(overviewPresenter2));
    }
}
