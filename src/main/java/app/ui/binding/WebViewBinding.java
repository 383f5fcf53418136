/*
 * Holds a LinearLayout root with a ShortHeaderTopbar and a WebView in final fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShortHeaderTopbar topbar;

    @NonNull
    public final WebView privacyPolicyWebView;

    /**
     * eligibilityWebView becomes privacyPolicyWebView and shortHeaderTopbar becomes topbar.
     */
    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView eligibilityWebView,
            @NonNull ShortHeaderTopbar shortHeaderTopbar) {
        this.rootView = rootView;
        this.privacyPolicyWebView = eligibilityWebView;
        this.topbar = shortHeaderTopbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
