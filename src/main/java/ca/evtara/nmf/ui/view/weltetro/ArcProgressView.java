/*
 * Draws a usage gauge as stacked arcs on a square view: a full border, a thinner unused track over
 * it, the used part up to the limit, and any overage past the limit. Setting progress or limit
 * recomputes displayedSweepAngle and posts an ArcProgressRunnable, while the ValueAnimator built
 * in the constructor is wired to separate listener classes. onDraw turns progress, progressLimit,
 * sweepAngle and displayedSweepAngle into the angles held in state each frame, and styled
 * attributes supply the initial values.
 */
package ca.evtara.nmf.ui.view.weltetro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import ca.mellevel.garnerel.mypcmobile.R;

import app.weltetro.arc.ArcAnimationListener;
import app.weltetro.arc.ArcAnimatorListener;
import app.weltetro.arc.ArcAnimatorUpdateListener;
import app.weltetro.arc.ArcProgressRunnable;
import app.weltetro.arc.ArcProgressViewListener;
import app.weltetro.arc.ArcStrokePaint;

/**
 * A circular arc UI component which shows the usage data progress; in case
 * of overage, the part above the limit is painted in another color.
 */
public final class ArcProgressView extends View {
    /**
     * Degrees the unused track starts after the border's start angle.
     */
    private final float BORDER_OFFSET = 1.5f;

    public final RectF arcRect = new RectF();
    public final ArcState state = new ArcState();
    public final ArcStrokePaint borderPainter = new ArcStrokePaint();
    public final ArcStrokePaint unusedTrafficPainter = new ArcStrokePaint();
    public final ArcStrokePaint progressPainter = new ArcStrokePaint();
    public final ArcStrokePaint overagePainter = new ArcStrokePaint();
    public float progress;
    public float progressLimit;
    public float sweepAngle;
    public float startAngle;
    public boolean autoAnimation;
    public boolean animationPending;
    public final ValueAnimator animator;
    /**
     * Angle in degrees actually drawn for used plus overage; onDraw clips the progress and overage
     * arcs to it.
     */
    public float displayedSweepAngle;

    public String accessibilityContentDescription;
    public ArcAnimationListener animationListener;

    /**
     * When true, progress and limit changes update the angle without posting the runnable.
     */
    public boolean usageUnlimited;
    public boolean hasUsage;

    public final void setAnimationRunning(boolean value) {

    }

    public long getAnimationDuration() {
        return this.animator.getDuration();
    }

    public void setAnimationDuration(long value) {
        this.animator.setDuration(value);
    }

    public final boolean getAutoAnimation() {
        return this.autoAnimation;
    }

    public final void setAutoAnimation(boolean value) {
        this.autoAnimation = value;
    }

    public float getBorderThickness() {
        // Border thickness is the part of the border stroke width not covered by the unused
        // track's stroke width.
        return this.getThickness() - (float)this.unusedTrafficPainter.getStrokeWidth();
    }

    public void setBorderColor(int color) {
        this.borderPainter.paint.setColor(color);
        this.invalidate();
    }

    public int getBorderColor() {
        return this.borderPainter.getColor();
    }

    public boolean getHasOverage() {
        // Strictly greater, so progress equal to the limit is not an overage.
        return this.getProgress() > this.getProgressLimit();
    }

    public float getOverage() {
        return this.getHasOverage() ? this.getProgress() - this.getProgressLimit() : 0.0f;
    }

    public boolean getHasUsage() {
        return this.hasUsage;
    }

    public void setHasUsage(boolean value) {
        this.hasUsage = value;
    }

    public void setOverageColor(int color) {
        this.overagePainter.paint.setColor(color);
        this.invalidate();
    }

    public int getOverageColor() {
        return this.overagePainter.getColor();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float value) {
        this.progress = value;
        this.updateAnimatedProgress(value);
    }

    public void setProgressColor(int color) {
        this.progressPainter.paint.setColor(color);
        this.invalidate();
    }

    public int getProgressColor() {
        return this.progressPainter.getColor();
    }

    public float getProgressLimit() {
        return this.progressLimit;
    }

    public void setProgressLimit(float value) {
        this.progressLimit = value;
        this.updateAnimatedProgress(this.getProgress());
    }

    public float getSweepAngle() {
        return this.sweepAngle;
    }

    public void setSweepAngle(float value) {
        this.sweepAngle = value;
        // Center the gap of the arc at the bottom.
        this.startAngle = 90f + (360f - value) / 2;
        this.displayedSweepAngle = value;
        this.invalidate();
    }

