package app.carousel.snap;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import p.q.b.s_2;
import p.q.b.t;
import p.q.b.w;
import p.q.b.y;

import r.o.c.i;

/**
 * Snap helper that lines up children on the x axis only and limits fling travel to half of (g() -
 * k()) of the orientation helper.
 */
public final class CarouselSnapHelper extends t {
    /**
     * Zero means "not yet computed". If the computed value is itself 0, it is recomputed on every
     * fling.
     */
    public int cachedSnapDistance;
    public Context context;
    /**
     * Created lazily by b() or f() and then reused, so both build on the same helper.
     */
    public y orientationHelper;
    public Scroller scroller;

    @Override // p.q.b.t
    public int[] b(RecyclerView.m layoutManager, View view) {
        i.e(layoutManager, "layoutManager");
        i.e(view, "targetView");
        int[] distances = new int[2];
        y helper = this.orientationHelper;
        if (helper == null) {
            helper = new w(layoutManager);
            this.orientationHelper = helper;
        }
        // Only the x slot is filled. The y distance stays 0, so snapping never moves vertically.
        distances[0] = helper.e(view) - helper.k();
        return distances;
    }

    @Override // p.q.b.t
    public RecyclerView.w d(RecyclerView.m layoutManager) {
        // Layout managers that are not RecyclerView.w.b fall back to the superclass result.
        if (!(layoutManager instanceof RecyclerView.w.b)) {
            return e(layoutManager);
        }
        Context context2 = this.context;
        // The context is set only in a(); before attaching there is nothing to build from.
        if (context2 == null) {
            return null;
        }
        return new s_2(context2) {
            public void e(View view, RecyclerView.x state, RecyclerView.w.a action) {
                i.e(view, "targetView");
                i.e(state, "state");
                i.e(action, "action");
                int[] distances = CarouselSnapHelper.this.b(layoutManager, view);
                int i = distances[0];
                // Held to 1..1000 whatever the distance: 0 becomes 1, and 2500 becomes 1000.
                int max = Math.max(1, Math.min(1000, i(Math.abs(i))));
                action.b(i, distances[1], max, j);
            }

            public float h(DisplayMetrics displayMetrics) {
                i.e(displayMetrics, "displayMetrics");
                // Inversely proportional to screen density: 0.25 at 400 dpi, 0.5 at 200 dpi.
                return 100.0f / ((float) displayMetrics.densityDpi);
            }
        };
    }

    @Override // p.q.b.t
    public View f(RecyclerView.m layoutManager) {
        y helper = this.orientationHelper;
        if (helper == null) {
            helper = new w(layoutManager);
            this.orientationHelper = helper;
        }
        View view = null;
        // With no children the method returns null.
        int childCount = layoutManager.y();
        if (childCount != 0) {
            int i = Integer.MAX_VALUE;
            int k = helper.k();
            for (int i2 = 0; i2 < childCount; i2++) {
                View child = layoutManager.x(i2);
                int abs = Math.abs(helper.e(child) - k);
                // Strict "<", so on a tie the child with the lower index wins.
                if (abs < i) {
                    i = abs;
                    view = child;
                }
            }
        }
        return view;
    }

    @Override // p.q.b.t
    public void a(RecyclerView recyclerView) {
        // Set before super.a() because d() returns null while the context is missing.
        this.context = recyclerView.getContext();
        this.scroller = new Scroller(this.context, new DecelerateInterpolator());
        super.a(recyclerView);
    }

    @Override // p.q.b.t
    public int[] c(int i, int i2) {
        y yVar = this.orientationHelper;
        int[] distances = new int[2];
        // Before b() or f() has created the helper, a fling yields {0, 0}.
        if (yVar != null) {
            if (this.cachedSnapDistance == 0) {
                // Example: g() = 1080 and k() = 0 give 540.
                this.cachedSnapDistance = (yVar.g() - yVar.k()) / 2;
            }
            Scroller scroller2 = this.scroller;
            if (scroller2 != null) {
                int i3 = this.cachedSnapDistance;
                // The y bounds are 0..0, so getFinalY() is always 0 here, and x ends within
                // ±cachedSnapDistance.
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
