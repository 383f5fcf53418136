/*
 * Bridges an Animator's lifecycle to the ArcProgressView's own animation listener. Start and end
 * are forwarded; cancel and repeat are ignored.
 */
package app.weltetro.arc;

import android.animation.Animator;

import ca.evtara.nmf.ui.view.weltetro.ArcProgressView;

public final class ArcAnimatorListener implements Animator.AnimatorListener {
    public final ArcProgressView view;

    public ArcAnimatorListener(ArcProgressView arcProgressView) {
        this.view = arcProgressView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        // Clearing animationPending first rearms ArcProgressRunnable's once-per-run limit check
        // before the new run reports any progress.
        this.view.animationPending = false;
        this.view.getAnimationListener().onAnimationStarted();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.view.getAnimationListener().onAnimationEnded();
    }
}
