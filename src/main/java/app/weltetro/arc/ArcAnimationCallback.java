/*
 * Callback with a single notification that an animation has finished.
 */
package app.weltetro.arc;

public interface ArcAnimationCallback {
    void onAnimationFinished();
}
