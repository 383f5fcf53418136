package app.splash;

import app.nsi.login.TopUpHost;

/**
 * Screen callbacks for the splash flow, in addition to TopUpHost.
 */
public interface SplashView extends TopUpHost {
    void onDismiss();

    void showLoading2();

    void hideLoading();

    void navigateNext();

    void showContent();

    void showDialog();

    void showError();

    void showLoading();

    void onRetry();
}
