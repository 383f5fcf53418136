/*
 * On each layout change of the observed view, checks whether the WelteTroView is shown and at
 * least partly inside the screen bounds. When it is, it requires the view to be non-null.
 */
package app.weltetro.arc;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import ca.evtara.nmf.ui.view.weltetro.WelteTroView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WelteTroLayoutChangeListener implements View.OnLayoutChangeListener {
    public final WelteTroView welteTro;

    public WelteTroLayoutChangeListener(WelteTroView welteTroView) {
        this.welteTro = welteTroView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view2 = this.welteTro;
        Intrinsics.checkNotNullParameter(view2, "$this$isVisibleWithinScreenBoundaries");
        boolean z2 = false;
        if (view2.isShown()) {
            Resources resources = view2.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            int i10 = resources.getDisplayMetrics().widthPixels;
            Resources resources2 = view2.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            // The screen rectangle comes from display metrics, for example 0,0 to 1080,2340. A
            // view whose global visible rect lies wholly outside it does not intersect.
            Rect rect = new Rect(0, 0, i10, resources2.getDisplayMetrics().heightPixels);
            Rect rect2 = new Rect();
            view2.getGlobalVisibleRect(rect2);
            // Rect.intersect returns whether the two rectangles overlap and, if so, shrinks rect2
            // to the overlap.
            z2 = rect2.intersect(rect);
        }
        if (z2) {
            Objects.requireNonNull(this.welteTro);
        }
    }
}
