/*
 * Shared state for the store locator web clients: the URL compared on errors, the view contract,
 * an action tracker, and the once-per-load loadingFinished flag.
 */
package app.storelocator.web;

import app.analytics.tracking2.DynatraceTracker;
import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;

public final class StoreLocatorViewModel extends NsiLoginPresenter implements TopUpNavigator {
	public String storeLocatorUrl;

	public final StoreLocatorView viewContract;
	public final DynatraceTracker actionTracker = new DynatraceTracker(null, 1);
	public boolean loadingFinished;

	public StoreLocatorViewModel(StoreLocatorView viewContract) {
		super(viewContract);

		this.viewContract = viewContract;
	}
}
