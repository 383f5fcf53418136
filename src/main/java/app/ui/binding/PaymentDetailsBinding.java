/*
 * Holds a payment details layout's root ConstraintLayout, a Group and five TextViews as final
 * fields, filled once by the constructor from a positional list of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for payment details.
 */
public final class PaymentDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final TextView itemAddMinimumValueTextView;

    @NonNull
    public final TextView fourthValueTextView;

    @NonNull
    public final TextView itemYourCurrentBalanceValueTextView;

    @NonNull
    public final TextView itemYourPlanValueTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Twelve views arrive. Label TextViews alternate with value TextViews (dateLabelTxt, dateTxt,
     * numberLabelTxt, numberTxt, holderLabelTxt, holderTxt), and only the value of each pair is
     * stored.
     */
    public PaymentDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bankNameTxt,
            @NonNull Group buttonGrp,
            @NonNull TextView dateLabelTxt,
            @NonNull TextView dateTxt,
            @NonNull TextView numberLabelTxt,
            @NonNull TextView numberTxt,
            @NonNull TextView holderLabelTxt,
            @NonNull TextView holderTxt,
            @NonNull Guideline rightGuideline,
            @NonNull TextView selectedItemTxt,
            @NonNull ImageView selectedItemImage) {
        this.rootView = rootView;
        this.titleTextView = bankNameTxt;
        this.detailsGroup = buttonGrp;
        // The value views map as follows: dateTxt to itemAddMinimumValueTextView, numberTxt to
        // itemYourCurrentBalanceValueTextView, holderTxt to itemYourPlanValueTextView, and the
        // later selectedItemTxt to fourthValueTextView. bankNameTxt becomes titleTextView.
        this.itemAddMinimumValueTextView = dateTxt;
        this.itemYourCurrentBalanceValueTextView = numberTxt;
        this.itemYourPlanValueTextView = holderTxt;
        this.fourthValueTextView = selectedItemTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
