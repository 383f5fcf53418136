/*
 * Binds an inflated card-details layout by looking up five DetailsItemView children by id and
 * keeping them, with the root, as public fields. bind checks each lookup in a fixed order and
 * stops at the first missing view, turning its id into a resource name for the error message.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.DetailsItemView;
import ca.mellevel.garnerel.mypcmobile.R;

public final class CreditCardInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final DetailsItemView amountWithTaxView;

    @NonNull
    public final DetailsItemView cardHolderView;

    @NonNull
    public final DetailsItemView cardNumberView;

    @NonNull
    public final DetailsItemView cardTypeView;

    @NonNull
    public final DetailsItemView expirationDateView;

    public CreditCardInfoBinding(

            @NonNull ConstraintLayout rootView,
            @NonNull DetailsItemView amountWithTaxView,
            @NonNull DetailsItemView cardHolderView,
            @NonNull DetailsItemView cardNumberView,
            @NonNull DetailsItemView cardTypeView,
            @NonNull DetailsItemView expirationDateView) {
        this.root = rootView;
        this.amountWithTaxView = amountWithTaxView;
        this.cardHolderView = cardHolderView;
        this.cardNumberView = cardNumberView;
        this.cardTypeView = cardTypeView;
        this.expirationDateView = expirationDateView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CreditCardInfoBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the error.
        int id;
        // Each break skips the rest of the block and jumps to the error lines below, with id still
        // set to the failing lookup.
        missingId:
        {
            id = R.id.amountWithTaxView;
            // findViewById infers its return type from the variable, so a view of another class
            // under this id throws ClassCastException here rather than breaking out.
            DetailsItemView amountWithTaxView = rootView.findViewById(id);
            if (amountWithTaxView == null) {
                break missingId;
            }

            id = R.id.cardHolderView;
            DetailsItemView cardHolderView = rootView.findViewById(id);
            if (cardHolderView == null) {
                break missingId;
            }

            id = R.id.cardNumberView;
            DetailsItemView cardNumberView = rootView.findViewById(id);
            if (cardNumberView == null) {
                break missingId;
            }

            id = R.id.cardTypeView;
            DetailsItemView cardTypeView = rootView.findViewById(id);
            if (cardTypeView == null) {
                break missingId;
            }

            id = R.id.expirationDateView;
            DetailsItemView expirationDateView = rootView.findViewById(id);
            if (expirationDateView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type makes this cast throw
            // ClassCastException after all five views were found.
            return new CreditCardInfoBinding((ConstraintLayout) rootView,
                    amountWithTaxView, cardHolderView, cardNumberView, cardTypeView,
                    expirationDateView);
        }

        // getResourceName gives the package:type/name form, so a missing card number view yields a
        // message ending in id/cardNumberView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
