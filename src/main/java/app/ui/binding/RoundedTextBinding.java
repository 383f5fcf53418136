package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * listItemSeparator, dateBBTextView and idBBTextView are taken but not stored.
 */
public final class RoundedTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView tertiaryTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView informalTextView;

    public RoundedTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull View listItemSeparator,
            @NonNull RoundedImageView avatarImage,
            @NonNull TextView titleTextView,
            @NonNull TextView messageTextView,
            @NonNull TextView dateBBTextView,
            @NonNull TextView idBBTextView,
            @NonNull TextView nameTextView,
            @NonNull TextView secondaryTextView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleTextView = titleTextView;
        // informalTextView holds messageTextView, and tertiaryTextView holds nameTextView. Six
        // arguments are TextViews, so position alone decides the field.
        this.informalTextView = messageTextView;
        this.tertiaryTextView = nameTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
