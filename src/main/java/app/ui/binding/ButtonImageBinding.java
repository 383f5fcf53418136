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
 * The footer and top guidelines are taken but not stored.
 */
public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView screenIconImageView;

    @NonNull
    public final TextView secondaryTextView;

    @NonNull
    public final TextView titleTextView;

    public ButtonImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button continueButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull TextView titleTextView,
            @NonNull TextView descriptionTextView,
            @NonNull Guideline footerGuideline,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        // screenIconImageView holds the argument named imageView, and secondaryTextView holds
        // descriptionTextView. The title and description are both TextViews, so swapping them at a
        // call site compiles.
        this.screenIconImageView = imageView;
        this.titleTextView = titleTextView;
        this.secondaryTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
