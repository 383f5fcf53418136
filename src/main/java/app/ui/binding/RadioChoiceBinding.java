/*
 * Keeps a radio choice row's root ConstraintLayout together with an inner ConstraintLayout, a
 * RadioButton and a title TextView as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a radio button choice row.
 */
public final class RadioChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RadioButton optionRadioButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * All four arguments are stored: bgView becomes contentLayout, consentRadioButton becomes
     * optionRadioButton and titleTxt becomes titleTextView. rootView and bgView share a type, so
     * their order matters.
     */
    public RadioChoiceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgView,
            @NonNull RadioButton consentRadioButton,
            @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.contentLayout = bgView;
        this.optionRadioButton = consentRadioButton;
        this.titleTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
