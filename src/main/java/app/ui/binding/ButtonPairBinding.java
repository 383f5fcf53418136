/*
 * Holds the root ConstraintLayout and its two buttons in final fields, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * continueButton becomes primaryButton and cancelButton becomes secondaryButton. The two
     * Guideline arguments sit between them in the parameter order.
     */
    public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
            @NonNull Guideline guideline, @NonNull Guideline guideline2,
            @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.primaryButton = continueButton;
        this.secondaryButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
