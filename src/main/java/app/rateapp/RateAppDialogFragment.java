/*
 * Shows the rate-the-app prompt as a dialog. createBinding inflates the layout and checks every
 * required view, onViewCreated wraps the binding in a RateAppView and attaches a RateAppPresenter,
 * and onResume sizes the dialog window. The view reports a handled click back through onDismiss,
 * which closes the dialog; that listener is the only link back from view to fragment.
 */
package app.rateapp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.BaseTopUpFragment;
import app.ui.binding.TwoButtonScrollBinding;

public final class RateAppDialogFragment extends BaseTopUpFragment implements RateAppView.DismissListener {
    /**
     * Assigned in onViewCreated, and null before the view exists.
     */
    public RateAppView rateAppView;

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Resources resources = requireContext().getResources();
        int width = resources.getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        params.copyFrom(window == null ? null : window.getAttributes());
        // Sets the dialog to 95% of the screen width, truncated; a 1080-pixel-wide screen gives
        // 1026 pixels. Copying the current attributes first keeps the other window settings when
        // they are set back.
        params.width = (int) ((double) width * 0.95);
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow()
                    .setAttributes(params);
        }
        // Window elevation is set only from API 22 upward; older devices keep the window's
        // existing elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow()
                        .setElevation(60);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast assumes createBinding has already produced a TwoButtonScrollBinding for this
        // fragment.
        rateAppView = new RateAppView((TwoButtonScrollBinding) getViewBinding());
        rateAppView.dismissListener = this;
        Context context = getContext();
        if (context != null) {
            // The presenter is not stored here; it receives the view as its contract. With no
            // context, no presenter is made.
            new RateAppPresenter(rateAppView, context);
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_rate_app, container, false);
        // id of the first required view that is missing from the layout
        int missingId = R.id.leftSafeAreaGuideline;
        // Each lookup first records its id in missingId, so when a view is absent the exception
        // names exactly that one. The order of the checks decides which missing view is reported
        // first.
        Guideline leftSafeAreaGuideline = (Guideline) view.findViewById(R.id.leftSafeAreaGuideline);
        if (leftSafeAreaGuideline != null) {
            missingId = R.id.rateAppNowButton;
            Button rateAppNowButton = (Button) view.findViewById(R.id.rateAppNowButton);
            if (rateAppNowButton != null) {
                missingId = R.id.rateAppNowDescriptionTextView;
                TextView rateAppNowDescriptionTextView =
                        (TextView) view.findViewById(R.id.rateAppNowDescriptionTextView);
                if (rateAppNowDescriptionTextView != null) {
                    missingId = R.id.rateAppNowTitleTextView;
                    TextView rateAppNowTitleTextView = (TextView) view.findViewById(R.id.rateAppNowTitleTextView);
                    if (rateAppNowTitleTextView != null) {
                        missingId = R.id.remindMeLaterButton;
                        Button remindMeLaterButton = (Button) view.findViewById(R.id.remindMeLaterButton);
                        if (remindMeLaterButton != null) {
                            missingId = R.id.rightSafeAreaGuideline;
                            Guideline rightSafeAreaGuideline =
                                    (Guideline) view.findViewById(R.id.rightSafeAreaGuideline);
                            if (rightSafeAreaGuideline != null) {
                                missingId = R.id.splashScreenLogoImageView;
                                ImageView splashScreenLogoImageView =
                                        (ImageView) view.findViewById(R.id.splashScreenLogoImageView);
                                if (splashScreenLogoImageView != null) {
                                    missingId = R.id.view;
                                    View childView = view.findViewById(R.id.view);
                                    if (childView != null) {
                                        // The layout root must be a ScrollView; otherwise this
                                        // cast throws ClassCastException.
                                        return new TwoButtonScrollBinding((ScrollView) view, leftSafeAreaGuideline,
                                                rateAppNowButton, rateAppNowDescriptionTextView,
                                                rateAppNowTitleTextView, remindMeLaterButton,
                                                rightSafeAreaGuideline, splashScreenLogoImageView, childView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss() {
        // Called by RateAppView after it handles a click, which closes this dialog.
        dismiss();
    }
}
