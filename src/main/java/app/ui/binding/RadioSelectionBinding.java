/*
 * Keeps a radio selection row's root ConstraintLayout, an inner ConstraintLayout, a RadioButton
 * and a title TextView as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a radio button selection row.
 */
public final class RadioSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RadioButton optionRadioButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * Every argument is stored: bgView as contentLayout, the RadioButton named checkboxImage as
     * optionRadioButton, and consentTitleTxt as titleTextView. Both ConstraintLayouts share a
     * type, so rootView must come first.
     */
    public RadioSelectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgView,
            @NonNull RadioButton checkboxImage,
            @NonNull TextView consentTitleTxt) {
        this.rootView = rootView;
        this.contentLayout = bgView;
        this.optionRadioButton = checkboxImage;
        this.titleTextView = consentTitleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
