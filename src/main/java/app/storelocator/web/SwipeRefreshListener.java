/*
 * Handles pull-to-refresh on the store locator by showing the spinner and reloading the store
 * locator URL from resources, all wrapped in a click trace.
 */
package app.storelocator.web;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SwipeWebBinding;

import ca.mellevel.garnerel.mypcmobile.R;

import lib.tracing.FragmentClickTracer;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final SwipeWebBinding viewBinding;
	public final RefreshViewHolder viewModel;

	public SwipeRefreshListener(SwipeWebBinding viewBinding, RefreshViewHolder viewModel) {
		this.viewBinding = viewBinding;
		this.viewModel = viewModel;
	}

	@Override
	public final void onRefresh() {
		FragmentClickTracer.ClickAction trace = FragmentClickTracer.ClickAction.SwipeToRefresh;
		FragmentClickTracer.startClick(
				trace,
				trace.toString()
		);

		// endClick sits in finally so the trace started above is closed even if starting the
		// spinner or loading the URL throws.
		try {
			viewModel.startRefreshing();
			WebView webView = viewBinding.storelLocatorWebView;
			ViewGroup root = viewBinding.root;
			webView.loadUrl(root.getContext().getString(R.string.url_store_locator));
		} finally {
			FragmentClickTracer.endClick(trace);
		}
	}
}
