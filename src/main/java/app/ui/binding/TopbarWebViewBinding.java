/*
 * Holds a LinearLayout root with a ShortHeaderTopbar and a WebView, each set once by the
 * constructor; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import ca.evtara.nmf.ui.view.ShortHeaderTopbar;

public final class TopbarWebViewBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootLayout;

    public final ShortHeaderTopbar topbar;

    public final WebView faqWebView;

    /**
     * The WebView argument comes before the topbar, the reverse of the field order.
     */
    public TopbarWebViewBinding(LinearLayout linearLayout,
            WebView webView, ShortHeaderTopbar shortHeaderTopbar) {
        this.rootLayout = linearLayout;
        this.faqWebView = webView;
        this.topbar = shortHeaderTopbar;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
