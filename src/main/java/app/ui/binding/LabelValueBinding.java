/*
 * Keeps a label–value row's root ConstraintLayout together with its label TextView, value TextView
 * and divider View as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a label and value pair with a divider.
 */
public final class LabelValueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * The arguments come in the order labelTxt, line, valueTxt. A TextView also fits the View
     * parameter, so passing them out of order can still compile. The two guidelines are not
     * stored.
     */
    public LabelValueBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelTxt,
            @NonNull View line,
            @NonNull TextView valueTxt,
            @NonNull Guideline guideline,
            @NonNull Guideline guideline2) {
        this.rootView = rootView;
        this.labelTextView = labelTxt;
        this.dividerView = line;
        this.valueTextView = valueTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
