package app.elmelin.cancel;

import app.nsi.login.TopUpNavigator;

/**
 * Message area for cancel results: error, success, plain text or hidden.
 */
public interface CancelMessageView extends TopUpNavigator {
    void showError(String title, String description);

    void showSuccess(String title, String description);

    void showMessage(String descriptionText);

    void hideMessage();

}
