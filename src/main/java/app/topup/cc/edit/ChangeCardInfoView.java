/*
 * Adds the two outcome callbacks that ChangeCardInfoPresenter reports through.
 */
package app.topup.cc.edit;

import app.nsi.login.TopUpHost;

public interface ChangeCardInfoView extends TopUpHost {
    void showError();

    void onUpdateSuccess();
}
