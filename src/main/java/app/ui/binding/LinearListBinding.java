/*
 * Holds a list row built on a ConstraintLayout with two image views, a LinearLayout and four text
 * views. All of them, including the root, are public final fields, and getRoot returns the same
 * root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkmarkImageView;

    @NonNull
    public final ImageView leftBeekFlagImageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView effectiveDateTextView;

    @NonNull
    public final TextView statusFeatureTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * displayNameIconImageView becomes checkmarkImageView and iconImageView becomes
     * leftBeekFlagImageView. displayNameTextView becomes effectiveDateTextView,
     * sneItemImageLeftTextView becomes statusFeatureTextView, sneItemImageRightTextImageView
     * becomes subtitleTextView and valueTextView becomes titleTextView. Only linearLayout keeps
     * its own name, and the two guidelines are not held.
     */
    public LinearListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView displayNameIconImageView,
            @NonNull LinearLayout linearLayout, @NonNull TextView displayNameTextView,
            @NonNull ImageView iconImageView, @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline, @NonNull TextView sneItemImageLeftTextView,
            @NonNull TextView sneItemImageRightTextImageView,
            @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.checkmarkImageView = displayNameIconImageView;
        this.linearLayout = linearLayout;
        this.effectiveDateTextView = displayNameTextView;
        this.leftBeekFlagImageView = iconImageView;
        this.statusFeatureTextView = sneItemImageLeftTextView;
        this.subtitleTextView = sneItemImageRightTextImageView;
        this.titleTextView = valueTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
