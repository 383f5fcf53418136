/*
 * Navigation contract CancelPresenter implements, adding navigateToOverview to TopUpNavigator.
 */
package app.elmelin.cancel;

import app.nsi.login.TopUpNavigator;

public interface CancelNavigation extends TopUpNavigator {
    void navigateToOverview();
}
