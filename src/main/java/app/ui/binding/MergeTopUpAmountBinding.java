/*
 * Binds the top-up amount section. bind finds six children in a fixed order and throws at the
 * first absent one. The binding keeps the balance text, the card scroller, its navigation dots
 * view and the title; the two safe-area guidelines are required but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.CardScrollerNavigationView;
import ca.evtara.nmf.ui.view.CardsScrollerView;
import ca.mellevel.garnerel.mypcmobile.R;

public final class MergeTopUpAmountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView currentBalanceTextView;

    @NonNull
    public final CardsScrollerView topUpAmountCardsScrollerView;

    @NonNull
    public final CardScrollerNavigationView topUpAmountScrollerNavigationDotsView;

    @NonNull
    public final TextView topUpAmountTitleText;

    /**
     * The currentBalanceText argument fills currentBalanceTextView; the guideline arguments are
     * taken only so that bind insists they exist.
     */
    public MergeTopUpAmountBinding(@NonNull ConstraintLayout rootView,
                              @NonNull TextView currentBalanceText,
                              @NonNull Guideline leftSafeAreaGuideline,
                              @NonNull Guideline rightSafeAreaGuideline,
                              @NonNull CardsScrollerView topUpAmountCardsScrollerView,
                              @NonNull CardScrollerNavigationView topUpAmountScrollerNavigationDotsView,
                              @NonNull TextView topUpAmountTitleText) {
        this.root = rootView;
        this.currentBalanceTextView = currentBalanceText;
        this.topUpAmountCardsScrollerView = topUpAmountCardsScrollerView;
        this.topUpAmountScrollerNavigationDotsView = topUpAmountScrollerNavigationDotsView;
        this.topUpAmountTitleText = topUpAmountTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MergeTopUpAmountBinding bind(@NonNull View view) {
        // Each step sets id before findViewById, so at the throw id names the view that was
        // missing; with all six present, the chain returns before reaching it.
        int id = R.id.currentBalanceTextView;
        TextView currentBalanceText = view.findViewById(id);
        if (currentBalanceText != null) {
            id = R.id.leftSafeAreaGuideline;
            Guideline leftSafeAreaGuideline = view.findViewById(id);
            if (leftSafeAreaGuideline != null) {
                id = R.id.rightSafeAreaGuideline;
                Guideline rightSafeAreaGuideline = view.findViewById(id);
                if (rightSafeAreaGuideline != null) {
                    id = R.id.topUpAmountCardsScrollerView;
                    CardsScrollerView topUpAmountCardsScrollerView = view.findViewById(id);
                    if (topUpAmountCardsScrollerView != null) {
                        id = R.id.topUpAmountScrollerNavigationDotsView;
                        CardScrollerNavigationView topUpAmountScrollerNavigationDotsView = view.findViewById(id);
                        if (topUpAmountScrollerNavigationDotsView != null) {
                            // The title is looked up under topUpAmountTitleTv, not under its field
                            // name topUpAmountTitleText.
                            id = R.id.topUpAmountTitleTv;
                            TextView topUpAmountTitleText = view.findViewById(id);
                            if (topUpAmountTitleText != null) {
                                // The root is the bound view itself, cast without a check: a root
                                // that is not a ConstraintLayout throws ClassCastException here,
                                // after all six lookups have succeeded.
                                return new MergeTopUpAmountBinding((ConstraintLayout) view,
                                        currentBalanceText,
                                        leftSafeAreaGuideline,
                                        rightSafeAreaGuideline,
                                        topUpAmountCardsScrollerView,
                                        topUpAmountScrollerNavigationDotsView,
                                        topUpAmountTitleText);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout with no navigation dots view passes the first four checks, leaves
        // id at topUpAmountScrollerNavigationDotsView and throws with that resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
