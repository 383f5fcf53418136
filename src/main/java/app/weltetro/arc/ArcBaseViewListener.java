/*
 * Turns ArcAnimationListener events into a UsageArcLayout's abstract hooks. Start and progress
 * pass straight through, limit-exceeded becomes onOverageReached, and animation end is ignored.
 */
package app.weltetro.arc;

public final class ArcBaseViewListener implements ArcAnimationListener {
    public final UsageArcLayout arcListener;

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onAnimationEnded() {
    }

    public ArcBaseViewListener(UsageArcLayout usageArcLayout) {
        this.arcListener = usageArcLayout;
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onProgressUpdated(float f, float f2) {
        // The arguments are the scaled progress and the limit minus that progress, as computed by
        // ArcProgressRunnable.
        this.arcListener.onProgressUpdated(f, f2);
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onAnimationStarted() {
        this.arcListener.onAnimationStarted();
    }

    @Override // app.weltetro.arc.ArcAnimationListener
    public void onLimitExceeded() {
        this.arcListener.onOverageReached();
    }
}
