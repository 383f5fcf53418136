/*
 * Listener for an ArcProgressView that tracks whether its animation is running and ignores
 * progress updates.
 */
package app.weltetro.arc;

import ca.evtara.nmf.ui.view.weltetro.ArcProgressView;

public final class ArcProgressViewListener implements ArcAnimationListener {
    public final ArcProgressView view;

    public ArcProgressViewListener(ArcProgressView arcProgressView) {
        this.view = arcProgressView;
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onProgressUpdated(float f, float f2) {
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onAnimationStarted() {
        this.view.setAnimationRunning(true);
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onLimitExceeded() {
        // Sets the same flag ArcProgressRunnable checks, so the limit event does not repeat until
        // ArcAnimatorListener clears the flag at the next start.
        this.view.animationPending = true;
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onAnimationEnded() {
        this.view.setAnimationRunning(false);
    }
}
