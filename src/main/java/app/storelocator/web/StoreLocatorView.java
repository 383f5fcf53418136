package app.storelocator.web;

import app.nsi.login.TopUpHost;

/**
 * The store locator screen's contract: TopUpHost plus the pull-to-refresh spinner.
 */
public interface StoreLocatorView extends TopUpHost {
    void startRefreshing();

    void stopRefreshing();

    void navigateBack();
}
