/*
 * Fragment for the plan and add-ons screen. createBinding inflates the layout and checks that
 * every required view exists. onViewCreated sends a screen event and builds a
 * ManagePlansFeaturesPresenter from the binding, a LandingRepository and a
 * CallerIdSettingsManager. onResume sends analytics, then schedules a task that, 600 ms later,
 * attaches the presenter's overview listener to its overview API manager, and onPause cancels that
 * pending task. The task reads the presenter field only when it runs, so it does nothing if
 * onViewCreated had no context.
 */
package plan.features.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.features.review.CallerIdSettingsManager;
import app.features.review.FeatureSettingsService;
import app.landing.LandingRepository;
import app.nsi.login.BaseViewBindingFragment;
import app.ui.binding.PlanAddOnsBinding2;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plans and add-ons details
 */
public final class PlanFeaturesFragment extends BaseViewBindingFragment {

    /**
     * Null until onViewCreated runs with a non-null context; the delayed task in onResume checks
     * for null before using it.
     */
    public ManagePlansFeaturesPresenter presenter;
    /**
     * Recreated on every onResume and kept so that onPause can remove the pending task.
     */
    private Handler resumeHandler;
    /**
     * Only the task from the latest onResume is stored, so this is the task onPause can cancel.
     */
    private Runnable resumeLoad;

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker analyticsInstance = AnalyticsTracker.getInstance();

