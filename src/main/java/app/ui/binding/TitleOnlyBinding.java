package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a single text view.
 */
public final class TitleOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Both arguments are required; titleTextView takes titleTxt, and getRoot returns the
     * ConstraintLayout itself.
     */
    public TitleOnlyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.titleTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
