/*
 * Holds a row on a ConstraintLayout with a rounded image and two text views in public final
 * fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ca.mellevel.garnerel.mypcmobile.view.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * messageTextView becomes titleView, profileImageView becomes avatarImage and dateTextView
     * becomes subtitleView. The guidelines and the separator view are required but not held.
     */
    public RoundedImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline leftGuideline,
            @NonNull View listItemSeparator,
            @NonNull TextView messageTextView,
            @NonNull RoundedImageView profileImageView,
            @NonNull TextView dateTextView,
            @NonNull Guideline rightGuideline) {
        this.rootView = rootView;
        this.titleView = messageTextView;
        this.avatarImage = profileImageView;
        this.subtitleView = dateTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
