/*
 * Holds one radio payment row: its root layout, an inner content layout, the radio button and the
 * title text, all in final fields set once by the constructor. getRoot returns the root for
 * ViewBinding callers, and since there is no bind method the caller supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioPaymentItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleText;

    public RadioPaymentItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout contentLayout,
                                   @NonNull RadioButton radioButton,
                                   @NonNull TextView titleText) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
