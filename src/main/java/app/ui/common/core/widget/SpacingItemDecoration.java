package app.ui.common.core.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list spacing: itemSpacing between neighbouring items, edgeSpacing before the first
 * and after the last.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int edgeSpacing;
    public int itemSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edgeSpacing : itemSpacing;
        outRect.right = position == state.getItemCount() - 1 ? edgeSpacing : 0;
    }
}
