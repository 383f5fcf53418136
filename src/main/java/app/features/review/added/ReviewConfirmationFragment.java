/*
 * Inflates the add-on change confirmation screen into a ConfirmationListBinding, then builds the
 * view wrapper, a settings manager over a settings service, and a presenter, and starts loading
 * the summary. onAttach must run before onViewCreated so the host's FeatureManagementView callback
 * is captured and can be handed to the presenter. socCategory has to be set before onViewCreated,
 * because it is copied into the presenter only once. The cancel menu item closes the host
 * activity.
 */
package app.features.review.added;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView;

import app.nsi.login.BaseViewBindingFragment;
import app.ui.binding.ConfirmationListBinding;
import app.addons.FeatureManagementView;
import app.features.review.CallerIdSettingsManager;
import app.features.review.FeatureSettingsService;

public final class ReviewConfirmationFragment extends BaseViewBindingFragment {

    /**
     * Wrapper around the binding; it is created in onViewCreated and stays null until then.
     */
    public AddedFeaturesReviewView view;
    public ReviewConfirmationPresenter presenter;
    /**
     * Set only when the host context implements FeatureManagementView; otherwise it stays null and
     * null is what the presenter receives.
     */
    public FeatureManagementView manageFeaturesCallback;
    /**
     * Copied into the presenter once in onViewCreated, so later changes here do not reach it.
     */
    public String socCategory = "";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FeatureManagementView) {
            manageFeaturesCallback = (FeatureManagementView) context;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast expects the binding to be the ConfirmationListBinding that createBinding
        // builds.
        final ConfirmationListBinding binding = (ConfirmationListBinding) getBinding();
        this.view = new AddedFeaturesReviewView(binding);
        FeatureSettingsService service = new FeatureSettingsService(requireContext());
        // The manager wraps the service and is passed to the presenter as its
        // FeatureSettingsRepository.
        CallerIdSettingsManager manager = new CallerIdSettingsManager(requireContext(), service);
        presenter = new ReviewConfirmationPresenter(this.view, manager);

        // Category and callback are assigned before loadSummary so that the load's result handling
        // sees them.
        presenter.socCategory = socCategory;
        presenter.callback = manageFeaturesCallback;
        presenter.loadSummary();

    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the root is returned inside the binding rather than added to
        // the container here.
        View root = inflater.inflate(R.layout.fragment_features_change_review_confirmation_layout, container, false);
        // Id of the view currently looked up, reported if it is missing
        int missingId = R.id.addedAndRemovedFeaturesRecyclerView;
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.addedAndRemovedFeaturesRecyclerView);
        if (recyclerView != null) {
            missingId = R.id.confirmationView;
            ConfirmationView confirmationView = (ConfirmationView) root.findViewById(R.id.confirmationView);
            if (confirmationView != null) {
                missingId = R.id.headerSection;
                TextView headerSection = (TextView) root.findViewById(R.id.headerSection);
                if (headerSection != null) {
                    missingId = R.id.leftSafeAreaGuideline;
                    Guideline leftGuideline = (Guideline) root.findViewById(R.id.leftSafeAreaGuideline);
                    if (leftGuideline != null) {
                        missingId = R.id.rightSafeAreaGuideline;
                        Guideline rightGuideline = (Guideline) root.findViewById(R.id.rightSafeAreaGuideline);
                        if (rightGuideline != null) {
                            missingId = R.id.shimmerView;
                            LinearLayout shimmerView = (LinearLayout) root.findViewById(R.id.shimmerView);
                            if (shimmerView != null) {
                                // The layout's root must be a NestedScrollView, or this cast
                                // throws.
                                final ConfirmationListBinding binding = new ConfirmationListBinding((NestedScrollView) root,
                                        recyclerView, confirmationView, headerSection, leftGuideline, rightGuideline,
                                        shimmerView);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel item is acted on, and false is returned for every item, including cancel
        // after the activity is finished.
        if (item.getItemId() == R.id.cancelMenuItem) {
            requireActivity().finish();
        }
        return false;
    }


}
