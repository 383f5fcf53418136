/*
 * Loads the feature change summary through the repository and shows it. It then reports a
 * flow-completed analytics event with one item per changed feature and running monthly and
 * one-time charge totals. When no features come back, or the load fails, it hides loading and
 * shows an error dialog whose retry calls loadSummary again. The fragment assigns socCategory and
 * callback before the first load.
 */
package app.features.review.added;

import ca.mellevel.garnerel.mypcmobile.MelleVelApplication;
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Feature;
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Price;

import analytics.model.ActionItem;
import analytics.model.AnalyticsEvent;
import analytics.model.ContractType;
import analytics.model.Payload;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;
import analytics.model.SystemData;
import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.common.ui.ErrorDialogHelper;
import app.common.ui.RateAppState;
import app.addons.FeatureManagementView;
import app.features.review.CallerIdSettingsManager;
import app.features.review.FeatureSettingsRepository;
import app.featurechange.model.FeatureTypeWrapper;
import app.analytics.tracking.AnalyticsTracker;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.text.StringsKt;

public final class ReviewConfirmationPresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final ReviewConfirmationView viewContract;
    public final FeatureSettingsRepository service;
    /**
     * Used as each item's category and, when non-empty, as the event's flow tracking.
     */
    public String socCategory = "";
    public FeatureManagementView callback;
    /**
     * Replaced by the list from each successful load.
     */
    public ArrayList<FeatureTypeWrapper> selectedFeatures = new ArrayList<>();

    public ReviewConfirmationPresenter(ReviewConfirmationView viewContract, FeatureSettingsRepository manager) {
        super(viewContract);
        this.viewContract = viewContract;
        this.service = manager;
    }

    /**
     * Asynchronous: the result arrives in exactly one of the three listener methods below.
     */
    public void loadSummary() {
        service.fetchFeaturesWithTimestamp(new CallerIdSettingsManager.FeaturesWithTimestampListener() {
            @Override
            public void onFeaturesLoaded(ArrayList<FeatureTypeWrapper> summary, Long timestamp) {
                RateAppState.sessionCounted = true;
                selectedFeatures = summary;
                viewContract.hideLoading();
                // The summary is shown before any analytics is built, so a failure in the
                // reporting code comes after display.
                viewContract.showSummary(selectedFeatures, timestamp);
                ArrayList<ActionItem> items = new ArrayList<>();
                // Only features with details are reported
                ArrayList<FeatureTypeWrapper> featuresWithDetails = new ArrayList<>();
                // Wrappers without a Feature are left out of the analytics items and totals,
                // though they are still shown.
                for (FeatureTypeWrapper wrapper : selectedFeatures) {
                    if (wrapper.getFeature() != null) {
                        featuresWithDetails.add(wrapper);
                    }
                }
                // Running totals over all reported features
                String chargeMonthly = "0";
                String chargeOneTime = "0";
                for (FeatureTypeWrapper wrapper : featuresWithDetails) {
                    Double amt = null;
                    ActionItem item = new ActionItem(null, null, null, null, null, null, null, null, null, false, false,
                            null, null, null, null, null, null, null, 262143);
                    Feature feature = wrapper.getFeature();
                    // The feature is non-null after the filter above, so the null fallbacks here
                    // are not taken.
                    item.id = String.valueOf(feature != null ? feature.getFeatureId() : null);
                    item.category = socCategory;
                    Feature feature1 = wrapper.getFeature();
                    String name = feature1 != null ? feature1.getName() : null;
                    Feature feature2 = wrapper.getFeature();
                    // Name and description are joined with no separator.
                    item.name = name + (feature2 != null ? feature2.getDescription() : null);


                    // Added features count as +1 and removed ones as -1.
                    item.quantity = wrapper.isAdded() ? "1" : "-1";


                    // Falls back to 0.0 when there is no price.
                    double value = wrapper.getFeature() != null ?
                            (wrapper.getFeature().getPrice() != null ? wrapper.getFeature().getPrice().getPrice() : 0.0)
                            : 0.0;

                    String fre = (wrapper.getFeature() != null && wrapper.getFeature().getPrice() != null
                            ? wrapper.getFeature().getPrice().getFrequency() : null);
                    // Frequency is compared case-insensitively. Any other or null frequency leaves
                    // the item's charges unset and both totals unchanged.
                    if (StringsKt.equals(fre, "monthly", true)) {
                        Price monthlyPrice = wrapper.getFeature() != null ? wrapper.getFeature().getPrice() : null;
                        String monthlyAmount = monthlyPrice != null ? String.valueOf(monthlyPrice.getPrice()) : null;
                        item.chargeMonthly = String.valueOf(monthlyAmount);
                        item.chargeOneTime = "0";
                        if (wrapper.isAdded()) {
                            if (wrapper.getFeature() != null && wrapper.getFeature().getPrice() != null) {
                                // The frequency came from the price, so the price is non-null on
                                // this branch and amt is set to the new running total, e.g. "5.0"
                                // plus 2.5 gives 7.5.
                                amt = Double.parseDouble(chargeMonthly) + value;
                            }
                            chargeMonthly = String.valueOf(amt);
                        } else {
                            // Removals subtract, so a total can go negative: "0" minus 4.0 gives
                            // "-4.0".
                            chargeMonthly = String.valueOf(Double.parseDouble(chargeMonthly) - value);
                        }
                    } else if (StringsKt.equals(fre, "onetime", true)) {
                        if (wrapper.getFeature() != null && wrapper.getFeature().getPrice() != null) {
                            // The item's one-time charge is the feature's own price, not the
                            // running total.
                            amt = wrapper.getFeature().getPrice().getPrice();
                        }
                        item.chargeOneTime = String.valueOf(amt);
                        item.chargeMonthly = "0";
                        if (wrapper.isAdded()) {
                            chargeOneTime = String.valueOf(Double.parseDouble(chargeOneTime) + value);
                        } else {
                            chargeOneTime = String.valueOf(Double.parseDouble(chargeOneTime) - value);
                        }
                    }

                    item.contractType = ContractType.NoContract;
                    item.isTravelFeature = false;
                    items.add(item);
                }

                {

                final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                // Breadcrumb path reported for this screen.
                tracker.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "manage add-ons", "confirmation"}), true);
                final String flowTracking = socCategory;
                Payload defaultPayload = new Payload(null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        -1, 16383);
                // Marks the event as a successfully completed flow.
                defaultPayload.setEventType(AnalyticsEvent.FLOW_COMPLETED);
                defaultPayload.setStartCompleteFlag(ProgressStatus.Completed);
                defaultPayload.setResultFlag(ResultStatus.Success);
                defaultPayload.setActionElement("manage feature");

                defaultPayload.setEventsKey("event40");
                {
                    // Server and client timestamps both come from the device clock at this moment,
                    // in milliseconds, and go on the tracker's shared default payload, not on the
                    // local payload.
                    SystemData systemData = tracker.defaultPayload.systemData;
                    Calendar calendar = Calendar.getInstance();
                    systemData.setServerTs(String.valueOf(calendar.getTimeInMillis()));
                }
                SystemData systemData = tracker.defaultPayload.systemData;
                Calendar calendar = Calendar.getInstance();
                systemData.setClientTs(String.valueOf(calendar.getTimeInMillis()));
                // The service is initialized with the tracker's default payload before the event
                // payload is sent.
                MelleVelApplication.getInstance().getAnalyticsService().initialize(tracker.defaultPayload);
                defaultPayload.items = items;
                defaultPayload.chargeMonthly = chargeMonthly;
                defaultPayload.chargeOneTime = chargeOneTime;
                // Flow tracking is set only for a non-empty category.
                if (flowTracking.length() > 0) {
                    defaultPayload.setFlowTracking(flowTracking);
                }
                defaultPayload.setApplicationState("YOUR_APPLICATION_ID");
                {
                    // Sends the completed event with its items and both totals.
                    MelleVelApplication.getInstance().getAnalyticsService().onStart(defaultPayload);
                }


                }
            }

            @Override
            public void onNoFeatures() {
                // An empty result is treated as an error, using a blank VolleyError.
                handleError(ReviewConfirmationPresenter.this, new VolleyError());
            }

            @Override
            public void onError(VolleyError volleyError) {
                handleError(ReviewConfirmationPresenter.this, volleyError);
            }
        });
    }

    /**
     * Shared by both failure callbacks. It hides loading first, then shows the dialog with a
     * listener whose primary action retries the load.
     */
    public static final void handleError(ReviewConfirmationPresenter presenter, final VolleyError error) {
        presenter.viewContract.hideLoading();
        ErrorDialogHelper.showErrorDialog(ErrorDialogHelper.INSTANCE,
                presenter, error, new ReviewConfirmationListener(presenter),
                null, null, null, 56);
    }
}