    public float getThickness() {
        return this.borderPainter.getStrokeWidth();
    }

    public void setThickness(float thickness) {
        this.unusedTrafficPainter.paint.setStrokeWidth(thickness - (thickness - this.borderPainter.getStrokeWidth()) + 2);
        this.borderPainter.paint.setStrokeWidth(thickness);
        this.progressPainter.paint.setStrokeWidth(thickness);
        this.overagePainter.paint.setStrokeWidth(thickness);
        this.updateArcRect();
        this.invalidate();
    }

    public void setBorderThickness(float borderThickness) {
        // Depends on the border stroke width, so it must follow setThickness, which also
        // overwrites the unused width. Example: thickness 20 and border thickness 4 give a 16 px
        // unused track.
        this.unusedTrafficPainter.paint.setStrokeWidth((float)this.borderPainter.getStrokeWidth() - borderThickness);
        this.invalidate();
    }

    public void setUnusedTrafficColor(int color) {
        this.unusedTrafficPainter.paint.setColor(color);
        this.invalidate();
    }

    public int getUnusedTrafficColor() {
        return this.unusedTrafficPainter.getColor();
    }

    public void setUsageUnlimited(boolean value) {
        this.usageUnlimited = value;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to the measured width, whatever the height spec says, so the view is
        // always square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.updateArcRect();
        this.invalidate();
        this.requestLayout();
    }

