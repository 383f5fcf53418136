/*
 * Splash screen callbacks for loading, dialogs for upgrade, timeout and data or Wi-Fi, and
 * navigation.
 */
package app.splash;

import app.nsi.login.TopUpHost;

public interface SplashView extends TopUpHost {
    void showForceUpgradeDialog();

    void showTimeoutDialog();

    void hideLoading();

    void showWifiOnDataOffDialog();

    void showTurnOffWifiDialog();

    void openNotPcSimScreen();

    void openMainScreen();

    void showLoading();

    void showEnableDataDialog();
}
