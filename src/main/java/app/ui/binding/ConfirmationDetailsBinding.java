/*
 * Keeps final references to a confirmation layout's root ConstraintLayout and ten of its child
 * views: a confirmation view, three detail items, two buttons, two text views, a warning view and
 * a background view. The constructor is the only place these fields are set. Field names differ
 * from parameter names, so the assignments in the constructor are what tie each field to a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView;
import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

/**
 * View binding for a confirmation layout with detail items.
 */
public final class ConfirmationDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConfirmationView confirmationView;

    @NonNull
    public final DetailsItemView firstDetailsItem;

    @NonNull
    public final View bottomBackgroundView;

    @NonNull
    public final DetailsItemView secondDetailsItem;

    @NonNull
    public final Button redeemVoucherButton;

    @NonNull
    public final Button editPaymentInformationButton;

    @NonNull
    public final DetailsItemView thirdDetailsItem;

    @NonNull
    public final TextView titleVoucherTextView;

    @NonNull
    public final TextView voucherCurrentBalanceTextView;

    @NonNull
    public final WarningView insufficientFundsView;

    /**
     * Fourteen views arrive by position, and the order of same-typed arguments decides which field
     * each one fills. For example, the sixth argument (upDetailsTxt) becomes
     * editPaymentInformationButton, while the ninth (checkNow) becomes redeemVoucherButton.
     */
    public ConfirmationDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View confirmationTextButtons,
            @NonNull ConfirmationView confirmationTextView,
            @NonNull DetailsItemView paymentMethodDetailsItemView,
            @NonNull DetailsItemView topUpTypeDetailsItemView,
            @NonNull Button upDetailsTxt,
            @NonNull WarningView upNoticeTxt,
            @NonNull DetailsItemView backBtn,
            @NonNull Button checkNow,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2,
            @NonNull TextView title,
            @NonNull TextView proceed,
            @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.bottomBackgroundView = confirmationTextButtons;
        this.confirmationView = confirmationTextView;
        this.firstDetailsItem = paymentMethodDetailsItemView;
        this.secondDetailsItem = topUpTypeDetailsItemView;
        this.redeemVoucherButton = checkNow;
        this.insufficientFundsView = upNoticeTxt;
        // The DetailsItemView passed as backBtn, the eighth argument, is the one held as
        // thirdDetailsItem.
        this.thirdDetailsItem = backBtn;
        this.editPaymentInformationButton = upDetailsTxt;
        // Of the last three TextViews, title and titleTxt are stored but proceed, which sits
        // between them, is not. Reordering those three arguments therefore changes which text the
        // two voucher fields show.
        this.titleVoucherTextView = title;
        this.voucherCurrentBalanceTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
