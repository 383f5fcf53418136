/*
 * Holds a RelativeLayout root with an image, title and subtitle texts and a WebView, each assigned
 * once by the constructor; getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebContentBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView imageView;

    public final RelativeLayout rootLayout;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    public final WebView webView;

    /**
     * The first TextView argument becomes titleTextView and the second subtitleTextView; the
     * ConstraintLayout sits between the image and the texts in the argument order.
     */
    public WebContentBinding(RelativeLayout relativeLayout, ImageView imageView,
            ConstraintLayout constraintLayout, TextView textView,
            TextView textView2, WebView webView) {
        this.rootLayout = relativeLayout;
        this.imageView = imageView;
        this.titleTextView = textView;
        this.subtitleTextView = textView2;
        this.webView = webView;
    }

    @Override // ViewBinding
    public View getRoot() {
        return this.rootLayout;
    }
}
