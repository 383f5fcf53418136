package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ImageTextGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowLeftImage;

    @NonNull
    public final ImageView arrowRightImage;

    @NonNull
    public final View cornerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView paymentPendingBlockedText;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView textView;

    /**
     * Four ImageViews and three TextViews share types, so argument position alone decides the
     * field each view lands in. arrowRightImage is passed before arrowLeftImage.
     */
    public ImageTextGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView tvEftLogo,
            @NonNull View cornerLayout,
            @NonNull TextView maxEftLimit,
            @NonNull Guideline centerGuideline,
            @NonNull ImageView arrowRightImage,
            @NonNull ImageView arrowLeftImage,
            @NonNull TextView titleText,
            @NonNull TextView progressbar,
            @NonNull TextView paymentPendingBlockedText) {
        this.rootView = rootView;
        // imageView holds tvEftLogo, titleTextView holds titleText, and textView holds the
        // TextView argument named progressbar. maxEftLimit and centerGuideline are dropped.
        this.imageView = tvEftLogo;
        this.cornerLayout = cornerLayout;
        this.arrowRightImage = arrowRightImage;
        this.arrowLeftImage = arrowLeftImage;
        this.titleTextView = titleText;
        this.textView = progressbar;
        this.paymentPendingBlockedText = paymentPendingBlockedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
