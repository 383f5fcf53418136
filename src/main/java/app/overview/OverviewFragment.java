/*
 * Hosts the overview screen. It inflates and binds the layout, and when the view is created it
 * builds the presenter from a repository and a view wrapper around the binding. It reloads data
 * each time the fragment resumes. The reload is posted half a second after onResume and removed in
 * onPause, so a quick pause stops it from running. The posted task hides the loading indicator,
 * shows a shimmer and attaches an OverviewLoadCallback to the presenter's API manager.
 * onViewCreated must have set the presenter before that task fires.
 */
package app.overview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.landing.LandingRepository;
import app.landing.LandingRepository.LandingApiImpl;
import app.nsi.login.BaseViewBindingFragment;
import app.ui.binding.PlanAddOnsBinding;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinEntryBanner;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinPreAuthEntryBanner;
import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewFragment extends BaseViewBindingFragment<PlanAddOnsBinding> {
    /**
     * Set in onViewCreated; the delayed reload reads it and throws if it was never set, which
     * happens when getContext() returned null there.
     */
    public OverviewPresenter presenter;
    /**
     * The handler and its task are kept in fields so that onPause can remove exactly the Runnable
     * that onResume posted.
     */
    private Handler resumeHandler;
    private Runnable resumeLoad;

    @Override
    public void onResume() {
        super.onResume();
        // A Handler built without a Looper uses the current thread's looper, so the task runs on
        // the same thread as onResume.
        resumeHandler = new Handler();
        resumeLoad = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                OverviewPresenter overviewPresenter = OverviewFragment.this.presenter;
                // The presenter exists only after onViewCreated ran with a non-null context.
                if (overviewPresenter != null) {
                    overviewPresenter.overviewView.hideLoading();
                    overviewPresenter.overviewView.showShimmer();
                    overviewPresenter.apiManager.attachView(new OverviewLoadCallback(overviewPresenter));
                    return;
                }
                // Reached only when the presenter was never assigned; this call throws.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        };
        // Delay of 500 ms; a pause inside that window removes the task before it runs.
        resumeHandler.postDelayed(resumeLoad, 500);
    }

    @Override
    public void onPause() {
        // A pause with no earlier resume leaves the handler null, and the guard skips removal in
        // that case. Each resume replaces the handler and the task, so only the latest task needs
        // removing.
        if (resumeHandler != null) {
            resumeHandler.removeCallbacks(resumeLoad);
        }
        super.onPause();
    }

    // Binds the overview layout, failing with the id of the first missing view.
    @Override // app.nsi.login.BaseViewBindingFragment
    public PlanAddOnsBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the root view is returned inside the binding.
        View view = layoutInflater.inflate(R.layout.fragment_overview_layout, viewGroup, false);
        // missingId always holds the id of the view being looked up, so the exception at the end
        // names the first lookup that failed. Example: if myBalanceTV is absent, the chain stops
        // with missingId equal to R.id.myBalanceTV.
        int missingId = R.id.elmeLinRegisterButton;
        Button elmeLinRegisterButton = (Button) view.findViewById(R.id.elmeLinRegisterButton);
        if (elmeLinRegisterButton != null) {
            missingId = R.id.balanceExpiresTextView;
            TextView balanceExpiresTextView = (TextView) view.findViewById(R.id.balanceExpiresTextView);
            if (balanceExpiresTextView != null) {
                missingId = R.id.divider1;
                View divider1 = view.findViewById(R.id.divider1);
                if (divider1 != null) {
                    missingId = R.id.expiryDateAndTimeTextView;
                    TextView expiryDateAndTimeTextView = (TextView) view.findViewById(R.id.expiryDateAndTimeTextView);
                    if (expiryDateAndTimeTextView != null) {
                        missingId = R.id.leftSafeAreaGuideline;
                        Guideline leftSafeAreaGuideline = (Guideline) view.findViewById(R.id.leftSafeAreaGuideline);
                        if (leftSafeAreaGuideline != null) {
                            missingId = R.id.myBalanceTV;
                            TextView myBalanceTV = (TextView) view.findViewById(R.id.myBalanceTV);
                            if (myBalanceTV != null) {
                                missingId = R.id.myBalanceTextView;
                                TextView myBalanceTextView = (TextView) view.findViewById(R.id.myBalanceTextView);
                                if (myBalanceTextView != null) {
                                    missingId = R.id.overViewElmeLinBanner;
                                    ElmeLinEntryBanner elmeLinBanner = (ElmeLinEntryBanner) view.findViewById(R.id.overViewElmeLinBanner);
                                    if (elmeLinBanner != null) {
                                        missingId = R.id.overViewElmeLinPreAuthBanner;
                                        ElmeLinPreAuthEntryBanner elmeLinPreAuthBanner = (ElmeLinPreAuthEntryBanner) view.findViewById(R.id.overViewElmeLinPreAuthBanner);
                                        if (elmeLinPreAuthBanner != null) {
                                            missingId = R.id.overviewTopUpButton;
                                            Button overviewTopUpButton = (Button) view.findViewById(R.id.overviewTopUpButton);
                                            if (overviewTopUpButton != null) {
                                                missingId = R.id.phoneNumberTextView;
                                                TextView phoneNumberTextView = (TextView) view.findViewById(R.id.phoneNumberTextView);
                                                if (phoneNumberTextView != null) {
                                                    missingId = R.id.planFeatureFrameView;
                                                    PlanAddOnsView planFeatureFrameView = (PlanAddOnsView) view.findViewById(R.id.planFeatureFrameView);
                                                    if (planFeatureFrameView != null) {
                                                        missingId = R.id.rightSafeAreaGuideline;
                                                        Guideline rightSafeAreaGuideline = (Guideline) view.findViewById(R.id.rightSafeAreaGuideline);
                                                        if (rightSafeAreaGuideline != null) {
                                                            missingId = R.id.topView;
                                                            View topView = view.findViewById(R.id.topView);
                                                            if (topView != null) {
                                                                missingId = R.id.warningNotificationView;
                                                                WarningView warningNotificationView = (WarningView) view.findViewById(R.id.warningNotificationView);
                                                                if (warningNotificationView != null) {
                                                                    // All fifteen child views were found. The binding
                                                                    // receives the root cast to ConstraintLayout, which
                                                                    // throws if the root has another type, together with
                                                                    // every child in a fixed order.
                                                                    PlanAddOnsBinding binding = new PlanAddOnsBinding((ConstraintLayout) view, elmeLinRegisterButton,
                                                                            balanceExpiresTextView, divider1, expiryDateAndTimeTextView, leftSafeAreaGuideline, myBalanceTV,
                                                                            myBalanceTextView, elmeLinBanner, elmeLinPreAuthBanner, overviewTopUpButton, phoneNumberTextView,
                                                                            planFeatureFrameView, rightSafeAreaGuideline, topView, warningNotificationView);
                                                                    Intrinsics.checkNotNullExpressionValue(binding, "FragmentOverviewLayoutBi…flater, container, false)");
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
        // Reached only after a failed lookup; the full resource name of that id goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Without a context nothing is built and the presenter stays unset, so a later delayed
        // reload throws.
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            // The API implementation and the repository both take the fragment's context, and the
            // repository becomes the presenter's API manager.
            LandingApiImpl landingApi = new LandingApiImpl(context);
            LandingRepository landingRepository = new LandingRepository(context, landingApi);
            PlanAddOnsBinding binding = (PlanAddOnsBinding) getViewBinding();
            // The binding from createBinding is wrapped in OverviewFragment2, which the presenter
            // uses as its OverviewView.
            OverviewPresenter overviewPresenter = new OverviewPresenter(new OverviewFragment2(binding), landingRepository);
            this.presenter = overviewPresenter;
            if (overviewPresenter != null) {
                Objects.requireNonNull(overviewPresenter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }
}
