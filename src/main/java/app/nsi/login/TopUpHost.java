package app.nsi.login;

import android.content.Context;
import android.view.ViewGroup;

import app.bankform.error.ActionCallbacks;
import app.bankform.error.ErrorMessageView;

/**
 * Host contract for a top-up screen: content, progress, errors, keyboard and retry controls.
 */
public interface TopUpHost {
    ActionCallbacks getActionCallbacks();

    Context getContext();

    ViewGroup getRootView();

    void hideContent();

    void hideError();

    void hideKeyboard();

    void hideProgress();

    void hideRetryButton();

    void setPresenter(NsiLoginPresenter nsiLoginPresenter);

    void setRetryCallback(RetryCallback retryCallback);

    void setSubtitle(String subtitle);

    void setTitleRes(int titleRes);

    void showContent();

    void showError();

    void showErrorDialog(int titleRes, int messageRes, int buttonRes);

    /**
     * Same actions as TopUpNavigator.reportError; the retry callback supplies the primary and
     * secondary actions.
     */
    void showErrorWithActions(ErrorMessageView.ErrorType errorType, RetryCallback retryCallback, String title, String message, String actionText);

    void showLoading();

    <T> void showMessage(T message);

    void showRetryButton();

    void showRetryErrorDialog(int titleRes, int messageRes, int buttonRes, RetryCallback retryCallback);
}
