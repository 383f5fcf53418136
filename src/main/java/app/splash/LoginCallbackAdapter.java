/*
 * Relays force-upgrade results to the presenter it was built with: no upgrade goes on to
 * network-type detection, a required upgrade shows the force-upgrade dialog, failure only hides
 * loading, and errors go to reportVolleyError.
 */
package app.splash;

import com.android.volley.VolleyError;

/**
 * Forwards the force-upgrade check results to the network state presenter.
 */
public final class LoginCallbackAdapter implements LoginPresenter.AppVersionUpgradeCallbacks {

    public final NetworkStatePresenter view;

    public LoginCallbackAdapter(NetworkStatePresenter view) {
        this.view = view;
    }

    @Override
    public void onNoUpgrade() {
        view.detectNetworkType();
    }

    @Override
    public void onUpgradeRequired() {
        view.viewContract.showForceUpgradeDialog();
    }

    @Override
    public void onFailure() {
        view.viewContract.hideLoading();
    }

    @Override
    public void onError(VolleyError volleyError) {
        NetworkStatePresenter.reportVolleyError(view, volleyError);
    }
}
