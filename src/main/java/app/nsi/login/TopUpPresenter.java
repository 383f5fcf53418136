package app.nsi.login;

import app.ui.utils.base.BaseActivity;

/**
 * Activity chrome controls: show or hide the action bar and up arrow, set the topbar title, and
 * whiten then restore the status bar.
 */
public interface TopUpPresenter {
    BaseActivity getActivity();

    void hideActionBar();

    void showUpArrow();

    void whitenStatusBar();

    void setTitle(int titleRes, Integer contentDescriptionRes);

    void showActionBar();

    void hideUpArrow();

    void restoreStatusBarColor();
}
