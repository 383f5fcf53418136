/*
 * Binds the top-up management screen. It finds the header, bank info, payment section views and
 * the two action buttons by id, and builds nested bindings for the card-info and payment-details
 * sub-layouts from their container views. bind checks every listed view, including layout-only
 * ones such as the guidelines, the barrier and the scroll container. Removing any of them from the
 * layout therefore makes binding fail with a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.BankInfoView;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.SectionHeaderView;

public final class ElmeLinManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SectionHeaderView headerView;

    @NonNull
    public final BankInfoView elmeLinBankInfo;

    @NonNull
    public final CreditCardInfoBinding elmeLinCCInfo;

    @NonNull
    public final ElmeLinDetailsBinding paymentDetailsInfo;

    @NonNull
    public final Button cancelTopUpButton;

    @NonNull
    public final Button changeButton;

    @NonNull
    public final SectionHeaderView paymentInfoHeaderView;

    /**
     * The root is taken twice, as rootView and rootView2, and bind passes the same cast object for
     * both.
     */
    public ElmeLinManageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SectionHeaderView headerView,
            @NonNull BankInfoView bankInfoView,
            @NonNull CreditCardInfoBinding creditCardInfo,
            @NonNull TextView headingTextView,
            @NonNull ElmeLinDetailsBinding paymentDetailsInfo,
            @NonNull View bottomSafeAreaView,
            @NonNull Button cancelButton,
            @NonNull Button changeButton,
            @NonNull Guideline leftSafeAreaGuideline,
            @NonNull ConstraintLayout mainContainer,
            @NonNull SectionHeaderView paymentInfoHeaderView,
            @NonNull Barrier paymentInformationBarrier,
            @NonNull Guideline rightSafeAreaGuideline,
            @NonNull ConstraintLayout rootView2,
            @NonNull ScrollView scrollerContainer) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.elmeLinBankInfo = bankInfoView;
        this.elmeLinCCInfo = creditCardInfo;
        this.paymentDetailsInfo = paymentDetailsInfo;
        this.cancelTopUpButton = cancelButton;
        this.changeButton = changeButton;
        this.paymentInfoHeaderView = paymentInfoHeaderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ElmeLinManageBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the error.
        int id;
        missingId:
        {
            // Lookups run in this order, and the first null decides which id the error names. A
            // view missing further down is not reported until every earlier one is present.
            id = R.id.amountDetailsHeaderView;
            SectionHeaderView headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.elmeLinBankInfo;
            BankInfoView bankInfoView = rootView.findViewById(id);
            if (bankInfoView == null) {
                break missingId;
            }

            id = R.id.elmeLinCCInfo;
            // Kept as a plain View because it is handed as the root to CreditCardInfoBinding.bind,
            // which then requires it to be a ConstraintLayout.
            View elmeLinCCInfo = rootView.findViewById(id);
            if (elmeLinCCInfo == null) {
                break missingId;
            }
            // A view missing inside elmeLinCCInfo throws from CreditCardInfoBinding.bind, and
            // its message names the inner id, not elmeLinCCInfo.
            CreditCardInfoBinding creditCardInfo = CreditCardInfoBinding.bind(elmeLinCCInfo);

            id = R.id.elmeLinManageHeadingTextView;
            TextView headingTextView = rootView.findViewById(id);
            if (headingTextView == null) {
                break missingId;
            }

            id = R.id.elmeLinPaymentDetailsInfo;
            View elmeLinPaymentDetailsInfo = rootView.findViewById(id);
            if (elmeLinPaymentDetailsInfo == null) {
                break missingId;
            }
            // The same holds here: an inner view that is missing is reported by
            // ElmeLinDetailsBinding.bind.
            ElmeLinDetailsBinding paymentDetailsInfo = ElmeLinDetailsBinding.bind(
                    elmeLinPaymentDetailsInfo);

            id = R.id.bottomSafeAreaView;
            View bottomSafeAreaView = rootView.findViewById(id);
            if (bottomSafeAreaView == null) {
                break missingId;
            }

            id = R.id.cancelTopUpButton;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.changeTopUpInformationButton;
            Button changeButton = rootView.findViewById(id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.leftSafeAreaGuideline;
            Guideline leftSafeAreaGuideline = rootView.findViewById(id);
            if (leftSafeAreaGuideline == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            ConstraintLayout mainContainer = rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.paymentInfoHeaderView;
            SectionHeaderView paymentInfoHeaderView = rootView.findViewById(id);
            if (paymentInfoHeaderView == null) {
                break missingId;
            }

            id = R.id.paymentInformationBarrier;
            Barrier paymentInformationBarrier = rootView.findViewById(id);
            if (paymentInformationBarrier == null) {
                break missingId;
            }

            id = R.id.rightSafeAreaGuideline;
            Guideline rightSafeAreaGuideline = rootView.findViewById(id);
            if (rightSafeAreaGuideline == null) {
                break missingId;
            }

            // This cast runs before the scrollerContainer lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException even when scrollerContainer is also
            // missing.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.scrollerContainer;
            ScrollView scrollerContainer = rootView.findViewById(id);
            if (scrollerContainer == null) {
                break missingId;
            }

            return new ElmeLinManageBinding(rootView2, headerView, bankInfoView,
                    creditCardInfo, headingTextView, paymentDetailsInfo, bottomSafeAreaView,
                    cancelButton, changeButton, leftSafeAreaGuideline, mainContainer,
                    paymentInfoHeaderView, paymentInformationBarrier, rightSafeAreaGuideline,
                    rootView2, scrollerContainer);
        }

        // Reached only through a break, with id naming the view that was null; exceptions from the
        // nested bind calls leave this method before getting here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
