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
 * View binding for a layout with two buttons.
 */
public final class TwoButtonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * firstButton takes bankAccountBtn, the first argument after the root, and secondButton takes
     * creditCareBtn, the fifth. Two Guidelines sit between them, and both buttons share a type.
     */
    public TwoButtonDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button bankAccountBtn,
            @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline,
            @NonNull Button creditCareBtn,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Guideline topGuideline,
            @NonNull ImageView topImg) {
        this.rootView = rootView;
        this.firstButton = bankAccountBtn;
        this.secondButton = creditCareBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
