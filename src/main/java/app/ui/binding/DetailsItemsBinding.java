/*
 * Exposes four DetailsItemView rows of one ConstraintLayout as itemOne through itemFour, and
 * returns the layout from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.evtara.nmf.ui.view.DetailsItemView;

import androidx.viewbinding.ViewBinding;

public final class DetailsItemsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DetailsItemView itemFour;

    @NonNull
    public final DetailsItemView itemOne;

    @NonNull
    public final DetailsItemView itemThree;

    @NonNull
    public final DetailsItemView itemTwo;

    /**
     * Parameters count from zero and fields from one: zeroItemView is itemOne, firstItemView is
     * itemTwo, secondItemView is itemThree and thirdItemView is itemFour.
     */
    public DetailsItemsBinding(@NonNull ConstraintLayout rootView, @NonNull DetailsItemView zeroItemView,
            @NonNull DetailsItemView firstItemView, @NonNull DetailsItemView secondItemView,
            @NonNull DetailsItemView thirdItemView) {
        this.rootView = rootView;
        this.itemOne = zeroItemView;
        this.itemTwo = firstItemView;
        this.itemThree = secondItemView;
        this.itemFour = thirdItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
