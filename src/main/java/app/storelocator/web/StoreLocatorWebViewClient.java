/*
 * Reacts to store locator page events: it stops the refresh spinner when a page finishes, records
 * an analytics action on load errors, and intercepts link navigation.
 */
package app.storelocator.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.utils.AppUtils;

public final class StoreLocatorWebViewClient extends WebViewClient {

	public final StoreLocatorViewModel viewModel;

	public StoreLocatorWebViewClient(StoreLocatorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		viewModel.viewContract.stopRefreshing();
		super.onPageFinished(view, url);
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(webview, request, error);

		if (request != null) {
			String originalWebLink = request.getUrl().toString();
			final String storeLocatorWebLink;
			// storeLocatorUrl must be set before an error arrives; an error on that exact URL
			// (ignoring case) is recorded as the initial fetch, and any other URL as a search.
			storeLocatorWebLink = viewModel.storeLocatorUrl;

			final String action;

			if (storeLocatorWebLink.equalsIgnoreCase(originalWebLink)) {
				action = "StoreLocator - fetch store locator";
				AppUtils.recordAction(viewModel.actionTracker, action, null);
			} else {
				action = "StoreLocator - Search for store";
				AppUtils.recordAction(viewModel.actionTracker, action, null);
			}
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Loads the link in this same WebView and returns true so the system does not also handle
		// it; clearing loadingFinished lets the Chrome client stop the spinner and record actions
		// again for the new page.
		view.loadUrl(request.getUrl().toString());
		viewModel.viewContract.navigateBack();
		viewModel.loadingFinished = false;
		return true;
	}
}
