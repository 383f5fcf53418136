/*
 * Square ConstraintLayout that inflates a subclass-chosen layout containing an ArcProgressView.
 * Getters and setters pass the arc's styling, progress and animation settings straight through.
 * The constructor inflates the layout, finds the arc by R.id.usageArcView and installs an
 * ArcBaseViewListener, so arc animation events reach the abstract onAnimationStarted,
 * onProgressUpdated and onOverageReached hooks. Measurement shrinks the layout to a square when
 * the width spec is smaller than the height spec. Each delegating accessor throws
 * UninitializedPropertyAccessException if arcProgressView has been set to null.
 */
package app.weltetro.arc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.evtara.nmf.ui.view.weltetro.ArcProgressView;
import ca.mellevel.garnerel.mypcmobile.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class UsageArcLayout extends ConstraintLayout {
    /**
     * Assigned in the constructor. It is public and non-final, so replacing it with null makes
     * every accessor below throw.
     */
    public ArcProgressView arcProgressView;

    public abstract String getAccessibilityContentDescription();

    public abstract boolean getHasUsage();

    /**
     * Called from the constructor before the subclass's own field initializers run, so the
     * returned id must not depend on subclass fields. The layout must contain an ArcProgressView
     * with id usageArcView.
     */
    public abstract int getLayoutResId();

    /**
     * Reached through ArcBaseViewListener when the arc's animator starts.
     */
    public abstract void onAnimationStarted();

    /**
     * Reached through ArcBaseViewListener.onLimitExceeded, which ArcProgressRunnable fires at most
     * once per run when progress passes the limit.
     */
    public abstract void onOverageReached();

    /**
     * Receives the scaled progress and the limit minus that progress; a negative second value
     * means the limit has been passed.
     */
    public abstract void onProgressUpdated(float f, float f2);

    public abstract void setAccessibilityContentDescription(String str);

    public abstract void setHasUsage(boolean z);

    public abstract void setUsageUnlimited(boolean z);

    public UsageArcLayout(Context context, AttributeSet attributeSet) {
        // Delegates with defStyleAttr 0, which means no default style attribute is looked up.
        this(context, attributeSet, 0);
    }

    public UsageArcLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated views to this layout, so the findViewById below can
        // find the arc among them.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        View findViewById = findViewById(R.id.usageArcView);
        // Fails with this message if the layout lacks usageArcView. A view of another type fails
        // at the cast below with ClassCastException instead.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.usageArcView)");
        ArcProgressView arcProgressView2 = (ArcProgressView) findViewById;
        this.arcProgressView = arcProgressView2;
        // Routes the arc's animation events to this layout's abstract hooks.
        arcProgressView2.setAnimationListener(new ArcBaseViewListener(this));
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        // The superclass measures the children first; the override then changes only this layout's
        // own reported size.
        super.onMeasure(i, i2);
        // Every pass is adjusted, so relayouts keep the square shape. The spec sizes are compared;
        // when the width is the smaller, both sides take it.
        if (View.MeasureSpec.getSize(i) < View.MeasureSpec.getSize(i2)) {
            // A 300 by 500 spec gives 300 by 300. A 500 by 300 spec keeps the superclass
            // measurement unchanged.
            int size = View.MeasureSpec.getSize(i);
            setMeasuredDimension(size, size);
        }
    }

    @Override // androidx.constraintlayout.widget.ConstraintLayout, android.view.View
    public void onSizeChanged(int i, int i2, int i4, int i5) {
        super.onSizeChanged(i, i2, i4, i5);
        // A size change redraws now and schedules a fresh measure and layout pass for this view
        // and its children.
        invalidate();
        requestLayout();
    }

    /**
     * Reads the thickness straight from the arc; this layout caches nothing, as with every
     * accessor below.
     */
    public float getThickness() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getThickness();
        }
        // If Intrinsics.throwUninitializedPropertyAccessException returns, "throw null" raises a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setThickness(float f) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setThickness(f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public int getProgressColor() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getProgressColor();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setProgressColor(int color) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setProgressColor(color);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public int getOverageColor() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getOverageColor();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setOverageColor(int color) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setOverageColor(color);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public int getBorderColor() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getBorderColor();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setBorderColor(int color) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setBorderColor(color);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public float getBorderThickness() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getBorderThickness();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setBorderThickness(float f) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setBorderThickness(f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public int getUnusedTrafficColor() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getUnusedTrafficColor();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    /**
     * Color ints pass through as given; this layout does no alpha or range check.
     */
    public void setUnusedTrafficColor(int color) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setUnusedTrafficColor(color);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public float getSweepAngle() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getSweepAngle();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setSweepAngle(float f) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setSweepAngle(f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    /**
     * The same value ArcAnimatorUpdateListener multiplies by the animated fraction on each frame.
     */
    public float getProgress() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getProgress();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setProgress(float f) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setProgress(f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    public long getAnimationDuration() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getAnimationDuration();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public void setAnimationDuration(long j) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setAnimationDuration(j);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }

    /**
     * This layout offers no setter for overage or hasOverage; both are only read from the arc.
     */
    public float getOverage() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getOverage();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    public boolean getHasOverage() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getHasOverage();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    /**
     * ArcProgressRunnable subtracts the scaled progress from the arc's limit. A limit of 1.0 with
     * progress 1.2 yields -0.2 and leads to onOverageReached.
     */
    public float getProgressLimit() {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            return arcProgressView2.getProgressLimit();
        }
        Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
        throw null;
    }

    /**
     * A new limit affects ArcProgressRunnable checks already posted, because each reads the limit
     * when it runs rather than when it was queued.
     */
    public void setProgressLimit(float f) {
        ArcProgressView arcProgressView2 = this.arcProgressView;
        if (arcProgressView2 != null) {
            arcProgressView2.setProgressLimit(f);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arcProgressArcView");
            throw null;
        }
    }
}
