/*
 * Holds a message layout's root ConstraintLayout and four of its child views (a button, an image
 * and two text views), set once by the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a message with an icon and a button.
 */
public final class IconMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button callbackActionButton;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final TextView errorTitleTextView;

    @NonNull
    public final TextView errorMsgDetails1TextView;

    /**
     * By position, confirmBtn becomes callbackActionButton, iconImg becomes errorImageView,
     * subtitleTxt becomes errorMsgDetails1TextView and titleTxt becomes errorTitleTextView; the
     * two Guidelines are not stored. The two TextViews are adjacent, so swapping them swaps the
     * title and the details.
     */
    public IconMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button confirmBtn,
            @NonNull ImageView iconImg,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Guideline rightGuideline,
            @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.callbackActionButton = confirmBtn;
        this.errorImageView = iconImg;
        this.errorMsgDetails1TextView = subtitleTxt;
        this.errorTitleTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
