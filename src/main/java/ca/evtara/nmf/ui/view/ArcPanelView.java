/*
 * Draws a filled arc across the top of the view, and also a filled block lower down when the view
 * is tall enough. The constructor sets the paint colour and the padding from styled attributes,
 * and onMeasure picks the height. onSizeChanged turns the current width and padding into the
 * radius and arcCenter that onDraw reads. With a non-zero width and padding, the arc touches the
 * top middle of the view and reaches y = padding at both side edges, so these fields must be
 * recomputed on every size change before the next draw.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;


import kotlin.jvm.internal.Intrinsics;

public final class ArcPanelView extends View {
    public float radius;
    public final Paint paint = new Paint();
    public int padding;
    public PointF arcCenter = new PointF();

    public ArcPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        paint.setAntiAlias(true);
        paint.setColor(-12303292);
        // The padding starts from the dimension resource; the styled attribute below replaces it
        // when present.
        padding = context.getResources().getDimensionPixelSize(R.dimen.padding_margin_wide);
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.ArcPanelView, 0, 0);
        try {
            // Index 0 is the colour and index 1 the padding in R.styleable.ArcPanelView, and each
            // falls back to the value set just above; the array is recycled on both the normal
            // path and the throwing path.
            paint.setColor(obtainStyledAttributes.getColor(0, paint.getColor()));
            padding = obtainStyledAttributes.getDimensionPixelSize(1, padding);
            obtainStyledAttributes.recycle();
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int mode = View.MeasureSpec.getMode(i2);
        int size2 = View.MeasureSpec.getSize(i2);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST. Width always takes
        // the spec size. An exact height is kept, an at-most limit gives the smaller of it and the
        // default height, and an unspecified height uses the default.
        if (mode != 1073741824) {
            if (mode != Integer.MIN_VALUE) {
                size2 = getDefaultWrapContentHeight();
            } else {
                size2 = Math.min(getDefaultWrapContentHeight(), size2);
            }
        }
        setMeasuredDimension(size, size2);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The points use a frame whose origin is the top middle of the view: the right edge at
        // depth padding, the origin itself, and the mirrored left edge.
        PointF pointF = new PointF(getWidth() / 2.0f, (float) this.padding);
        PointF pointF2 = new PointF(0.0f, 0.0f);
        PointF pointF3 = new PointF(-pointF.x, pointF.y);
        // Circle through the three points: its radius gives the arc's curvature.
        float originSquared = ((float) Math.pow((double) pointF2.x, (double) 2)) + ((float) Math.pow((double) pointF2.y, (double) 2));
        float pow = ((((float) Math.pow((double) pointF.x, (double) 2)) + ((float) Math.pow((double) pointF.y, (double) 2))) - originSquared) / 2.0f;
        float pow2 = ((originSquared - ((float) Math.pow((double) pointF3.x, (double) 2))) - ((float) Math.pow((double) pointF3.y, (double) 2))) / 2.0f;
        // Example: width 200 and padding 20 give pow 5200, pow2 -5200 and determinant -4000, so
        // centerX is 0, centerY is 260 and radius is 260; check that 100² + 240² = 260².
        float determinant = ((pointF2.y - pointF3.y) * (pointF.x - pointF2.x)) - ((pointF.y - pointF2.y) * (pointF2.x - pointF3.x));
        // The determinant works out to -padding * width, so a zero width or zero padding skips the
        // update and leaves radius and arcCenter at their earlier values.
        if (Math.abs(determinant) > Float.MIN_VALUE) {
            float inverse = 1 / determinant;
            float centerX = (((pointF2.y - pointF3.y) * pow) - ((pointF.y - pointF2.y) * pow2)) * inverse;
            float centerY = (((pointF.x - pointF2.x) * pow2) - ((pointF2.x - pointF3.x) * pow)) * inverse;
            this.radius = (float) Math.sqrt((double) (((float) Math.pow((double) (pointF2.x - centerX), (double) 2)) + ((float) Math.pow((double) (pointF2.y - centerY), (double) 2))));
            // By symmetry centerX is 0, so the centre moves back to the middle of the view; a y
            // equal to the radius puts the top of the circle at y = 0.
            this.arcCenter.set(getWidth() / 2.0f, this.radius);
        }
        invalidate();
    }

    private final int getDefaultWrapContentHeight() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Twice the larger of the wide-padding dimension and the padding field; for example,
        // padding 20 with a dimension of 16 gives 40.
        return Math.max(context.getResources().getDimensionPixelSize(R.dimen.padding_margin_wide), this.padding) * 2;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawColor(0);
        PointF pointF = this.arcCenter;
        canvas.drawCircle(pointF.x, pointF.y, this.radius, this.paint);
        // The block starts padding pixels above the bottom of the circle (2 * radius): radius 260
        // with padding 20 starts it at 500, so it is drawn only in a view taller than 500.
        float f = (this.radius * 2.0f) - ((float) this.padding);
        if (f < ((float) getHeight())) {
            canvas.drawRect(0.0f, f, (float) getWidth(), (float) getHeight(), this.paint);
        }
    }
}
