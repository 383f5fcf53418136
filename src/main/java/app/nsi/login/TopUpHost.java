package app.nsi.login;

import android.content.Context;
import android.view.ViewGroup;

import app.bankform.error.ActionCallbacks;
import app.bankform.error.ErrorMessageView;

/**
 * Host surface for the top-up and NSI login screens: it exposes context, root view and loader,
 * show and hide pairs for loading, progress and shimmer, keyboard hiding, and error, dialog and
 * session-expired displays. ActionCallback carries the primary and secondary actions for
 * showErrorView, showError and showDialog.
 */
public interface TopUpHost {
    ActionCallbacks getLoader();

    Context getContext();

    ViewGroup getRootView();

    void attachPresenter(NsiLoginPresenter nsiLoginPresenter);

    void hideKeyboard();

    void hideLoading();

    void hideProgress();

    void hideShimmer();

    void onResumed();

    <T> void setPresenter(T presenter);

    /**
     * One overload takes a code string; the other, below, takes title, message and button string
     * resource ids.
     */
    void showErrorDialog(String code);

    void setContentLayout(int layoutId);

    void showProgress();

    void showSessionExpiredWithLogout();

    void showSessionExpired();

    void showShimmer();

    void showErrorDialog(int titleRes, int messageRes, int buttonRes);

    /**
     * Same actions as TopUpNavigator.reportError; the callback supplies the primary and
     * secondary actions.
     */
    void showErrorView(ErrorMessageView.ErrorType errorType, ActionCallback retryCallback, String actionElement, String applicationId, String flowTracking);

    void showLoading();

    void showError(ActionCallback callback);

    void showDialog(int titleRes, int messageRes, int buttonRes, ActionCallback callback);
}
