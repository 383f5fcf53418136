/*
 * Holds the bank form header's root ConstraintLayout and its BankFormView in final fields set once
 * by the constructor, and getRoot hands back that same root so callers can use it through the
 * ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.BankFormView;

public final class BankFormHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BankFormView bankFormView;

    public BankFormHeaderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull BankFormView bankFormView) {
        this.root = rootView;
        this.bankFormView = bankFormView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
