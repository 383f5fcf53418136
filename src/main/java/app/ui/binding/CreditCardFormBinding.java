/*
 * Wraps a layout whose root is itself a CreditCardFormView. The root and the form view are stored
 * in separate fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;

import androidx.viewbinding.ViewBinding;

public final class CreditCardFormBinding implements ViewBinding {
    @NonNull
    private final CreditCardFormView rootView;

    @NonNull
    public final CreditCardFormView ccFormView;

    /**
     * rootView backs getRoot and cardFormView backs ccFormView. Nothing here checks whether the
     * two are the same instance.
     */
    public CreditCardFormBinding(@NonNull CreditCardFormView rootView,
            @NonNull CreditCardFormView cardFormView) {
        this.rootView = rootView;
        this.ccFormView = cardFormView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
