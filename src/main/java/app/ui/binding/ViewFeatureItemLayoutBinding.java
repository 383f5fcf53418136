/*
 * Keeps an item layout's root, three image views, a divider view and three text views. There is no
 * bind, so all ten views come through the constructor; the maxEftLimit text view and the guideline
 * are taken but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ViewFeatureItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewB;

    @NonNull
    public final ImageView imageViewA;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewC;

    @NonNull
    public final TextView textViewA;

    @NonNull
    public final TextView textViewB;

    /**
     * The assignments set the mapping: tvEftLogo fills imageView, cornerLayout fills dividerView,
     * arrowRightImage fills imageViewA and arrowLeftImage fills imageViewB. titleText, progressbar
     * and paymentPendingBlockedText fill textViewA, textViewB and textViewC, in that order.
     */
    public ViewFeatureItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
        this.imageView = tvEftLogo;
        this.dividerView = cornerLayout;
        this.imageViewA = arrowRightImage;
        this.imageViewB = arrowLeftImage;
        this.textViewA = titleText;
        this.textViewB = progressbar;
        this.textViewC = paymentPendingBlockedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
