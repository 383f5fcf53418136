/*
 * Binds the bank form screen by finding its child views by id under a given root and wrapping them
 * in an immutable holder. bind checks six ids in a fixed order and stops at the first one missing,
 * throwing an exception that names it. On success the root itself also serves as contentLayout.
 * The constructor keeps the root, bankFormView, contentLayout and reviewInfoButton as fields, and
 * getRoot returns the root for ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.BankFormView;

public final class BankFormScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BankFormView bankFormView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button reviewInfoButton;

    /**
     * rootView and contentLayout can be the same object, since bind passes the root for both.
     */
    public BankFormScreenBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BankFormView bankFormView,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull TextView bankInfoView,
                                 @NonNull View bottomBackgroundView,
                                 @NonNull View bottomDividerView,
                                 @NonNull NestedScrollView nestedScrollView,
                                 @NonNull Button reviewInfoButton) {
        this.root = rootView;
        this.bankFormView = bankFormView;
        this.contentLayout = contentLayout;
        this.reviewInfoButton = reviewInfoButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BankFormScreenBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the missing
        // id for the message below.
        int id = R.id.bankFormView;
        BankFormView bankFormView = view.findViewById(id);
        if (bankFormView != null) {
            // The root is cast only after bankFormView is found, so a root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.bankInfoTextView;
            TextView bankInfoView = view.findViewById(id);
            if (bankInfoView != null) {
                id = R.id.bottomBackgroundView;
                View bottomBackgroundView = view.findViewById(id);
                if (bottomBackgroundView != null) {
                    id = R.id.bottomDividerView;
                    View bottomDividerView = view.findViewById(id);
                    if (bottomDividerView != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = view.findViewById(id);
                        if (nestedScrollView != null) {
                            id = R.id.reviewInfoButton;
                            Button reviewInfoButton = view.findViewById(id);
                            if (reviewInfoButton != null) {
                                return new BankFormScreenBinding(contentLayout,
                                        bankFormView,
                                        contentLayout,
                                        bankInfoView,
                                        bottomBackgroundView,
                                        bottomDividerView,
                                        nestedScrollView,
                                        reviewInfoButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if bankFormView and
        // bankInfoTextView exist but bottomBackgroundView does not, id holds
        // R.id.bottomBackgroundView and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
