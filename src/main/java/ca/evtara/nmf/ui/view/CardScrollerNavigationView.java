/*
 * Builds a horizontal row of plain dot views, one per card, and marks one of them selected.
 * setDotCount rebuilds the whole row, and selectDot then switches the selected state by child
 * index.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * One dot per card of a CardsScrollerView; the dot of the current card is shown selected.
 */
public class CardScrollerNavigationView extends LinearLayout {

    public CardScrollerNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
    }

    public void setDotCount(int count) {
        removeAllViews();
        // Each dot is a square of this size, and the same size is used as the gap after it, so the
        // last dot also has a trailing gap.
        int size = getResources().getDimensionPixelSize(R.dimen.cards_scroller_dot_size);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.cards_scroller_dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(size);
            addView(dot, params);
        }
    }

    public void selectDot(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0..count-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
