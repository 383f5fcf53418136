/*
 * Holds a ConstraintLayout root, an inner content layout and an image view in public final fields.
 * getRoot returns the root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * rectangleDevicePostPaidImageView becomes imageView. The ProgressBar argument must be
     * non-null but is not held, so no field here gives access to it.
     */
    public ProgressImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView rectangleDevicePostPaidImageView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = rectangleDevicePostPaidImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
