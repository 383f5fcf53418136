package app.nsi.login;

import app.splash.ConnectivityCallbacks;
import app.bankform.error.ErrorMessageView;
import app.error.AppException;

import q.a.b.v;

/**
 * Navigation and error-reporting callbacks for top-up flows, including error reports that can
 * retry.
 */
public interface TopUpNavigator {
    void handleVolleyError(v error);

    void navigateBack();

    void onRequestFailed(AppException appException, String message);

    void reportError(ErrorMessageView.ErrorType errorType, RetryCallback retryCallback, String title, String message, String actionText);

    void requestNsiLogin(ConnectivityCallbacks connectivityCallbacks);
}
