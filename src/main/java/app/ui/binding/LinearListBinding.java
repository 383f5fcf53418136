package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Only the two guidelines are dropped. Every other argument is stored under its own name.
 */
public final class LinearListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView displayNameIconImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView displayNameTextView;

    @NonNull
    public final TextView sneItemImageLeftTextView;

    @NonNull
    public final TextView sneItemImageRightTextImageView;

    @NonNull
    public final TextView valueTextView;

    /**
     * displayNameIconImageView and iconImageView are both ImageViews, at positions 2 and 5. The
     * four TextViews also share a type, so a call site that mixes up positions still compiles.
     */
    public LinearListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView displayNameIconImageView,
            @NonNull LinearLayout linearLayout, @NonNull TextView displayNameTextView,
            @NonNull ImageView iconImageView, @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline, @NonNull TextView sneItemImageLeftTextView,
            @NonNull TextView sneItemImageRightTextImageView,
            @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.displayNameIconImageView = displayNameIconImageView;
        this.linearLayout = linearLayout;
        this.displayNameTextView = displayNameTextView;
        this.iconImageView = iconImageView;
        this.sneItemImageLeftTextView = sneItemImageLeftTextView;
        this.sneItemImageRightTextImageView = sneItemImageRightTextImageView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
