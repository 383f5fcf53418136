/*
 * Binds the view_webview layout, a RelativeLayout with a title, a terms WebView and agree and
 * cancel buttons, to typed fields. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id through RequiredViews.find and hands the results to the constructor. getRoot
 * returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ca.mellevel.garnerel.mypcmobile.R;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWebviewBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final Button cancelTermButton;

    @NonNull
    public final TextView dialogTextTitle;

    @NonNull
    public final WebView termsWebView;

    /**
     * primaryButton becomes agreeButton and secondaryButton becomes cancelTermButton.
     */
    public ViewWebviewBinding(@NonNull RelativeLayout rootView,
                              @NonNull Button primaryButton,
                              @NonNull Button secondaryButton,
                              @NonNull TextView titleText,
                              @NonNull WebView webView) {
        this.root = rootView;
        this.agreeButton = primaryButton;
        this.cancelTermButton = secondaryButton;
        this.dialogTextTitle = titleText;
        this.termsWebView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates view_webview and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static ViewWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than parent, so bind receives the RelativeLayout and attaching is done by hand. When
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views by id; the root must be a RelativeLayout. */
    @NonNull
    public static ViewWebviewBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless rootView is a RelativeLayout. The four lookups
        // run in constructor-argument order, so R.id.agreeButton fills agreeButton and
        // R.id.termsWebView fills termsWebView.
        return new ViewWebviewBinding((RelativeLayout) rootView,
                RequiredViews.find(rootView, R.id.agreeButton),
                RequiredViews.find(rootView, R.id.cancelTermButton),
                RequiredViews.find(rootView, R.id.dialogTextTitle),
                RequiredViews.find(rootView, R.id.termsWebView));
    }
}
