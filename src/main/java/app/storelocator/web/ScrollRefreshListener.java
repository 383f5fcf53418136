package app.storelocator.web;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.SwipeWebBinding;

public final class ScrollRefreshListener implements ViewTreeObserver.OnScrollChangedListener {

	public final SwipeWebBinding viewBinding;

	public ScrollRefreshListener(SwipeWebBinding viewBinding, RefreshViewHolder viewModel) {
		this.viewBinding = viewBinding;
	}

	/**
	 * This is the Listener of Scroll up and down to make sure
	 * when the users are scrolling the webpage they wont be triggering the SwipeRefreshListener
	 */
	@Override
	public final void onScrollChanged() {
		// Runs on each scroll change, so the enabled state tracks the WebView's scroll offset.
		SwipeRefreshLayout swipeRefresh = viewBinding.swiperefresh;
		WebView storeLocator = viewBinding.storelLocatorWebView;
		// At 0 the page is at its top, so a downward swipe refreshes instead of scrolling.
		swipeRefresh.setEnabled(storeLocator.getScrollY() == 0);
	}
}
