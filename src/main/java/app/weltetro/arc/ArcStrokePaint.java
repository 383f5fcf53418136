/*
 * Wraps a Paint set up for anti-aliased, butt-capped outline strokes, and draws arcs with it. The
 * Paint starts with alpha 0.
 */
package app.weltetro.arc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public class ArcStrokePaint {
    public final Paint paint = new Paint();

    public ArcStrokePaint() {
        this.paint.setAlpha(0);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final int getColor() {
        return this.paint.getColor();
    }

    public final float getStrokeWidth() {
        return this.paint.getStrokeWidth();
    }

    public final void drawArc(Canvas canvas, RectF rectF, float f, float f2) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(rectF, "drawBounds");
        // With useCenter false, only the curved stroke is drawn, from start angle f across f2
        // degrees, with no lines to the centre.
        canvas.drawArc(rectF, f, f2, false, this.paint);
    }
}
