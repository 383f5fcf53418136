package app.elmelin.conductor;

import app.nsi.login.TopUpPresenter;

/**
 * Presenter side of the flow: loading state, request failures and error visibility.
 */
public interface BankInfoPresenterContract extends TopUpPresenter {

    void setLoading(boolean loading);

    void onRequestFailed(int code);

    void enableError();

    void hideError();

}
