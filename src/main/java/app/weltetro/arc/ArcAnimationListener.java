/*
 * Receives arc animation start, end, limit-exceeded and progress-with-remaining-limit events.
 */
package app.weltetro.arc;

public interface ArcAnimationListener {
    void onAnimationEnded();

    void onAnimationStarted();

    void onLimitExceeded();

    void onProgressUpdated(float f, float f2);
}
