/*
 * Keeps a plan add-ons item's root ConstraintLayout and four of its views (a PlanAddOnsView, a
 * Switch and two TextViews) as final fields set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.PlanAddOnsView;

/**
 * View binding for a plan add-ons item.
 */
public final class PlanAddOnsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PlanAddOnsView addOnsView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final Switch displayMyIdSwitch;

    @NonNull
    public final TextView titleTextView;

    /**
     * Seventeen views arrive by position, five of them TextViews. Only the tenth argument
     * (titleTextView) and the last (priceTextView) are kept, so inserting or reordering a TextView
     * changes which text the fields refer to.
     */
    public PlanAddOnsBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addOnsTitleTextView,
            @NonNull Switch toggleSwitch,
            @NonNull View bottomDividerView,
            @NonNull View leftDividerView,
            @NonNull View rightDividerView,
            @NonNull Group priceTextViewGroup,
            @NonNull View topDividerView,
            @NonNull TextView bulletChargeTextView,
            @NonNull TextView titleTextView,
            @NonNull Guideline topGuideline,
            @NonNull PlanAddOnsView addOnsView,
            @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline,
            @NonNull TextView bulletDataTextView,
            @NonNull Group bulletListGroup,
            @NonNull TextView priceTextView) {
        this.rootView = rootView;
        this.addOnsView = addOnsView;
        this.priceTextView = priceTextView;
        // The Switch passed as toggleSwitch is exposed as displayMyIdSwitch.
        this.displayMyIdSwitch = toggleSwitch;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
