/*
 * Keeps a radio option row's root ConstraintLayout, an inner ConstraintLayout, a RadioButton and
 * two TextViews as final fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a radio button option with two text views.
 */
public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout optionLayout;

    @NonNull
    public final RadioButton optionRadioButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * The RadioButton comes second, under the name bgView, and the inner layout comes third, as
     * container.
     */
    public RadioOptionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton bgView,
            @NonNull ConstraintLayout container,
            @NonNull TextView detailsTxt,
            @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.optionRadioButton = bgView;
        this.optionLayout = container;
        // The TextViews are stored crosswise: detailsTxt feeds titleTextView and titleTxt feeds
        // descriptionTextView. A caller passing details then title therefore gets the details text
        // in titleTextView.
        this.titleTextView = detailsTxt;
        this.descriptionTextView = titleTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
