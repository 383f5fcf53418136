package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a frame container.
 */
public final class ContentFrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View contentView;

    /**
     * contentView holds headerView, the third argument. The FrameLayout contentContainer must be
     * non-null, but no field exposes it.
     */
    public ContentFrameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentContainer,
            @NonNull View headerView) {
        this.rootView = rootView;
        this.contentView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
