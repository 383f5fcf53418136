package app.storelocator.web;

import app.nsi.login.TopUpHost;

/**
 * Adds nothing to TopUpHost; it names the store locator screen's contract.
 */
public interface StoreLocatorView extends TopUpHost {
}
