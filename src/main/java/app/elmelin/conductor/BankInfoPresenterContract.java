/*
 * Adds exit dialog, subtitle and error display actions to the top-up presenter.
 */
package app.elmelin.conductor;

import app.nsi.login.TopUpPresenter;

public interface BankInfoPresenterContract extends TopUpPresenter {

    void showExitDialog(boolean loading);

    void updateSubtitle(int code);

    void showError();

    void hideError();

}
