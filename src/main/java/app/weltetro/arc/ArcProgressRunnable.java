/*
 * Reports one frame's progress to the view's listener. It signals at most once, until
 * animationPending is cleared, that progress passed the limit.
 */
package app.weltetro.arc;

import ca.evtara.nmf.ui.view.weltetro.ArcProgressView;

public final class ArcProgressRunnable implements Runnable {
    public final float progress;
    public final ArcProgressView view;

    public ArcProgressRunnable(ArcProgressView arcProgressView, float f) {
        this.view = arcProgressView;
        this.progress = f;
    }

    public final void run() {
        ArcAnimationListener animationListener = this.view.getAnimationListener();
        if (animationListener != null) {
            // This is the remaining headroom. A limit of 0.8 and progress of 0.9 give -0.1, which
            // triggers onLimitExceeded; progress of 0.5 gives 0.3 and only the update.
            float progressLimit = this.view.getProgressLimit() - this.progress;
            if (!this.view.animationPending && progressLimit < 0.0f) {
                this.view.animationPending = true;
                animationListener.onLimitExceeded();
            }
            animationListener.onProgressUpdated(this.progress, progressLimit);
        }
    }
}
