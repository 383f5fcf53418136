/*
 * The binding holds the header's root ConstraintLayout and one TextView. It is built only through
 * its constructor, so the caller must pass views it has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewFeatureHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    /**
     * Both TextView parameters share a type, so only their order decides which view is kept.
     */
    public ViewFeatureHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textView,
            @NonNull TextView screenNameTextView) {
        this.rootView = rootView;
        // textView holds the second TextView argument, screenNameTextView. The argument named
        // textView is not stored.
        this.textView = screenNameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
