package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for two text views with dividers.
 */
public final class TwoLineTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * titleTextView takes subtitleTxt and subtitleTextView takes titleTxt. footerView takes the
     * last argument, which is named subtitleTextView but typed View; it is not the
     * subtitleTextView field.
     */
    public TwoLineTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Guideline rightGuideline,
            @NonNull View dividerView,
            @NonNull View subtitleDivider,
            @NonNull Guideline startGuideline,
            @NonNull View subtitleTextView) {
        this.rootView = rootView;
        this.titleTextView = subtitleTxt;
        this.subtitleTextView = titleTxt;
        this.dividerView = dividerView;
        this.footerView = subtitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
