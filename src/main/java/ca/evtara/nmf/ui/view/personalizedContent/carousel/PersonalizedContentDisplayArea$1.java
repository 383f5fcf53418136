/*
 * A horizontal linear layout manager for PersonalizedContentDisplayArea that allows horizontal
 * scrolling only while the area's adapter has at least the area's configured minimum number of
 * items.
 */
package ca.evtara.nmf.ui.view.personalizedContent.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PersonalizedContentDisplayArea$1 extends LinearLayoutManager {
    public final PersonalizedContentDisplayArea displayArea;

    public PersonalizedContentDisplayArea$1(PersonalizedContentDisplayArea personalizedContentDisplayArea, Context context, Context context2, int i, boolean z) {
        super(context, i, z);
        this.displayArea = personalizedContentDisplayArea;
    }

    // Scrolling is only enabled once the adapter holds enough items.
    @Override
    public boolean canScrollHorizontally() {
        RecyclerView.Adapter adapter = this.displayArea.getAdapter();
        // A null adapter counts as zero items. With the default minimum of 3, a list of two items
        // stays fixed and a list of three can scroll.
        return (adapter != null ? adapter.getItemCount() : 0) >= this.displayArea.getItemCountToEnableScroll();
    }
}
