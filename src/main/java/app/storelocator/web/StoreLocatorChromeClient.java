/*
 * Stops the store locator's refresh spinner once page progress passes 65 and records both
 * analytics actions, using the view model's loadingFinished flag so this happens at most once per
 * load.
 */
package app.storelocator.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.utils.AppUtils;

public final class StoreLocatorChromeClient extends WebChromeClient {

	public final StoreLocatorViewModel viewModel;

	public StoreLocatorChromeClient(StoreLocatorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress runs 0 to 100, so 66 is the first value that triggers and 65 does not; the web
		// view client resets the flag when it intercepts a link, re-arming this block.
		if (newProgress > 65) {
			if (!viewModel.loadingFinished) {
				viewModel.loadingFinished = true;
				viewModel.viewContract.stopRefreshing();
				AppUtils.recordAction(
						viewModel.actionTracker,
						"StoreLocator - fetch store locator", null);
				AppUtils.recordAction(
						viewModel.actionTracker,
						"StoreLocator - Search for store", null);
			}
		}
	}
}
