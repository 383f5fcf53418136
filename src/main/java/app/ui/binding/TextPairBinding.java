/*
 * Holds a root typed as View and one text view, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView elmeLinDetailsTextView;

    /**
     * itemTitleTextView becomes elmeLinDetailsTextView. The image view and messagesCountTextView
     * are required but not held.
     */
    public TextPairBinding(@NonNull View rootView, @NonNull TextView itemTitleTextView,
            @NonNull ImageView previewMessagesImageView,
            @NonNull TextView messagesCountTextView) {
        this.rootView = rootView;
        this.elmeLinDetailsTextView = itemTitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
