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
    public final Button actionButton;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * actionButton takes confirmBtn. titleTextView takes subtitleTxt and subtitleTextView takes
     * titleTxt, so the fourth argument fills the title field and the fifth fills the subtitle
     * field.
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
        this.actionButton = confirmBtn;
        this.iconImageView = iconImg;
        this.titleTextView = subtitleTxt;
        this.subtitleTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
