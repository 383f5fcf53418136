package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a title, a web view and two buttons under one RelativeLayout. Every field is final and
 * assigned only in the constructor.
 */
public final class WebContentBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    public WebContentBinding2(@NonNull RelativeLayout rootView,
                              @NonNull Button primaryButton,
                              @NonNull Button secondaryButton,
                              @NonNull TextView titleText,
                              @NonNull WebView webView) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Returns the RelativeLayout passed as rootView, which callers attach to the screen.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
