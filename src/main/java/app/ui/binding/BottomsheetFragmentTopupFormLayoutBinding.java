package app.ui.binding;

import android.view.View;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a frame container.
 */
public final class BottomsheetFragmentTopupFormLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View creditCardFrom;

    /**
     * creditCardFrom holds contentContainer, the frame that hosts the card form fragment. The
     * header view must be non-null, but no field exposes it.
     */
    public BottomsheetFragmentTopupFormLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentContainer,
            @NonNull View headerView) {
        this.rootView = rootView;
        this.creditCardFrom = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views by id; the root must be a ConstraintLayout. */
    @NonNull
    public static BottomsheetFragmentTopupFormLayoutBinding bind(@NonNull View rootView) {
        return new BottomsheetFragmentTopupFormLayoutBinding((ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.creditCardFrom),
                RequiredViews.find(rootView, R.id.titleTextView));
    }
}
