package app.ui.binding;

import android.view.View;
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
    public final ConstraintLayout rootView;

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
    public final Button submitButton;

    /**
     * Field order differs from argument order. firstTextBox takes nameOnCard, thirdTextBox takes
     * lastFourDigits and fourthTextBox takes fourthInputTxt. submitButton takes submitBtn2, the
     * last argument, not submitBtn. All four TextBox arguments share a type, so a misordered call
     * compiles.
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
        this.rootView = rootView;
        this.backButton = backBtn;
        this.firstTextBox = nameOnCard;
        this.secondTextBox = secondInputTxt;
        this.thirdTextBox = lastFourDigits;
        this.fourthTextBox = fourthInputTxt;
        this.submitButton = submitBtn2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
