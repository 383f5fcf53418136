/*
 * Shows a horizontal snapping list whose scrolling depends on item count. Its layout manager reads
 * itemCountToEnableScroll every time it is asked whether it can scroll, so a new threshold takes
 * effect without replacing the manager.
 */
package ca.evtara.nmf.ui.view.personalizedContent.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.snap.CarouselSnapHelper;

public final class PersonalizedContentDisplayArea extends RecyclerView {
    /**
     * Holds the minimum number of items needed to scroll, 3 by default. A value of 0 or less lets
     * any list scroll, since the item count is never negative.
     */
    public int itemCountToEnableScroll = 3;

    public PersonalizedContentDisplayArea(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setLayoutManager(new PersonalizedContentDisplayArea$1(this, context, context, 0, false));
        new CarouselSnapHelper().attachToRecyclerView(this);
    }

    public final int getItemCountToEnableScroll() {
        return this.itemCountToEnableScroll;
    }

    public final void setItemCountToEnableScroll(int i) {
        this.itemCountToEnableScroll = i;
    }
}
