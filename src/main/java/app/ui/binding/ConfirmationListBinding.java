/*
 * Binds a screen whose root is a NestedScrollView and exposes a RecyclerView, a ConfirmationView
 * and a LinearLayout. getRoot returns the scroll view, so the list and the other views sit inside
 * a scrolling container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.view.ConfirmationView;

import androidx.viewbinding.ViewBinding;

public final class ConfirmationListBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConfirmationView confirmationView;

    @NonNull
    public final LinearLayout shimmerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * successView is exposed as confirmationView and footerLayout as shimmerView. The title text
     * view and both guidelines must be passed but are not held.
     */
    public ConfirmationListBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ConfirmationView successView,
            @NonNull TextView titleTextView,
            @NonNull Guideline widthGuideline,
            @NonNull Guideline contentCenterGuideline,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.confirmationView = successView;
        this.shimmerView = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
