/*
 * Keeps a touch gesture inside the RecyclerView by asking its parent, on the down event, not to
 * intercept the rest of it. It never consumes any event itself.
 */
package app.carousel.snap;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselTouchInterceptor implements RecyclerView.OnItemTouchListener {
    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Action 0 is MotionEvent.ACTION_DOWN, the start of a gesture. The parent keeps the
        // request until the gesture ends, so later events need no repeat.
        if (motionEvent.getAction() == 0) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves normal RecyclerView scrolling in place.
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.p_2
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }
}
