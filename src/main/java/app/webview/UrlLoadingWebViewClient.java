package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient to override loading additional pages in this WebView
 */
public final class UrlLoadingWebViewClient extends WebViewClient {
    /**
     * Override open any urls in this WebView
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Loads the requested URL into this same view instead of handing it to another app.
        view.loadUrl(request.getUrl()
                .toString());
        return true;
    }
}
