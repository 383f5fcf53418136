/*
 * Receives the outcome of the login that ErrorDialogHelper starts after a 401 or 403, carrying the
 * original callback, navigator and tracking strings. onOnline does nothing. onOffline either
 * reruns the original action or reports SessionExpired. The count behind that choice is
 * ErrorDialogHelper.sessionRetryCount, a static shared by every instance.
 */
package app.common.ui;

import app.bankform.error.ErrorMessageView;
import app.nsi.login.ActionCallback;
import app.nsi.login.TopUpNavigator;
import app.splash.LoginPresenter;

public final class SessionRetryCallback implements LoginPresenter.ConnectivityCallbacks {
    public final ActionCallback callback;
    public final TopUpNavigator navigator;
    public final String actionElement;
    public final String applicationId;
    public final String flowTracking;

    public SessionRetryCallback(ActionCallback callback, TopUpNavigator navigator, String actionElement, String applicationId, String flowTracking) {
        this.callback = callback;
        this.navigator = navigator;
        this.actionElement = actionElement;
        this.applicationId = applicationId;
        this.flowTracking = flowTracking;
    }

    @Override // app.splash.LoginPresenter.ConnectivityCallbacks
    public void onOnline() {
    }

    // Retries once; on the second attempt the session is reported as expired.
    @Override // app.splash.LoginPresenter.ConnectivityCallbacks
    public void onOffline() {
        // Example: starting from 0, the first call makes it 1 and runs onPrimaryAction. The next
        // call makes it 2, resets it to 0 and reports SessionExpired. Neither onOnline nor a new
        // instance resets it, so calls from different requests add up.
        ErrorDialogHelper.sessionRetryCount++;

        if (ErrorDialogHelper.sessionRetryCount < 2) {
            // A null callback skips the rerun, but the attempt still counts.
            if (callback != null) {
                callback.onPrimaryAction();
            }
        } else {
            ErrorDialogHelper.sessionRetryCount = 0;
            navigator.reportError(ErrorMessageView.ErrorType.SessionExpired, callback, actionElement, applicationId, flowTracking);
        }
    }
}
