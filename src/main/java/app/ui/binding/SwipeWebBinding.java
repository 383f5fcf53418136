/*
 * Holds a SwipeRefreshLayout root, a second SwipeRefreshLayout, a ShortHeaderTopbar and a WebView
 * in public final fields. getRoot returns the root field.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

import androidx.viewbinding.ViewBinding;

public final class SwipeWebBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final ShortHeaderTopbar topbar;

    @NonNull
    public final WebView storelLocatorWebView;

    /**
     * eligibilityWebView fills storelLocatorWebView, eligibilityHybridSwipeRefreshLayout fills
     * swiperefresh and compactColumnNavigationBar fills topbar. root and swiperefresh come from
     * separate arguments.
     */
    public SwipeWebBinding(@NonNull SwipeRefreshLayout rootView, @NonNull WebView eligibilityWebView,
            @NonNull SwipeRefreshLayout eligibilityHybridSwipeRefreshLayout,
            @NonNull ShortHeaderTopbar compactColumnNavigationBar) {
        this.root = rootView;
        this.storelLocatorWebView = eligibilityWebView;
        this.swiperefresh = eligibilityHybridSwipeRefreshLayout;
        this.topbar = compactColumnNavigationBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
