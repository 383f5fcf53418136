/*
 * Binds the card-entry layout. bind looks up six child views by id, stops at the first one that is
 * absent and throws; otherwise it builds the binding, which keeps the form view, the review button
 * and the root. The root, cast to ConstraintLayout, fills both root and contentLayout, so those
 * two fields hold the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;
import ca.mellevel.garnerel.mypcmobile.R;

public final class FragmentElmeLinCreditCardInfoLayoutBinding  implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CreditCardFormView creditCardFormView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button reviewInfoButton;

    /**
     * Only four of the eight arguments are stored; the two bottom views, the scroll view and the
     * text view are required by bind, but no field keeps them.
     */
    public FragmentElmeLinCreditCardInfoLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull View bottomBackgroundView,
                                  @NonNull View bottomDividerView,
                                  @NonNull CreditCardFormView creditCardFormView,
                                  @NonNull ScrollView creditCardFormScrollView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull TextView enterCreditCardInfoTextView,
                                  @NonNull Button reviewInfoButton) {
        this.root = rootView;
        this.creditCardFormView = creditCardFormView;
        this.contentLayout = contentLayout;
        this.reviewInfoButton = reviewInfoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentElmeLinCreditCardInfoLayoutBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so when a lookup returns null the throw at the
        // end names exactly that view; for example, a layout without reviewInfoButton passes the
        // first five checks and fails naming reviewInfoButton.
        int id = R.id.bottomBackgroundView;
        View bottomBackgroundView = view.findViewById(id);
        if (bottomBackgroundView != null) {
            id = R.id.bottomDividerView;
            View bottomDividerView = view.findViewById(id);
            if (bottomDividerView != null) {
                // The view with id ccFormView becomes the creditCardFormView field.
                id = R.id.ccFormView;
                CreditCardFormView creditCardFormView = view.findViewById(id);
                if (creditCardFormView != null) {
                    id = R.id.creditCardFormScrollView;
                    ScrollView creditCardFormScrollView = view.findViewById(id);
                    if (creditCardFormScrollView != null) {
                        // No lookup here: the bound view itself is cast, and a root that is not a
                        // ConstraintLayout throws ClassCastException rather than the missing-view
                        // error.
                        ConstraintLayout contentLayout = (ConstraintLayout) view;

                        id = R.id.enterCreditCardInfoTextView;
                        TextView enterCreditCardInfoTextView = view.findViewById(id);
                        if (enterCreditCardInfoTextView != null) {
                            id = R.id.reviewInfoButton;
                            Button reviewInfoButton = view.findViewById(id);
                            if (reviewInfoButton != null) {
                                return new FragmentElmeLinCreditCardInfoLayoutBinding(contentLayout,
                                        bottomBackgroundView,
                                        bottomDividerView,
                                        creditCardFormView,
                                        creditCardFormScrollView,
                                        contentLayout,
                                        enterCreditCardInfoTextView,
                                        reviewInfoButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
