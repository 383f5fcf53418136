/*
 * Full-size generic error panel placed over a root view group. The constructor inflates the panel
 * into the root and binds its action button, image, title and message views, failing with the
 * resource name of the first one that is missing. bindErrorViewData moves the panel to the top
 * when genericErrorLayout is null, stretches it to the parent, hides the soft keyboard, fills
 * texts and icons from an ErrorViewData and wires the action button. onPositive, onNegative and
 * onNeutral each bind the same fixed server-error content.
 */
package app.bankform.error;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.R;

import app.billing.model.ErrorViewData;
import app.common.ui.KeyboardHelper;
import app.http.task.ClickTracer;
import app.ui.binding.ButtonImageBinding;
import app.ui.utils.AppUtils;
import app.util.PreferenceUtils;

public class GenericErrorView implements ActionCallbacks {
    /**
     * The constructor leaves this null, so the first bind still runs the re-add step. It is set by
     * a bind, and an action click with removeOnAction resets it to null.
     */
    public View genericErrorLayout;

    public final ViewGroup rootView;

    public final ButtonImageBinding viewBinding;

    /**
     * removeOnAction makes an action click detach the panel, and hideAction sets the button GONE.
     * Title, message and button-text ids of 0 keep whatever text is already shown.
     */
    public void bindErrorViewData(
            ErrorViewData errorViewData,
            boolean removeOnAction,
            boolean hideAction) {
        // This runs on the first bind, and again after the action button removed the panel.
        if (genericErrorLayout == null) {
            /* add main content as a last layer always
               so it will be on the top of the above view*/
            rootView.removeView(viewBinding.errorGenericViewLayout);
            // Removing first also matters because adding a view that still has a parent throws
            // IllegalStateException.
            rootView.addView(viewBinding.errorGenericViewLayout);
            // Found by id inside the root's tree, so it is the first view there with that id.
            genericErrorLayout = rootView.findViewById(R.id.errorGenericViewLayout);

            // -1 is MATCH_PARENT in both directions, so the panel fills the root.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
            ViewGroup root = viewBinding.root;
            root.setLayoutParams(layoutParams);

            if (rootView instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                // In ConstraintSet, 3 is TOP and 4 is BOTTOM, so this pins the panel's top and
                // bottom to the root's. Because clone copies the root's current constraints first,
                // applyTo keeps those of the other children.
                constraintSet.connect(R.id.errorGenericViewLayout, 3, constraintLayout.getId(), 3);
                constraintSet.connect(R.id.errorGenericViewLayout, 4, constraintLayout.getId(), 4);
                constraintSet.applyTo(constraintLayout);
            }
        }
        View container = rootView;
        // Before the first layout, or while a layout is pending, hiding the keyboard waits for
        // the next layout pass. The listener removes itself, so it fires once.
        if (!container.isLaidOut() || container.isLayoutRequested()) {
            container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    hideKeyboard();
                }
            });
        } else {
            hideKeyboard();
        }

        int iconId = errorViewData.getIconId();
        ImageView iconImage = viewBinding.errorImageView;
        // The icon is always applied; an id of 0 clears the background.
        iconImage.setBackgroundResource(iconId);
        int titleId = errorViewData.getTitleId();
        // Setting a text only for a non-zero id leaves a 0 as "keep the current text"; the message
        // and button text below follow the same rule.
        if (titleId != 0) {
            TextView titleView = viewBinding.errorTitleTextView;
            titleView.setText(rootView.getContext().getString(titleId));
        }
        int messageId = errorViewData.getMessageId();
        if (messageId != 0) {
            TextView messageView = viewBinding.errorMessageTextView;
            messageView.setText(rootView.getContext().getString(messageId));
        }
        int buttonTextId = errorViewData.getButtonTextId();
        if (buttonTextId != 0) {
            Button actionButton = viewBinding.errorActionButton;
            actionButton.setText(rootView.getContext().getString(buttonTextId));
        }
        // A null or 0 drawable id leaves buttondrawable null, which clears any left icon set by an
        // earlier bind.
        Integer iconsId = errorViewData.getButtonDrawableId();
        Drawable buttondrawable = null;
        if (iconsId != null) {
            int drawableId = iconsId;
            if (drawableId != 0) {
                buttondrawable = rootView.getContext().getDrawable(drawableId);
            }
        }
        viewBinding.errorActionButton.setCompoundDrawablesWithIntrinsicBounds(buttondrawable, null, null, null);
        // Each bind replaces the listener, so removeOnAction comes from the latest call. The panel
        // is detached before the callback runs, so the callback can bind again to show it anew.
        viewBinding.errorActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.track(clickEvent, view);
                try {
                    if (removeOnAction) {
                        rootView.removeView(viewBinding.errorGenericViewLayout);
                        genericErrorLayout = null;
                    }
                    // Read at click time, so a listener assigned after binding still runs.
                    if (actionClickListener != null) {
                        actionClickListener.onClick(view);
                    }
                } finally {
                    ClickTracer.complete(clickEvent);
                }
            }
        });

        Button actionButton = viewBinding.errorActionButton;
        // hideAction true sets the button GONE; false makes it visible.
        AppUtils.setVisibleOrGone(actionButton, !hideAction);

    }

    public View.OnClickListener actionClickListener;

    private void hideKeyboard() {
        // Uses the root's window token with flags 0, and does nothing if the input method service
        // is unavailable.
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    @Override
    public void onPositive() {
        // Shows the fixed server error with a refresh icon on the button. The panel is kept on an
        // action click and the button stays visible.
        bindErrorViewData(
                new ErrorViewData(
                        R.drawable.icon_server_error,
                        R.string.internal_server_error_title,
                        R.string.internal_server_error_msg,
                        R.string.please_try_again,
                        R.drawable.icon_refresh_white,
                        null,
                        32
                ),
                false,
                false
        );
    }

    @Override
    public void onNegative() {
        bindErrorViewData(
                new ErrorViewData(
                        R.drawable.icon_server_error,
                        R.string.internal_server_error_title,
                        R.string.internal_server_error_msg,
                        R.string.please_try_again,
                        R.drawable.icon_refresh_white,
                        null,
                        32
                ),
                false,
                false
        );
    }

    @Override
    public void onNeutral() {
        // Binds the same content as onPositive and onNegative.
        onPositive();
    }

    public GenericErrorView(ViewGroup rootView) {
        this.rootView = rootView;
        // Inflated without attaching and then added by hand, so the panel sits in the root from
        // construction on.
        View layout = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_error_generic, rootView, false);
        rootView.addView(layout);
        int id = R.id.errorActionButton;
        Button actionButton = (Button) layout.findViewById(R.id.errorActionButton);
        if (actionButton != null) {
            // This cast runs only after the button is found; an inflated root of any other type
            // throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) layout;
            id = R.id.errorImageView;
            ImageView errorImage = (ImageView) layout.findViewById(R.id.errorImageView);
            if (errorImage != null) {
                id = R.id.errorMessageTextView;
                TextView messageText = (TextView) layout.findViewById(R.id.errorMessageTextView);
                if (messageText != null) {
                    id = R.id.errorTitleTextView;
                    TextView titleText = (TextView) layout.findViewById(R.id.errorTitleTextView);
                    if (titleText != null) {
                        id = R.id.leftSafeAreaGuideline;
                        Guideline leftGuideline = (Guideline) layout.findViewById(R.id.leftSafeAreaGuideline);
                        if (leftGuideline != null) {
                            id = R.id.rightSafeAreaGuideline;
                            Guideline rightGuideline = (Guideline) layout.findViewById(R.id.rightSafeAreaGuideline);
                            if (rightGuideline != null) {
                                // The inflated layout is passed in two positions of the binding.
                                ButtonImageBinding binding = new ButtonImageBinding(constraintLayout, actionButton, constraintLayout, errorImage, messageText, titleText, leftGuideline, rightGuideline);
                                viewBinding = binding;
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; id holds the first missing view in check order.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
