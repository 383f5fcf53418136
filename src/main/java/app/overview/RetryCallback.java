/*
 * Both error dialog actions reload the overview through the presenter's API manager and then call
 * the view's showRetryDialog, so the two buttons behave the same way.
 */
package app.overview;

import app.nsi.login.ActionCallback;

public final class RetryCallback implements ActionCallback {
    public final OverviewPresenter presenter;

    public RetryCallback(OverviewPresenter overviewPresenter) {
        this.presenter = overviewPresenter;
    }

    @Override // app.nsi.login.ActionCallback
    public void onSecondaryAction() {
        this.presenter.apiManager.loadOverview();
        this.presenter.overviewView.showRetryDialog();
    }

    @Override // app.nsi.login.ActionCallback
    public void onPrimaryAction() {
        this.presenter.apiManager.loadOverview();
        this.presenter.overviewView.showRetryDialog();
    }
}
