package app.elmelin.cancel;

import app.nsi.login.TopUpNavigator;

/**
 * Presenter side of the manage screen: change, email confirmation and the alerts it tracks.
 */
public interface CancelMessageView extends TopUpNavigator {
    void showInvalidEmailAlert(String title, String description);

    void showEmailConfirmation(String title, String description);

    void onEmailConfirmed(String descriptionText);

    void onChangeClicked();

}
