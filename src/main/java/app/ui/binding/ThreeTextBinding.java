/*
 * Holds a ConstraintLayout row with an image view and three text views in final fields, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * accessoryOptionalTextView becomes priceTextView, secondaryTextView becomes subtitleTextView
     * and tertiaryTextView becomes titleTextView. Only imageView keeps its own name.
     */
    public ThreeTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accessoryOptionalTextView,
            @NonNull TextView secondaryTextView,
            @NonNull TextView tertiaryTextView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.priceTextView = accessoryOptionalTextView;
        this.subtitleTextView = secondaryTextView;
        this.titleTextView = tertiaryTextView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
