/*
 * Holds direct references to a layout's root ConstraintLayout and three of its child views, so
 * callers can reach them without repeated lookups. getRoot hands back the same root the
 * constructor received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.BulletTextView;

/**
 * View binding for a layout with bullet text views.
 */
public final class BulletInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Takes sixteen views in a fixed positional order and keeps four of them. The separator
     * argument becomes separatorView. The argument named titleTextView fills titleTextView;
     * titleTxt and bulletTitleTxt do not. iconImageView fills its field; dropdownIcon does not.
     * Several arguments share a type, so a caller that swaps two TextViews or two ImageViews still
     * compiles but binds the wrong view.
     */
    public BulletInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline bottomGuideline,
            @NonNull BulletTextView bulletTextView,
            @NonNull TextView bulletTitleTxt,
            @NonNull View separator,
            @NonNull TextView titleDescriptionTextView,
            @NonNull TextView titleTextView,
            @NonNull ImageView dropdownIcon,
            @NonNull TextView titleTxt,
            @NonNull ImageView iconImageView,
            @NonNull Guideline rightGuideline,
            @NonNull Guideline endGuideline,
            @NonNull ConstraintLayout bulletGroup,
            @NonNull Guideline topGuideline,
            @NonNull TextView titleEnd,
            @NonNull BulletTextView secondBullet) {
        this.rootView = rootView;
        this.separatorView = separator;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
