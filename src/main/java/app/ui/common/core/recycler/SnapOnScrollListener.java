/*
 * Watches a RecyclerView's scrolling and, once the list comes to rest, asks the SnapHelper which
 * child it snaps to. It passes that child's adapter position to the callback. The last reported
 * position is kept in snapPosition, so the callback fires only when the position changes, not on
 * every idle event.
 */
package app.ui.common.core.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import font.style.CarouselPositionCallback;

/**
 * Reports the adapter position of the view the snap helper snaps to, each time it changes.
 * With NOTIFY_ON_SCROLL_STATE_IDLE the position is checked when scrolling comes to rest.
 */
public final class SnapOnScrollListener extends RecyclerView.OnScrollListener {

    public enum Behavior {
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private final SnapHelper snapHelper;
    private final Behavior behavior;
    private final CarouselPositionCallback callback;
    /**
     * Starts at NO_POSITION, so the first idle event that finds a snap view always reports it.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapOnScrollListener(SnapHelper snapHelper, Behavior behavior, CarouselPositionCallback callback) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager or no snap view, the position becomes NO_POSITION. That value
            // is reported as well whenever a real position was reported before.
            View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
            int position = snapView == null ? RecyclerView.NO_POSITION : layoutManager.getPosition(snapView);
            if (position != snapPosition) {
                snapPosition = position;
                callback.onPositionChanged(position);
            }
        }
    }
}
