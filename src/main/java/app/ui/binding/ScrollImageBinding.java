/*
 * Holds a ScrollView root with two image views and a text view in public final fields, and getRoot
 * returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView currentBalanceTextView;

    @NonNull
    public final ImageView imageButton;

    /**
     * errorImageView becomes imageView, errorTextView becomes currentBalanceTextView, and the
     * ImageView parameter wevHybridRefreshLayout becomes imageButton. The ScrollView parameter
     * named imageView is a separate argument from rootView and is not the imageView field.
     */
    public ScrollImageBinding(@NonNull ScrollView rootView, @NonNull Button retryButton,
            @NonNull ImageView errorImageView,
            @NonNull TextView errorTextView,
            @NonNull TextView progressbar,
            @NonNull ScrollView imageView,
            @NonNull Button nonCMSPrimaryButton,
            @NonNull ImageView wevHybridRefreshLayout) {
        this.rootView = rootView;
        this.imageView = errorImageView;
        this.currentBalanceTextView = errorTextView;
        this.imageButton = wevHybridRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
