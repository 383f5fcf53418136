/*
 * Keeps a form's root, four TextBox fields and a button; it has no bind, so the constructor
 * receives fourteen views and stores six of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.TextBox;

/**
 * View binding for a form with four text boxes and a button.
 */
public final class FragmentTopUpCcInformationLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextBox ccNumberTextBox;

    @NonNull
    public final TextBox cardHolderTextBox;

    @NonNull
    public final TextBox ccvTextBox;

    @NonNull
    public final TextBox ccExpiryTextBox;

    @NonNull
    public final Button creditCardInformationButton;

    /**
     * Field names differ from parameter names, and the assignments below set the mapping:
     * nameOnCard fills ccNumberTextBox, secondInputTxt fills ccvTextBox, lastFourDigits fills
     * ccExpiryTextBox, fourthInputTxt fills cardHolderTextBox and proceedBtn fills
     * creditCardInformationButton. A caller must pass views in this parameter order for each field
     * to hold its box.
     */
    public FragmentTopUpCcInformationLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomBarView,
            @NonNull TextBox fourthInputTxt,
            @NonNull TextBox lastFourDigits,
            @NonNull TextBox nameOnCard,
            @NonNull ImageView scanIcon,
            @NonNull TextBox secondInputTxt,
            @NonNull Button proceedBtn,
            @NonNull TextView subtitle,
            @NonNull TextView titleTxt,
            @NonNull View headerBg,
            @NonNull Guideline rightGuideline,
            @NonNull Guideline startGuideline,
            @NonNull Button scanBtn) {
        this.rootView = rootView;
        this.ccNumberTextBox = nameOnCard;
        this.ccvTextBox = secondInputTxt;
        this.ccExpiryTextBox = lastFourDigits;
        this.cardHolderTextBox = fourthInputTxt;
        this.creditCardInformationButton = proceedBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
