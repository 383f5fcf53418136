/*
 * Keeps a scrolling two-button layout's ScrollView root and its two Buttons as final fields set
 * once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a scrolling layout with two buttons.
 */
public final class TwoButtonScrollBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * newProfileBtn, the third argument, becomes firstButton and profileBtn, the sixth, becomes
     * secondButton; the guidelines, text views, image and plain View are taken but not stored.
     */
    public TwoButtonScrollBinding(
            @NonNull ScrollView rootView,
            @NonNull Guideline leftGuideline,
            @NonNull Button newProfileBtn,
            @NonNull TextView subtitleTxt,
            @NonNull TextView titleTxt,
            @NonNull Button profileBtn,
            @NonNull Guideline rightGuideline,
            @NonNull ImageView topBg,
            @NonNull View topView) {
        this.rootView = rootView;
        this.firstButton = newProfileBtn;
        this.secondButton = profileBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
