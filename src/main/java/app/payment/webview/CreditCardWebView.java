/*
 * A WebView set up for the card tokenization page: zoom off, wide viewport, storage and JavaScript
 * on, and the given bridge registered. currentWebView is the static slot that the bridge clears on
 * success, on failure or on destroy.
 */
package app.payment.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class CreditCardWebView extends WebView {

    public static final Companion COMPANION = new Companion();

    public static CreditCardWebView currentWebView = null;

    public WebSettings settings;

    public static final class Companion {

        public Companion() {
        }
    }

    public CreditCardWebView(Context context,
                             CreditCardJsBridge creditCardTokenizationService) {
        super(context);
        WebSettings settings = getSettings();
        this.settings = settings;
        WebView.setWebContentsDebuggingEnabled(false);
        // -1 is MATCH_PARENT, so the view fills its parent in both width and height.
        setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        WebSettings webSettings = getSettings();
        this.settings = webSettings;
        webSettings.setDisplayZoomControls(false);
        this.settings.setBuiltInZoomControls(false);
        this.settings.setSupportZoom(false);
        this.settings.setUseWideViewPort(true);
        this.settings.setLoadWithOverviewMode(true);
        this.settings.setDatabaseEnabled(true);
        this.settings.setDomStorageEnabled(true);
        // JavaScript must be on for the page to call the bridge registered below.
        this.settings.setJavaScriptEnabled(true);
        this.settings.setSupportMultipleWindows(true);
        this.settings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.settings.setAllowFileAccess(true);
        // Color 0 is fully transparent, so the parent shows through until the page paints.
        setBackgroundColor(0);
        // software layer
        setLayerType(1, null);
        // the page reaches the bridge as "AndroidInterface"
        addJavascriptInterface(creditCardTokenizationService, "AndroidInterface");
    }
}
