/*
 * Keeps a root ConstraintLayout and a nested one; the class has no bind or inflate, so an instance
 * comes only from the constructor, with both views already found by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout wrapping a nested constraint layout.
 */
public final class DialogBackendValidationLoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    public DialogBackendValidationLoadingLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.contentLayout = layout;
    }

    /**
     * getRoot returns rootView, never contentLayout, so the outer layout is the view a caller
     * attaches.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
