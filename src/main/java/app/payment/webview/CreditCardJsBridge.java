/*
 * Object exposed to the card page's JavaScript. The page reads the passkey and the card number
 * through it and reports the tokenization result back. On success and on failure, the static
 * CreditCardWebView.currentWebView is cleared first (when a view is attached), and the
 * communicator is called after that. Only methods annotated with JavascriptInterface can be called
 * from the page.
 */
package app.payment.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.network.util.UrlManager;

public final class CreditCardJsBridge {

    public final UrlManager sdkInstance;

    public Context context;

    public CreditCardWebView webView;

    public String passkey;

    public String creditCard;

    public CreditCardCommunicator communicator;

    @JavascriptInterface
    public final String getPasskey() {
        return this.passkey;
    }

    // card number without spaces
    @JavascriptInterface
    public final String getCreditCard() {
        // Removes spaces only, so "1234 5678" becomes "12345678". Dashes or other separators pass
        // through unchanged.
        return this.creditCard.replace(" ", "");
    }

    @JavascriptInterface
    public final void onTokenReceivedSuccess(String token) {
        if (this.webView != null) {
            CreditCardWebView.currentWebView = null;
        }
        // Android calls JavascriptInterface methods on a WebView background thread, so the
        // communicator runs off the main thread.
        this.communicator.onSuccess(token);
    }

    @JavascriptInterface
    public final void onTokenReceivedFailure(String error) {
        if (this.webView != null) {
            CreditCardWebView.currentWebView = null;
        }
        this.communicator.onFailure();
    }

    @JavascriptInterface
    public final void destroyWebViewMethod() {
        if (this.webView != null) {
            CreditCardWebView.currentWebView = null;
        }
    }

    public CreditCardJsBridge(Context context,
                              CreditCardCommunicator creditCardTokenizationCommunicator) {
        this.context = context;
        this.passkey = "";
        this.creditCard = "";
        this.communicator = creditCardTokenizationCommunicator;
        this.sdkInstance = UrlManager.Companion.getInstance(this.context);
    }
}
