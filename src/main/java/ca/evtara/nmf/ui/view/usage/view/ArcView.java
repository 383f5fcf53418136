/*
 * Draws a 270-degree ring segment whose edges come from five styled dimension attributes and, when
 * marked expired, hatches that ring with diagonal lines. The constructor reads the attributes
 * once, builds the paints and derives two rectangles, one half a stroke inside and one half a
 * stroke outside the configured box. onDraw traces the outer rectangle's arc forward and the inner
 * one's arc backward, which forms a closed band. The expired flag and the colour setters only
 * change fields, so their effect shows on the next draw the framework runs.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;


import kotlin.jvm.internal.Intrinsics;

public final class ArcView extends View {
    /**
     * Fixed at 270 degrees. Both arcs in onDraw sweep 2 degrees less than this, which is 268.
     */
    public final float sweepAngle;
    /**
     * Canvas arcs measure angles clockwise from the positive x axis. The outer arc runs from 135
     * to 403, and 403 minus 360 is the 43 that onDraw uses for the inner arc.
     */
    public float startAngle;
    public float totalSweep;
    /**
     * These four values are not insets. The constructor uses them directly as the left, top, right
     * and bottom edges of the arc's box, in view pixels.
     */
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public float strokeWidth;
    public boolean expired;
    public RectF innerArcRect;
    public RectF outerArcRect;
    public RectF paddedBounds;
    public final Paint arcPaint;
    public final Paint whitePaint;
    public final Paint gridPaint;
    public final AttributeSet attrs;
    public final RectF bounds;
    public final Paint overagePaint;

    public Paint outlinePaint;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint whitePaint1;
        Paint overagePaint1;
        Paint arcPaint1;
        this.attrs = attrs;
        sweepAngle = 270.0f;
        startAngle = 135.0f;
        totalSweep = 270.0f;
        bounds = new RectF();
        // Paint flag 1 is anti-aliasing.
        arcPaint = new Paint(1);
        overagePaint = new Paint(1);
        whitePaint = new Paint(1);
        gridPaint = new Paint(1);
        Context context1 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        TypedArray typedArray = context1.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcView, 0, 0);
        // Index 1 fills the left edge, 3 the top, 2 the right, 0 the bottom and 4 the stroke
        // width. Any attribute that is absent gives 0.
        paddingLeft = typedArray.getDimension(1, 0.0f);
        paddingTop = typedArray.getDimension(3, 0.0f);
        paddingRight = typedArray.getDimension(2, 0.0f);
        paddingBottom = typedArray.getDimension(0, 0.0f);
        strokeWidth = typedArray.getDimension(4, 0.0f);
        // Recycling returns the TypedArray to the system pool, so it must come after the last
        // read.
        typedArray.recycle();

        // Set bounds for the arc
        bounds.set(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Initialize paints
        arcPaint1 = this.arcPaint;
        arcPaint1.setStrokeWidth(strokeWidth);
        arcPaint1.setStyle(Paint.Style.STROKE);
        arcPaint1.setColor(ContextCompat.getColor(getContext(), R.color.arc_default_color));

        overagePaint1 = this.overagePaint;
        overagePaint1.setStrokeWidth(strokeWidth);
        overagePaint1.setStyle(Paint.Style.STROKE);
        overagePaint1.setColor(ContextCompat.getColor(getContext(), R.color.over_age_color));

        whitePaint1 = this.whitePaint;
        whitePaint1.setStrokeWidth(strokeWidth);
        whitePaint1.setStyle(Paint.Style.STROKE);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        whitePaint1.setColor(-1);

        gridPaint.setColor(ContextCompat.getColor(getContext(), R.color.rerated_lined_color));
        gridPaint.setStyle(Paint.Style.STROKE);
        // Thin hatch lines for the expired state, which onDraw draws inside the clipped ring.
        gridPaint.setStrokeWidth(0.5f);

        // Initialize the inner arc rectangle.
        innerArcRect = new RectF(
                paddingLeft + (strokeWidth / 2),
                paddingTop + (strokeWidth / 2),
                paddingRight - (strokeWidth / 2),
                paddingBottom - (strokeWidth / 2)
        );

        // Initialize the outer arc rectangle.
        outerArcRect = new RectF(
                paddingLeft - (strokeWidth / 2),
                paddingTop - (strokeWidth / 2),
                paddingRight + (strokeWidth / 2),
                paddingBottom + (strokeWidth / 2)
        );

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(ContextCompat.getColor(getContext(), R.color.arc_outline_color));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f);

        // Worked example: with left 10, right 200 and stroke 20, innerArcRect spans x 20..190 and
        // outerArcRect spans x 0..210, so the band between them is one stroke wide.
        paddedBounds = new RectF(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public final AttributeSet getAttrs() {
        return attrs;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * New Path objects are built on each call, so no path state carries over between frames.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Path outerArcPath = new Path();

        // The outer edge runs from 135 to 403 degrees, then the inner edge runs from 43 back by
        // 268 to 135. The arcs meet end to start, and close() joins them into one ring outline.
        outerArcPath.arcTo(outerArcRect, startAngle, sweepAngle - 2);
        outerArcPath.arcTo(innerArcRect, 43.0f, -(sweepAngle - 2));
        outerArcPath.close();
        // Every use of the canvas is null-checked. With a null canvas nothing is drawn, but the
        // method still returns normally.
        if (canvas != null) {
            canvas.drawPath(outerArcPath, this.outlinePaint);
        }

        // The expired state draws the same ring outline again and then hatches its interior.
        if (expired) {
            Path combinedPath = new Path();
            combinedPath.arcTo(outerArcRect, startAngle, sweepAngle - 2);
            combinedPath.arcTo(innerArcRect, 43.0f, -(sweepAngle - 2));
            combinedPath.close();

            if (canvas != null) {
                canvas.drawPath(combinedPath, this.outlinePaint);
            }

            if (canvas != null) {
                // clipPath limits the rest of this draw call to the ring. The hatch lines span the
                // whole outer box, but they show only inside the band.
                canvas.clipPath(combinedPath);
                RectF bounds = outerArcRect;
                // Gap in pixels between successive hatch lines.
                float spacing = 15f;

                // Hatch the clipped arc with two sets of diagonal lines
                float startX = bounds.left;
                float startY = bounds.top;
                // Example with an outer box of left 0, top 0, right 210, bottom 210: the end point
                // starts at (210, 210). Each pass moves the start 15 right and the end 15 up,
                // giving (0,0)-(210,210), then (15,0)-(210,195), all at 45 degrees, until the
                // start passes the end.
                float endX = bounds.top + bounds.bottom;
                float endY = bounds.top + bounds.right;
                while (startX < endX && endY > startY) {
                    canvas.drawLine(startX, startY, endX, endY, this.gridPaint);
                    startX += spacing;
                    endY -= spacing;
                }

                startX = bounds.left;
                startY = bounds.top;
                endX = bounds.top + bounds.bottom;
                endY = bounds.top + bounds.right;
                // Same box: before each line the start moves down 15 and the end moves left 15, so
                // the first line is (0,15)-(195,210). This fills the half below the main diagonal
                // with the same 45-degree lines.
                while (startY < endY && endX > startX) {
                    startY += spacing;
                    endX -= spacing;
                    canvas.drawLine(startX, startY, endX, endY, this.gridPaint);
                }
            }
        }
    }

    /**
     * Changes only the paint colour; the stroke width and style set in the constructor stay as
     * they are.
     */
    public final void setOverageColor(int color) {
        this.overagePaint.setColor(color);
    }

    public final void setArcColor(int color) {
        this.arcPaint.setColor(color);
    }

    /**
     * Only stores the flag. Nothing here calls invalidate, so the hatching appears or disappears
     * on the next draw.
     */
    public final void setExpired(boolean expired) {
        this.expired = expired;
    }

}
