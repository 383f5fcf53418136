/*
 * Drives one frame of the arc animation: it scales the view's sweep angle and progress by the
 * animated fraction, queues a progress report and redraws.
 */
package app.weltetro.arc;

import android.animation.ValueAnimator;
import android.os.Handler;

import ca.evtara.nmf.ui.view.weltetro.ArcProgressView;

public final class ArcAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ArcProgressView view;

    public ArcAnimatorUpdateListener(ArcProgressView arcProgressView) {
        this.view = arcProgressView;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArcProgressView arcProgressView = this.view;
        // At a fraction of 0.5 with a target sweep of 240, the displayed sweep becomes 120.
        arcProgressView.displayedSweepAngle = arcProgressView.getCurrentUsageSweepAngle$nmf_ui_debug() * valueAnimator.getAnimatedFraction();
        ArcProgressView arcProgressView2 = this.view;
        float progress = arcProgressView2.getProgress() * valueAnimator.getAnimatedFraction();
        if (!arcProgressView2.usageUnlimited) {
            // The report runs 5 ms later on a Handler bound to the current thread's looper.
            // Unlimited usage skips it.
            new Handler().postDelayed(new ArcProgressRunnable(arcProgressView2, progress), 5);
        }
        this.view.invalidate();
    }
}
