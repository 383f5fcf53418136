/*
 * Binds a dialog layout with two buttons under a ConstraintLayout root. inflate builds the tree
 * from dialog_reset_password_layout and defers to bind, which finds eight child views by id and
 * hands them by position to the constructor. Only the two buttons are kept as fields beside the
 * root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with two buttons.
 */
public final class TwoButtonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * bankAccountBtn, the second argument, becomes firstButton and creditCareBtn, the fifth,
     * becomes secondButton; the guidelines, texts and image are not stored.
     */
    public TwoButtonDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button bankAccountBtn,
            @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline,
            @NonNull Button creditCareBtn,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Guideline topGuideline,
            @NonNull ImageView topImg) {
        this.rootView = rootView;
        this.firstButton = bankAccountBtn;
        this.secondButton = creditCareBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates dialog_reset_password_layout and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for LayoutParams but does not attach the view; it is added
        // below only when requested, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_reset_password_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static TwoButtonDialogBinding bind(@NonNull View rootView) {
        // Each id sits at the position of its parameter: R.id.firstButton is argument two and ends
        // up in firstButton, and R.id.secondButton is argument five and ends up in secondButton.
        // The ConstraintLayout cast is evaluated before the lookups.
        return new TwoButtonDialogBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.firstButton),
                RequiredViews.find(rootView, R.id.leftSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.rightSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.secondButton),
                RequiredViews.find(rootView, R.id.subtitleTextView),
                RequiredViews.find(rootView, R.id.titleTextView),
                RequiredViews.find(rootView, R.id.topGuideline),
                RequiredViews.find(rootView, R.id.topImageView));
    }
}