    public final void updateArcRect() {
        float halfStroke = this.borderPainter.getStrokeWidth() / 2;
        // Insetting by half the border stroke width keeps the arc rect inside the view. Example: a
        // 300 px square with a 20 px stroke gives size 290 and rect (10, 10, 290, 290); xOffset is
        // 0 whenever width equals height, as onMeasure makes it.
        float size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) - halfStroke;
        float xOffset = ((float)this.getMeasuredWidth() - halfStroke - size) / 2;
        this.arcRect.set(halfStroke + xOffset, halfStroke, xOffset + size, size);
    }

    public final void updateAnimatedProgress(float progress) {
        this.displayedSweepAngle = this.getCurrentUsageSweepAngle$nmf_ui_debug();
        // With limited usage an ArcProgressRunnable is posted 5 ms later; Handler() binds to the
        // calling thread's Looper, so this must be called on a thread that has one, such as the
        // main thread.
        if (!this.usageUnlimited) {
            (new Handler()).postDelayed(new ArcProgressRunnable(this, progress), 5L);
        }

        this.invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        ArcState state = this.state;
        float displayedSweepAngle = this.displayedSweepAngle;
        float startAngle = this.startAngle;
        float swapAngle = this.getSweepAngle();
        boolean hasOverage = this.getHasOverage();
        float progressLimit = this.getProgressLimit();
        float progress = this.getProgress();
        // The unused track starts 1.5° after the border and ends 0.5° before it (sweep minus 2),
        // so the border shows at both ends of the ring.
        state.borderStart = this.BORDER_OFFSET + startAngle;
        state.borderSweep = swapAngle - 2.0f;
        float cappedProgress = hasOverage ? progress : progressLimit;
        // With overage, maxValue is progress and the angle below is limit / progress of the sweep;
        // otherwise maxValue is the limit and the angle is progress / limit of it.
        float maxValue = Math.max(Math.min(progressLimit, progress), cappedProgress);
        // Angle covered by the usage up to the limit.
        float progressAngle = Math.min(Math.min(progressLimit, progress), cappedProgress) * 100 / maxValue * swapAngle / 100.0F;
        state.progressSweep = Math.min(displayedSweepAngle, progressAngle);
        // The overage arc is drawn only once the drawn angle has reached the end of the progress
        // arc; otherwise overageStart and overageSweep keep their last values.
        state.hasOverageArc = hasOverage && displayedSweepAngle >= progressAngle;
        if (state.hasOverageArc) {
            // Starting 1° early overlaps the progress arc; in the 125/100 example with a full 240°
            // drawn angle it starts at start + 191° and sweeps 240 − 192 = 48°.
            state.overageStart = startAngle + progressAngle - 1.0f;
            state.overageSweep = displayedSweepAngle - progressAngle;
        }

        // Paint order matters: each arc is drawn over the previous ones, so the overage arc sits
        // on top.
        this.borderPainter.drawArc(canvas, this.arcRect, this.startAngle, this.getSweepAngle());
        this.unusedTrafficPainter.drawArc(canvas, this.arcRect, this.state.borderStart, this.state.borderSweep);
        this.progressPainter.drawArc(canvas, this.arcRect, this.startAngle, this.state.progressSweep);
        if (this.state.hasOverageArc) {
            this.overagePainter.drawArc(canvas, this.arcRect, this.state.overageStart, this.state.overageSweep);
        }
    }

    public final float getCurrentUsageSweepAngle$nmf_ui_debug() {
        float sweepAngle;
        if (this.getHasOverage()) {
            // Any overage fills the whole sweep, as the overage arc runs to its end.
            sweepAngle = this.getSweepAngle();
        } else {
            float swapAngle = this.getSweepAngle();
            float progress = this.getProgress();
            float progressLimit = this.getProgressLimit();
            float maxValue = Math.max(progress, progressLimit);
            float cappedProgress = Math.min(progress, progressLimit);
            // Example: progress 30, limit 120, sweep 240 give 30 * 100 / 120 * 240 / 100 = 60°.
            sweepAngle = (cappedProgress * 100 / maxValue) * swapAngle / 100.0F;
        }

        return sweepAngle;
    }


    public final void initAttributes(AttributeSet attributeSet, int defStyleAttr) {
        Context context = this.getContext();
        // The numeric indexes below are positions in R.styleable.ArcProgressView. The array is
        // recycled in finally even if a setter throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ArcProgressView, defStyleAttr, 0);

        try {
            // Progress is applied before the limit, so its first update uses the constructor's
            // default limit of 100.
            this.setProgress(typedArray.getFloat(6, 0.0F));
            this.setProgressLimit(typedArray.getFloat(7, 100.0F));
            this.setAutoAnimation(typedArray.getBoolean(1, false));
            // Sweep angle comes after progress and limit and resets displayedSweepAngle to the
            // full sweep.
            this.setSweepAngle(typedArray.getFloat(8, this.getResources().getInteger(R.integer.usage_wheel_default_sweep_angle_in_degrees)));
            this.setThickness(typedArray.getDimension(9, typedArray.getResources().getDimension(R.dimen.usage_wheel_thickness_size)));
            this.setBorderThickness(typedArray.getDimension(3, typedArray.getResources().getDimension(R.dimen.usage_wheel_border_width)));
            this.readColors(typedArray);
            this.setAnimationDuration((long)typedArray.getInt(0, this.getResources().getInteger(R.integer.usage_wheel_default_animation_duration)));
        } finally {
            typedArray.recycle();
        }

    }

    public final void readColors(TypedArray typedArray) {
        // Indexes 2, 10, 4 and 5 are the border, unused, progress and overage colors; each falls
        // back to a color resource when the attribute is absent.
        this.setBorderColor(typedArray.getColor(2, ContextCompat.getColor(this.getContext(), R.color.usage_wheel_border_color)));
        this.setUnusedTrafficColor(typedArray.getColor(10, ContextCompat.getColor(this.getContext(), R.color.usage_wheel_unused_traffic_color)));
        this.setProgressColor(typedArray.getColor(4, ContextCompat.getColor(this.getContext(), R.color.usage_wheel_default_normal_usage_color)));
        this.setOverageColor(typedArray.getColor(5, ContextCompat.getColor(this.getContext(), R.color.usage_wheel_overage_color)));
    }


    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The animator must exist before initAttributes, which sets its duration.
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.accessibilityContentDescription = "";
        this.animationListener = new ArcProgressViewListener(this);
        this.progressLimit = 100.0F;
        this.initAttributes(attributeSet, 0);
        this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animator.addUpdateListener(new ArcAnimatorUpdateListener(this));
        this.animator.addListener(new ArcAnimatorListener(this));
        // With auto animation the drawn angle restarts at 0 and the 0-to-1 animator begins; its
        // listeners decide how frames map to angles.
        if (this.autoAnimation) {
            this.displayedSweepAngle = 0.0F;
            this.animator.start();
        }

    }

    public String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
    }

    public void setAccessibilityContentDescription(String value) {
        this.accessibilityContentDescription = value;
    }

    public final ArcAnimationListener getAnimationListener() {
        return this.animationListener;
    }

    public final void setAnimationListener(ArcAnimationListener value) {
        this.animationListener = value;
    }

    /**
     * Arc angles computed for the current frame.
     */
    public final class ArcState {
        /**
         * Recomputed from the outer view's fields at the start of each onDraw and read only there.
         */
        public float progressSweep;
        public float borderStart;
        public float borderSweep;
        public boolean hasOverageArc;
        public float overageStart;
        public float overageSweep;
    }
}
