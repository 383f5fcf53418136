/*
 * Maps each connectivity outcome onto the presenter's view contract, and on proceed starts the
 * force-upgrade check through its nsiManager with a LoginCallbackAdapter bound to the same
 * presenter.
 */
package app.splash;

/**
 * Handles the connectivity check outcome for the network state presenter.
 */
public final class ConnectivityListenerAdapter implements LoginPresenter.ConnectivityListener {

    public final NetworkStatePresenter view;

    public ConnectivityListenerAdapter(NetworkStatePresenter view) {
        this.view = view;
    }

    public void onOnline() {
        view.viewContract.openNotPcSimScreen();
    }

    public void onOffline() {
        view.viewContract.showEnableDataDialog();
    }

    public void onProceed() {
        view.nsiManager.checkForceUpgrade(new LoginCallbackAdapter(view));
    }
}
