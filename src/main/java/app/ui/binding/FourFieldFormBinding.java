/*
 * Binds a form with four TextBox inputs and two buttons under a ConstraintLayout root. bind finds
 * eleven ids and passes the views by position to the constructor. The constructor keeps the back
 * button, the four text boxes and the update button, and exposes the root as root, which getRoot
 * also returns.
 */
package app.ui.binding;

import android.view.View;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.TextBox;

/**
 * View binding for a form with four text boxes.
 */
public final class FourFieldFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextBox firstTextBox;

    @NonNull
    public final TextBox fourthTextBox;

    @NonNull
    public final TextBox secondTextBox;

    @NonNull
    public final TextBox thirdTextBox;

    @NonNull
    public final Button updateButton;

    /**
     * The text boxes are not passed in field order: argument three fills fourthTextBox, argument
     * four fills thirdTextBox, argument five fills firstTextBox and argument six fills
     * secondTextBox.
     */
    public FourFieldFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button backBtn,
            @NonNull TextBox fourthInputTxt,
            @NonNull TextBox lastFourDigits,
            @NonNull TextBox nameOnCard,
            @NonNull TextBox secondInputTxt,
            @NonNull TextView subtitle,
            @NonNull View divider,
            @NonNull Guideline rightGuideline,
            @NonNull Guideline startGuideline,
            @NonNull Button submitBtn,
            @NonNull Button submitBtn2) {
        this.root = rootView;
        this.backButton = backBtn;
        this.firstTextBox = nameOnCard;
        this.secondTextBox = secondInputTxt;
        this.thirdTextBox = lastFourDigits;
        this.fourthTextBox = fourthInputTxt;
        // updateButton takes the last argument, submitBtn2; the earlier submitBtn is not stored.
        this.updateButton = submitBtn2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static FourFieldFormBinding bind(@NonNull View rootView) {
        // Traced by position, R.id.fourthTextBox is argument three and lands in fourthTextBox, and
        // R.id.thirdTextBox is argument four and lands in thirdTextBox. Likewise R.id.cancelButton
        // becomes backButton and R.id.updateButton becomes updateButton. The ConstraintLayout cast
        // is evaluated before any lookup.
        return new FourFieldFormBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.cancelButton),
                RequiredViews.find(rootView, R.id.fourthTextBox),
                RequiredViews.find(rootView, R.id.thirdTextBox),
                RequiredViews.find(rootView, R.id.firstTextBox),
                RequiredViews.find(rootView, R.id.secondTextBox),
                RequiredViews.find(rootView, R.id.subtitleTextView),
                RequiredViews.find(rootView, R.id.dividerView),
                RequiredViews.find(rootView, R.id.rightSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.leftSafeAreaGuideline),
                RequiredViews.find(rootView, R.id.submitButton),
                RequiredViews.find(rootView, R.id.updateButton));
    }
}
