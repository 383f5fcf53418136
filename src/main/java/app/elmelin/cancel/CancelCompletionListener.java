/*
 * Implemented by CancelFragment; CancelPresenter calls navigateToOverview to leave the flow.
 */
package app.elmelin.cancel;

public interface CancelCompletionListener {
    void navigateToOverview();
}
