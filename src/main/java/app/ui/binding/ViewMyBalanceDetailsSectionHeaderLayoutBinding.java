/*
 * Keeps a section header's root ConstraintLayout and its one title text view; there is no bind, so
 * the caller supplies both views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a single text view.
 */
public final class ViewMyBalanceDetailsSectionHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView sectionTitleTextView;

    /**
     * The titleTxt argument becomes sectionTitleTextView, and both arguments are annotated
     * non-null.
     */
    public ViewMyBalanceDetailsSectionHeaderLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.sectionTitleTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
