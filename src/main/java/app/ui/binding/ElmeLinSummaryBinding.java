/*
 * Binds a summary layout whose root is a ScrollView, exposing seven children as final fields; one
 * of them is a nested binding for an included child. The static bind method is the entry point. It
 * checks sixteen ids in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. Otherwise it passes every found view to the constructor, which keeps the root
 * plus the seven fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.evtara.nmf.ui.view.DividerView;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.BankInfoView;

/**
 * View binding for the auto top-up layout.
 */
public final class ElmeLinSummaryBinding implements ViewBinding {
    /**
     * The ScrollView that bind produces by casting the view it was given.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final BankInfoView elmeLinBankInfoView;

    /**
     * A nested binding built from the elmeLinCCInfoLayout child rather than a view; reach its
     * views through its own fields.
     */
    @NonNull
    public final CreditCardInfoBinding elmeLinCCInfoLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final DetailsItemView cancellationDateItem;

    @NonNull
    public final TextView cancellationMessageTextView;

    @NonNull
    public final DetailsItemView paymentMethodItem;

    @NonNull
    public final DetailsItemView topUpTypeItem;

    /**
     * Takes the root plus sixteen children in the same order bind finds them. Several fields are
     * renamed from their argument; for example, cancellationActionButton is stored as cancelButton
     * and paymentMethodDetailsItemView as paymentMethodItem.
     */
    public ElmeLinSummaryBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView accessibilityTextView,
            @NonNull BankInfoView elmeLinBankInfoView,
            @NonNull CreditCardInfoBinding elmeLinCcInfo,
            @NonNull DividerView bottomDividerView,
            @NonNull Button cancellationActionButton,
            @NonNull DetailsItemView cancellationDateDetailsItemView,
            @NonNull TextView cancellationDetailsTextView,
            @NonNull TextView cancellationMessageTextView,
            @NonNull TextView cancellationTitleTextView,
            @NonNull Guideline leftGuideline,
            @NonNull Barrier paymentInformationBarrier,
            @NonNull DetailsItemView paymentMethodDetailsItemView,
            @NonNull Guideline rightGuideline,
            @NonNull ImageView successIconImageView,
            @NonNull DividerView topDividerView,
            @NonNull DetailsItemView topUpTypeDetailsItemView) {
        // Only these seven children and the root are held. accessibilityTextView, the dividers,
        // guidelines, barrier, title and details texts and the success icon are still required by
        // bind, so removing any of them from the layout still makes binding fail.
        this.rootView = rootView;
        this.elmeLinBankInfoView = elmeLinBankInfoView;
        this.elmeLinCCInfoLayout = elmeLinCcInfo;
        this.cancelButton = cancellationActionButton;
        this.cancellationDateItem = cancellationDateDetailsItemView;
        this.cancellationMessageTextView = cancellationMessageTextView;
        this.paymentMethodItem = paymentMethodDetailsItemView;
        this.topUpTypeItem = topUpTypeDetailsItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an already inflated view tree. rootView must be a ScrollView; the cast happens only
     * when the result is built, after all sixteen lookups succeed, so a missing view is reported
     * before a wrong root type.
     */
    @NonNull
    public static ElmeLinSummaryBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested id. After a failed lookup it therefore names
        // the missing view, and the throw after the block reads it.
        int id;
        // Each missing view leaves this labeled block through break missingId and reaches the
        // throw; the only other way out is the return once every view is found.
        missingId:
        {
            // Lookups run top to bottom, and the first absent id decides the message. For example,
            // if accessibilityTextView exists but elmeLinBankInfoView does not, id is
            // R.id.elmeLinBankInfoView at the break, even if later views are missing too.
            id = R.id.accessibilityTextView;
            TextView accessibilityTextView = (TextView) rootView.findViewById(id);
            if (accessibilityTextView != null) {
                id = R.id.elmeLinBankInfoView;
                BankInfoView elmeLinBankInfoView = (BankInfoView) rootView.findViewById(id);
                if (elmeLinBankInfoView != null) {
                    // This child is looked up as a plain View and, only when present, handed to
                    // CreditCardInfoBinding.bind, so its nested binding is built before the
                    // remaining lookups run.
                    id = R.id.elmeLinCCInfoLayout;
                    View elmeLinCCInfoLayout = rootView.findViewById(id);
                    if (elmeLinCCInfoLayout != null) {
                        // The nested binding, not the raw view, is what the constructor and the
                        // elmeLinCCInfoLayout field receive.
                        CreditCardInfoBinding elmeLinCcInfo = CreditCardInfoBinding.bind(elmeLinCCInfoLayout);
                        id = R.id.bottomDividerView;
                        DividerView bottomDividerView = (DividerView) rootView.findViewById(id);
                        if (bottomDividerView != null) {
                            id = R.id.cancellationActionButton;
                            Button cancellationActionButton = (Button) rootView.findViewById(id);
                            if (cancellationActionButton != null) {
                                id = R.id.cancellationDateDetailsItemView;
                                DetailsItemView cancellationDateDetailsItemView = (DetailsItemView) rootView.findViewById(id);
                                if (cancellationDateDetailsItemView != null) {
                                    id = R.id.cancellationDetailsTextView;
                                    TextView cancellationDetailsTextView = (TextView) rootView.findViewById(id);
                                    if (cancellationDetailsTextView != null) {
                                        id = R.id.cancellationMessageTextView;
                                        TextView cancellationMessageTextView = (TextView) rootView.findViewById(id);
                                        if (cancellationMessageTextView != null) {
                                            id = R.id.cancellationTitleTextView;
                                            TextView cancellationTitleTextView = (TextView) rootView.findViewById(id);
                                            if (cancellationTitleTextView != null) {
                                                // Guidelines and the barrier only position other
                                                // views, yet they are required here like any other
                                                // child: a layout without leftGuideline,
                                                // paymentInformationBarrier or rightGuideline fails
                                                // to bind.
                                                id = R.id.leftGuideline;
                                                Guideline leftGuideline = (Guideline) rootView.findViewById(id);
                                                if (leftGuideline != null) {
                                                    id = R.id.paymentInformationBarrier;
                                                    Barrier paymentInformationBarrier = (Barrier) rootView.findViewById(id);
                                                    if (paymentInformationBarrier != null) {
                                                        id = R.id.paymentMethodDetailsItemView;
                                                        DetailsItemView paymentMethodDetailsItemView = (DetailsItemView) rootView.findViewById(id);
                                                        if (paymentMethodDetailsItemView != null) {
                                                            id = R.id.rightGuideline;
                                                            Guideline rightGuideline = (Guideline) rootView.findViewById(id);
                                                            if (rightGuideline != null) {
                                                                id = R.id.successIconImageView;
                                                                ImageView successIconImageView = (ImageView) rootView.findViewById(id);
                                                                if (successIconImageView != null) {
                                                                    id = R.id.topDividerView;
                                                                    DividerView topDividerView = (DividerView) rootView.findViewById(id);
                                                                    if (topDividerView != null) {
                                                                        id = R.id.topUpTypeDetailsItemView;
                                                                        DetailsItemView topUpTypeDetailsItemView = (DetailsItemView) rootView.findViewById(id);
                                                                        if (topUpTypeDetailsItemView != null) {
                                                                            // Reached only when all sixteen lookups are
                                                                            // non-null. The arguments follow the constructor's
                                                                            // parameter order exactly, and rootView is cast to
                                                                            // ScrollView at this point.
                                                                            return new ElmeLinSummaryBinding((ScrollView) rootView, accessibilityTextView, elmeLinBankInfoView, elmeLinCcInfo, bottomDividerView, cancellationActionButton, cancellationDateDetailsItemView, cancellationDetailsTextView, cancellationMessageTextView, cancellationTitleTextView, leftGuideline, paymentInformationBarrier, paymentMethodDetailsItemView, rightGuideline, successIconImageView, topDividerView, topUpTypeDetailsItemView);
                                                                        }
                                                                        // Reached when topUpTypeDetailsItemView is null. A
                                                                        // null topDividerView has no break of its own in
                                                                        // this branch; it falls through to the break after
                                                                        // the successIconImageView check with id still set
                                                                        // to topDividerView.
                                                                        break missingId;
                                                                    }
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing cancellationMessageTextView yields a message ending in
        // id/cancellationMessageTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
