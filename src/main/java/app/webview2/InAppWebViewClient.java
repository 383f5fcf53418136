/*
 * Keeps navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops the default handling.
 */
package app.webview2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
