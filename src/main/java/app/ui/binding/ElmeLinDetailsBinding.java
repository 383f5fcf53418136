/*
 * Finds the auto top-up summary views under a ConstraintLayout root and packages them into a
 * binding whose final fields are set once. bind looks up six ids one after another, nesting each
 * check inside the previous one, so the first null ends the chain and falls through to the
 * exception. When every view is found, the root is cast and passed with the views, in the
 * constructor's parameter order, to build the binding. getRoot then returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.R;

/**
 * Holds the auto top-up summary rows. bind requires elmeLinBonusTextView and passes it to the
 * constructor, but no field keeps it.
 */
public final class ElmeLinDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DetailsItemView elmeLinAmount;

    @NonNull
    public final DetailsItemView elmeLinAmountForLowBalance;

    @NonNull
    public final DetailsItemView elmeLinMethodOfPayment;

    @NonNull
    public final DetailsItemView elmeLinMinBalance;

    @NonNull
    public final DetailsItemView elmeLinProgram;

    /**
     * Parameters follow the order bind passes them: amount, low-balance amount, bonus text, method
     * of payment, minimum balance and program.
     */
    public ElmeLinDetailsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull DetailsItemView elmeLinAmount,
                                   @NonNull DetailsItemView elmeLinAmountForLowBalance,
                                   @NonNull TextView elmeLinBonusTextView,
                                   @NonNull DetailsItemView elmeLinMethodOfPayment,
                                   @NonNull DetailsItemView elmeLinMinBalance,
                                   @NonNull DetailsItemView elmeLinProgram) {
        this.root = rootView;
        this.elmeLinAmount = elmeLinAmount;
        this.elmeLinAmountForLowBalance = elmeLinAmountForLowBalance;
        this.elmeLinMethodOfPayment = elmeLinMethodOfPayment;
        this.elmeLinMinBalance = elmeLinMinBalance;
        this.elmeLinProgram = elmeLinProgram;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The view passed in is treated as the layout root: lookups search it and its subtree, and it
     * becomes the binding's root.
     */
    @NonNull
    public static ElmeLinDetailsBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so at the throw it holds the id of the first view
        // not found rather than the last one in the list.
        int id = R.id.elmeLinAmount;
        DetailsItemView elmeLinAmount = view.findViewById(id);
        if (elmeLinAmount != null) {
            id = R.id.elmeLinAmountForLowBalance;
            DetailsItemView elmeLinAmountForLowBalance = view.findViewById(id);
            if (elmeLinAmountForLowBalance != null) {
                id = R.id.elmeLinBonusTextView;
                TextView elmeLinBonusTextView = view.findViewById(id);
                if (elmeLinBonusTextView != null) {
                    id = R.id.elmeLinMethodOfPayment;
                    DetailsItemView elmeLinMethodOfPayment = view.findViewById(id);
                    if (elmeLinMethodOfPayment != null) {
                        id = R.id.elmeLinMinBalance;
                        DetailsItemView elmeLinMinBalance = view.findViewById(id);
                        if (elmeLinMinBalance != null) {
                            id = R.id.elmeLinProgram;
                            DetailsItemView elmeLinProgram = view.findViewById(id);
                            if (elmeLinProgram != null) {
                                // The cast runs only after all six views are found, so a root of
                                // another type fails here with ClassCastException rather than with
                                // the missing-view message.
                                return new ElmeLinDetailsBinding((ConstraintLayout) view,
                                        elmeLinAmount,
                                        elmeLinAmountForLowBalance,
                                        elmeLinBonusTextView,
                                        elmeLinMethodOfPayment,
                                        elmeLinMinBalance,
                                        elmeLinProgram);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names that view's resource.
        // For example, if both amount rows exist but the bonus text does not, it names
        // elmeLinBonusTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
