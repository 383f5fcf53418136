/*
 * Snaps a horizontal RecyclerView so that the child nearest the start edge lines up with the start
 * padding. findSnapView picks that child, calculateDistanceToFinalSnap turns it into a pixel
 * offset, and the smooth scroller from createScroller plays that offset back with deceleration.
 * calculateScrollDistance caps a fling at half the padded width, using a Scroller built in
 * attachToRecyclerView. Until attach runs with a non-null view, createScroller returns null and
 * fling distances stay zero.
 */
package app.carousel.snap;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselSnapHelper extends LinearSnapHelper {
    /**
     * Half the padded visible width, set on the first fling once the helper exists. Zero means it
     * is not yet computed, so it is recomputed while it stays zero.
     */
    public int cachedSnapDistance;
    /**
     * Set only by attachToRecyclerView; createScroller returns null while it is null.
     */
    public Context context;
    /**
     * Horizontal helper created on first use by findSnapView or calculateDistanceToFinalSnap, then
     * reused even when a later call passes another layout manager.
     */
    public OrientationHelper orientationHelper;
    /**
     * Decelerating Scroller created on attach and used only to compute where a fling would end.
     */
    public Scroller scroller;

    @Override // LinearSnapHelper
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(view, "targetView");
        int[] distances = new int[2];
        OrientationHelper helper = this.orientationHelper;
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
            this.orientationHelper = helper;
        }
        // Only x is set and y stays 0. A child starting at 120 with a start padding of 16 gives
        // 104; a child left of the edge gives a negative value.
        distances[0] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        return distances;
    }

    @Override // LinearSnapHelper
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Layout managers that are not ScrollVectorProvider fall back to the superclass result.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return super.createScroller(layoutManager);
        }
        Context context2 = this.context;
        if (context2 == null) {
            return null;
        }
        return new LinearSmoothScroller(context2) {
            protected void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                Intrinsics.checkNotNullParameter(view, "targetView");
                Intrinsics.checkNotNullParameter(state, "state");
                Intrinsics.checkNotNullParameter(action, "action");
                int[] distances = CarouselSnapHelper.this.calculateDistanceToFinalSnap(layoutManager, view);
                int i = distances[0];
                // The deceleration time is clamped to 1..1000 ms. A zero distance still gets 1 ms,
                // and very long snaps finish within a second.
                int max = Math.max(1, Math.min(1000, calculateTimeForDeceleration(Math.abs(i))));
                action.update(i, distances[1], max, mDecelerateInterpolator);
            }

            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                // Milliseconds per pixel fall as density rises: at 420 dpi this is about 0.24 ms
                // per pixel.
                return 100.0f / ((float) displayMetrics.densityDpi);
            }
        };
    }

    @Override // LinearSnapHelper
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = this.orientationHelper;
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
            this.orientationHelper = helper;
        }
        View view = null;
        int childCount = layoutManager.getChildCount();
        if (childCount != 0) {
            // Starting from the largest int makes the first child the first candidate; the strict
            // less-than keeps the earlier child on ties.
            int i = Integer.MAX_VALUE;
            int k = helper.getStartAfterPadding();
            for (int i2 = 0; i2 < childCount; i2++) {
                View child = layoutManager.getChildAt(i2);
                int abs = Math.abs(helper.getDecoratedStart(child) - k);
                if (abs < i) {
                    i = abs;
                    view = child;
                }
            }
        }
        return view;
    }

    @Override // LinearSnapHelper
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Detaching with null leaves the earlier context and Scroller in place.
        if (recyclerView != null) {
            this.context = recyclerView.getContext();
            this.scroller = new Scroller(this.context, new DecelerateInterpolator());
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override // LinearSnapHelper
    public int[] calculateScrollDistance(int i, int i2) {
        OrientationHelper yVar = this.orientationHelper;
        int[] distances = new int[2];
        // Without an orientation helper, which appears only after a snap lookup, both distances
        // stay 0.
        if (yVar != null) {
            // A start padding of 0 and an end of 1080 give 540, so the fling below clamps its
            // final x to -540..540.
            if (this.cachedSnapDistance == 0) {
                this.cachedSnapDistance = (yVar.getEndAfterPadding() - yVar.getStartAfterPadding()) / 2;
            }
            Scroller scroller2 = this.scroller;
            if (scroller2 != null) {
                int i3 = this.cachedSnapDistance;
                // Both y bounds are 0, so getFinalY yields 0 and the result stays horizontal.
                scroller2.fling(0, 0, i, i2, -i3, i3, 0, 0);
            }
            Scroller scroller3 = this.scroller;
            distances[0] = scroller3 != null ? scroller3.getFinalX() : 0;
            Scroller scroller4 = this.scroller;
            distances[1] = scroller4 != null ? scroller4.getFinalY() : 0;
        }
        return distances;
    }
}
