/*
 * Draws a horizontal bar: a grey outline over the measured size, a filled part for regular usage
 * and, right after it, a second fill for overage. onMeasure turns both percentages into pixel
 * positions. The percent setters therefore need to run before measuring for their values to show.
 * The first onDraw only draws the outline, zeroes the fill ends and starts a one-second animator
 * whose update listener receives this view. Later draws paint the fills from the current field
 * values.
 */
package ca.evtara.nmf.ui.view.usage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.usage.click.ProgressAnimationListener;

import kotlin.jvm.internal.Intrinsics;

public final class SharedProgressBar extends View {
    public final AttributeSet attrs;
    public final Paint outlinePaint;
    /**
     * Right edge of the regular fill. onMeasure sets it to the full target, and the first draw
     * resets it to 0 for the animation.
     */
    public float animatedRight;
    public float barLeft;
    public float defaultStrokeWidth;
    public float measuredHeight;
    public float measuredWidth;
    public final Paint normalPaint;
    public float overageEnd;
    public float overageLeft;
    public float overagePercentage;
    public float overageTop;
    public float overageWidth;
    public float regularPercent;
    public final Paint overagePaint;
    public float barTop;
    public float baseSize;
    public float initialProgressX;
    public int progressStep;
    public float scaleFactor;
    public boolean animationStarted;
    public float maxValue;

    public SharedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        this.outlinePaint = new Paint(1);
        // The fills' left and top edges start at 1 pixel, just inside the 2-pixel outline stroke.
        this.barLeft = 1.0f;
        this.animatedRight = 1.0f;
        this.barTop = 1.0f;
        this.normalPaint = new Paint(1);
        this.overageLeft = 1.0f;
        this.overageTop = 1.0f;
        this.overagePaint = new Paint(1);
        this.defaultStrokeWidth = 2.0f;
        // Turns percentages into fractions: a percent of 60 times 0.01 gives 0.6 of the width.
        this.scaleFactor = 0.01f;
        this.maxValue = 100.0f;
        outlinePaint.setStrokeWidth(defaultStrokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.GRAY);

        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(Color.GRAY);

        overagePaint.setStyle(Paint.Style.FILL);
        overagePaint.setColor(Color.GRAY);
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    public final void setNormalColor(int color) {
        normalPaint.setColor(color);
    }


    public final void setRegularPercent(float percent) {
        // Negative values are clamped to 0. No upper limit is applied here, and the overage setter
        // below applies no limit at all.
        regularPercent = percent > 0.0f ? percent : 0.0f;
    }

    public final void setOveragePercentage(float percentage) {
        overagePercentage = percentage;
    }

    public final void setOverageColor(int color) {
        overagePaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawRect(0.0f, 0.0f, measuredWidth, measuredHeight, this.outlinePaint);
        }
        // The flag makes the animator start once per view, so later redraws do not restart it.
        if (!animationStarted) {
            animationStarted = true;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animatedRight = 0.0f;
            overageEnd = 0.0f;
            Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
            animator.setDuration(1000);
            animator.addUpdateListener(new ProgressAnimationListener(this));

            animator.start();
            return;
        }
        if (canvas != null) {
            canvas.drawRect(barLeft, barTop, animatedRight, measuredHeight, normalPaint);
        }
        // The overage fill is drawn only while progressStep is at least regularPercent.
        if (progressStep >= regularPercent && canvas != null) {
            canvas.drawRect(overageLeft, overageTop, overageEnd, measuredHeight, this.overagePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure width and height
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);


        // Example: with width 400, regular 60 percent and overage 25 percent, the regular fill
        // ends at 240 and the overage fill runs from 240 to 340.
        initialProgressX = measuredWidth * regularPercent * scaleFactor;
        animatedRight = initialProgressX;

        // Calculate overage values
        overageWidth = measuredWidth * overagePercentage * scaleFactor;
        overageLeft = initialProgressX;
        overageEnd = initialProgressX + overageWidth;


        // Set measured dimensions
        setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
    }

}
