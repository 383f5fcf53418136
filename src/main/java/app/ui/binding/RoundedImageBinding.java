package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Both guidelines and the separator view are taken but not stored.
 */
public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView profileImageView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView titleTextView;

    public RoundedImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline leftGuideline,
            @NonNull View listItemSeparator,
            @NonNull TextView messageTextView,
            @NonNull RoundedImageView profileImageView,
            @NonNull TextView dateTextView,
            @NonNull Guideline rightGuideline) {
        this.rootView = rootView;
        // secondaryTextView holds messageTextView, and titleTextView holds dateTextView. Both are
        // TextViews, so only argument position decides which field each lands in.
        this.secondaryTextView = messageTextView;
        this.profileImageView = profileImageView;
        this.titleTextView = dateTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
