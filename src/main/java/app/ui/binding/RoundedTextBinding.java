/*
 * Holds a row on a ConstraintLayout with a rounded device image and four text views in public
 * final fields. The root field is named root, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundedTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView deviceImageView;

    @NonNull
    public final TextView valueSimNumberTextView;

    @NonNull
    public final TextView valueNetworkTextView;

    @NonNull
    public final TextView deviceNameTextView;

    @NonNull
    public final TextView phoneNumberTextView;

    /**
     * avatarImage becomes deviceImageView, titleTextView becomes deviceNameTextView,
     * messageTextView becomes phoneNumberTextView, nameTextView becomes valueNetworkTextView and
     * secondaryTextView becomes valueSimNumberTextView. The separator, dateBBTextView and
     * idBBTextView are required but not held.
     */
    public RoundedTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull View listItemSeparator,
            @NonNull RoundedImageView avatarImage,
            @NonNull TextView titleTextView,
            @NonNull TextView messageTextView,
            @NonNull TextView dateBBTextView,
            @NonNull TextView idBBTextView,
            @NonNull TextView nameTextView,
            @NonNull TextView secondaryTextView) {
        this.root = rootView;
        this.deviceImageView = avatarImage;
        this.deviceNameTextView = titleTextView;
        this.phoneNumberTextView = messageTextView;
        this.valueNetworkTextView = nameTextView;
        this.valueSimNumberTextView = secondaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
