/*
 * Receives the outcome of a voicemail PIN request on behalf of ManagePlansFeaturesPresenter.
 * Errors go to presenter.loadFeatures with a flow name and a code. A generated temporary password
 * is shown through the presenter's view and then reported as a confirmation flow event.
 */
package plan.features.ui;

import analytics.model.MsgSeverity;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.NotificationChannel;
import java.util.ArrayList;
import analytics.model.ApplicationSource;
import app.features.review.FeatureSettingsRepository;

import java.util.Objects;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class VoicemailPinListener implements FeatureSettingsRepository.ValueListener {
    public final ManagePlansFeaturesPresenter presenter;

    public VoicemailPinListener(ManagePlansFeaturesPresenter managePlansFeaturesPresenter) {
        this.presenter = managePlansFeaturesPresenter;
    }

    @Override
    public void onError(VolleyError apiError) {
        // Uses the same flow name and "132" code as the success event below, so both outcomes
        // report under one identifier.
        this.presenter.loadFeatures(apiError, "generate voicemail pin", "132");
    }

    @Override
    public void onValue(String tempPassword) {
        Intrinsics.checkNotNullParameter(tempPassword, "tempPassword");
        // The view is updated before any analytics call, so the PIN is already shown if tracking
        // fails.
        this.presenter.planAndFeatureView.onVoicemailPinGenerated(tempPassword);
        Objects.requireNonNull(this.presenter);
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker analyticsInstance = AnalyticsTracker.getInstance();
        // false here, while PlanFeaturesFragment.onResume sends the same path with true.
        analyticsInstance.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "my plan and add-ons"}), false);
        MsgSeverity severity = MsgSeverity.Confirmation;
        // The presenter's class name is used rather than this listener's, so the event appears
        // under the presenter's name.
        String simpleName = ManagePlansFeaturesPresenter.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        analyticsInstance.sendFlowEvent("generate voicemail pin", "", false, "132", new ArrayList<>(), null, "", "", "", "",
                "your voicemail password has been reset", "your temporary password",
                "use this temporary password to access your voicemail and then follow", simpleName, severity);
    }
}
