package app.nsi.login;

import app.splash.LoginPresenter.ConnectivityCallbacks;
import app.bankform.error.ErrorMessageView;
import app.error.AppException;

import com.android.volley.VolleyError;

/**
 * Navigation and error reporting for the top-up flow: going back, handling Volley and app errors,
 * an error view with a retry callback, and an NSI login request.
 */
public interface TopUpNavigator {
    void handleVolleyError(VolleyError error);

    void navigateBack();

    void onRequestFailed(AppException appException, String message);

    void reportError(ErrorMessageView.ErrorType errorType, ActionCallback retryCallback, String title, String message, String actionText);

    void requestNsiLogin(ConnectivityCallbacks connectivityCallbacks);
}
