/*
 * Holds typed references to a payment confirmation layout: three buttons, a confirmation view, a
 * divider, a description text and eight DetailsItemView rows. The constructor fills every field by
 * argument position and getRoot returns the ConstraintLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView;
import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

public final class PaymentConfirmationBinding implements androidx.viewbinding.ViewBinding {

    public final View dividerView;

    public final Button firstButton;

    public final TextView descriptionTextView;

    public final ConstraintLayout rootLayout;

    public final DetailsItemView firstDetailsItemView;

    public final Button secondButton;

    public final Button submitButton;

    public final DetailsItemView detailsExpiryTopUpDetailsView;

    public final DetailsItemView fourthDetailsItemView;

    public final DetailsItemView sixthDetailsItemView;

    public final DetailsItemView thirdDetailsItemView;

    public final ConfirmationView confirmationView;

    public final DetailsItemView eighthDetailsItemView;

    public final DetailsItemView detailsCardExpiryDateDetailsView;

    public final DetailsItemView seventhDetailsItemView;

    /**
     * Argument order decides where each view lands: the first Button becomes submitButton, the
     * second firstButton and the third secondButton; among the DetailsItemViews, the second
     * becomes detailsCardExpiryDateDetailsView and the fifth detailsExpiryTopUpDetailsView.
     */
    public PaymentConfirmationBinding(ConstraintLayout constraintLayout,
            View view,
            Button button,
            ConfirmationView confirmationView,
            TextView textView,
            DetailsItemView detailsItemView,
            DetailsItemView detailsItemView2,
            DetailsItemView detailsItemView3,
            DetailsItemView detailsItemView4,
            DetailsItemView detailsItemView5,
            DetailsItemView detailsItemView6,
            DetailsItemView detailsItemView7,
            Button button2,
            WarningView warningView,
            Button button3,
            DetailsItemView detailsItemView8,
            Guideline guideline,
            Guideline guideline2,
            TextView textView2,
            TextView textView3) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.submitButton = button;
        this.confirmationView = confirmationView;
        this.firstDetailsItemView = detailsItemView;
        this.detailsCardExpiryDateDetailsView = detailsItemView2;
        this.thirdDetailsItemView = detailsItemView3;
        this.fourthDetailsItemView = detailsItemView4;
        this.detailsExpiryTopUpDetailsView = detailsItemView5;
        this.sixthDetailsItemView = detailsItemView6;
        this.seventhDetailsItemView = detailsItemView7;
        this.firstButton = button2;
        this.secondButton = button3;
        this.eighthDetailsItemView = detailsItemView8;
        // descriptionTextView comes from the second of the three TextView parameters, the one
        // right after the two Guidelines, not from the first.
        this.descriptionTextView = textView2;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
