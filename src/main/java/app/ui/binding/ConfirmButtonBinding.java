/*
 * Wraps a layout's root ConstraintLayout and its confirm button as final fields, and returns the
 * root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a single button.
 */
public final class ConfirmButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    /**
     * Only rootView and confirmButton are stored; dividerView is taken but not held in any field.
     */
    public ConfirmButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerView,
            @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