        // The same three-level path is sent by VoicemailPinListener, which passes false instead of
        // true.
        List<String> pageHierarchy = kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "my plan and add-ons"});
        analyticsInstance.setBreadcrumbs(pageHierarchy, true);
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Only the screen name is filled in; every other field is empty, NO_VALUE, NoValue, null
        // or false.
        analyticsInstance.sendCheckoutEvent("", true, "", "", "", "", "", "", MsgSeverity.NoValue, simpleName, VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "", null, false);

        // refresh the overview shortly after the page is shown
        resumeHandler = new Handler();
        // The presenter field is read when the task runs, not when it is scheduled, so a presenter
        // created after scheduling is still used.
        resumeLoad = new Runnable() {
            @Override
            public final void run() {
                ManagePlansFeaturesPresenter managePlansFeaturesPresenter = PlanFeaturesFragment.this.presenter;
                if (managePlansFeaturesPresenter != null) {
                    managePlansFeaturesPresenter.overviewApiManager.attachView(managePlansFeaturesPresenter.overviewListener);
                }
            }
        };
        // A Handler built with no looper binds to the calling thread, here the main thread, so the
        // attach runs on the UI thread 600 ms after resume.
        resumeHandler.postDelayed(resumeLoad, 600L);
    }

    @Override
    public void onPause() {
        // If the fragment pauses within 600 ms of resuming, the attach is cancelled and is not
        // tried again until the next onResume.
        if (resumeHandler != null) {
            resumeHandler.removeCallbacks(resumeLoad);
        }
        super.onPause();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_plan_features_layout, container, false);
        // id is updated before each lookup, so if a lookup fails, it still holds the ID of the
        // first missing view.
        int id = R.id.displayMyCallerIDTV;
        TextView displayMyCallerIDTV = (TextView) inflate.findViewById(R.id.displayMyCallerIDTV);
        if (displayMyCallerIDTV != null) {
            id = R.id.displayMyIdSwitch;
            Switch displayMyIdSwitch = (Switch) inflate.findViewById(R.id.displayMyIdSwitch);
            if (displayMyIdSwitch != null) {
                id = R.id.divider7;
                View divider7 = inflate.findViewById(R.id.divider7);
                if (divider7 != null) {
                    id = R.id.divider8;
                    View divider8 = inflate.findViewById(R.id.divider8);
                    if (divider8 != null) {
                        id = R.id.dividerView2;
                        View dividerView2 = inflate.findViewById(R.id.dividerView2);
                        if (dividerView2 != null) {
                            id = R.id.featureGroup;
                            Group featureGroup = (Group) inflate.findViewById(R.id.featureGroup);
                            if (featureGroup != null) {
                                id = R.id.featureSettingsBackgroundView;
                                View featureSettingsBackgroundView = inflate.findViewById(R.id.featureSettingsBackgroundView);
                                if (featureSettingsBackgroundView != null) {
                                    id = R.id.featureSettingsTextView;
                                    TextView featureSettingsTextView = (TextView) inflate.findViewById(R.id.featureSettingsTextView);
                                    if (featureSettingsTextView != null) {
                                        id = R.id.forgotPasswordTV;
                                        TextView forgotPasswordTV = (TextView) inflate.findViewById(R.id.forgotPasswordTV);
                                        if (forgotPasswordTV != null) {
                                            id = R.id.leftSafeAreaGuideline;
                                            Guideline leftSafeAreaGuideline = (Guideline) inflate.findViewById(R.id.leftSafeAreaGuideline);
                                            if (leftSafeAreaGuideline != null) {
                                                id = R.id.planFeatureFrameView;
                                                PlanAddOnsView planFeatureFrameView = (PlanAddOnsView) inflate.findViewById(R.id.planFeatureFrameView);
                                                if (planFeatureFrameView != null) {
                                                    id = R.id.rightSafeAreaGuideline;
                                                    Guideline rightSafeAreaGuideline = (Guideline) inflate.findViewById(R.id.rightSafeAreaGuideline);
                                                    if (rightSafeAreaGuideline != null) {
                                                        id = R.id.sectionsLeftGuideline;
                                                        Guideline sectionsLeftGuideline = (Guideline) inflate.findViewById(R.id.sectionsLeftGuideline);
                                                        if (sectionsLeftGuideline != null) {
                                                            id = R.id.showMyIdTV;
                                                            TextView showMyIdTV = (TextView) inflate.findViewById(R.id.showMyIdTV);
                                                            if (showMyIdTV != null) {
                                                                id = R.id.voiceMailGroup;
                                                                Group voiceMailGroup = (Group) inflate.findViewById(R.id.voiceMailGroup);
                                                                if (voiceMailGroup != null) {
                                                                    id = R.id.voiceMailTV;
                                                                    TextView voiceMailTV = (TextView) inflate.findViewById(R.id.voiceMailTV);
                                                                    if (voiceMailTV != null) {
                                                                        // Arguments must follow the order of
                                                                        // PlanAddOnsBinding2's constructor, and the cast
                                                                        // requires the layout root to be a ConstraintLayout.
                                                                        PlanAddOnsBinding2 binding = new PlanAddOnsBinding2((ConstraintLayout) inflate, displayMyCallerIDTV, displayMyIdSwitch, divider7, divider8, dividerView2, featureGroup, featureSettingsBackgroundView, featureSettingsTextView, forgotPasswordTV, leftSafeAreaGuideline, planFeatureFrameView, rightSafeAreaGuideline, sectionsLeftGuideline, showMyIdTV, voiceMailGroup, voiceMailTV);
                                                                        Intrinsics.checkNotNullExpressionValue(binding, "FragmentPlanFeaturesLayo\u2026flater, container, false)");
                                                                        return binding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if divider8 is absent, id is
        // R.id.divider8 and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker analyticsInstance = AnalyticsTracker.getInstance();
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Sent before the context check, so the screen event fires even when no presenter is
        // built.
        analyticsInstance.sendScreenEvent(true, simpleName);
        Context context = getContext();
        // With no context, no presenter is created and the delayed task in onResume does nothing.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            LandingRepository landingRepository = new LandingRepository(context, new LandingRepository.LandingApiImpl(context));
            // Assumes the base class holds the PlanAddOnsBinding2 returned by createBinding.
            PlanAddOnsBinding2 binding = (PlanAddOnsBinding2) getBinding();
            ManagePlansFeaturesView managePlansFeaturesView = new ManagePlansFeaturesView(binding);
            CallerIdSettingsManager displayMyIDManager = new CallerIdSettingsManager(context, new FeatureSettingsService(context));
            // Each call replaces any earlier presenter, so the delayed refresh in onResume uses
            // whichever one exists when it fires.
            this.presenter = new ManagePlansFeaturesPresenter(managePlansFeaturesView, landingRepository, displayMyIDManager);
        }
    }
}
