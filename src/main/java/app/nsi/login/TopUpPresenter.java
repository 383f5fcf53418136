package app.nsi.login;

import app.ui.utils.base.BaseActivity;

/**
 * Screen-level contract, implemented by BaseTopUpView.
 */
public interface TopUpPresenter {
    BaseActivity getActivity();

    void hideBackButton();

    void hideToolbar();

    void onResume();

    void setTitle(int titleRes, Integer contentDescriptionRes);

    void showBackButton();

    void start();

    void stop();
}
