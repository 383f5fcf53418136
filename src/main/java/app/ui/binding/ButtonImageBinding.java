/*
 * Keeps references to an error-style screen built on a ConstraintLayout, with an action button, an
 * inner layout, an image and two text views. The constructor copies its arguments into public
 * final fields and does no lookup itself, so the caller must supply every view. getRoot returns
 * the root field.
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

public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button errorActionButton;

    @NonNull
    public final ConstraintLayout errorGenericViewLayout;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final TextView errorTitleTextView;

    @NonNull
    public final TextView errorMessageTextView;

    /**
     * titleTextView fills errorMessageTextView and descriptionTextView fills errorTitleTextView,
     * so callers should set text through the field names. The two Guideline arguments are required
     * but not held.
     */
    public ButtonImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button continueButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull TextView titleTextView,
            @NonNull TextView descriptionTextView,
            @NonNull Guideline footerGuideline,
            @NonNull Guideline topGuideline) {
        this.root = rootView;
        this.errorActionButton = continueButton;
        this.errorGenericViewLayout = contentLayout;
        this.errorImageView = imageView;
        this.errorMessageTextView = titleTextView;
        this.errorTitleTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
