/*
 * Callback with a single no-argument method, onComplete.
 */
package app.bankform.error;

public interface ActionCallback {
    void onComplete();
}
