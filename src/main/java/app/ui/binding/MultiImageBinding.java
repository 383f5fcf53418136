/*
 * Holds a ConstraintLayout screen with a button, several image views and three inner
 * ConstraintLayouts, one of them the button tile. The constructor takes fourteen arguments and
 * stores nine of them, the root included, in final fields. getRoot returns that root.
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

public final class MultiImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ConstraintLayout buttonTileLayout;

    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    /**
     * The image and layout fields take positional arguments: prepaidLayout becomes layoutA,
     * contentLayout becomes layoutB, leafImageView becomes imageC, prepaidImageView becomes iconA
     * and prepaidGreenImageView becomes iconB. iconImageView, both text views and both guidelines
     * are required but not held.
     */
    public MultiImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull Button button, @NonNull Guideline guideline, @NonNull Guideline guidelineVertical,
            @NonNull ConstraintLayout prepaidLayout, @NonNull TextView planTypeTextView,
            @NonNull ImageView iconImageView, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView leafImageView, @NonNull ConstraintLayout buttonTileLayout,
            @NonNull ImageView prepaidImageView, @NonNull ImageView prepaidGreenImageView,
            @NonNull TextView buttonTitleTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.layoutA = prepaidLayout;
        this.layoutB = contentLayout;
        this.imageC = leafImageView;
        this.buttonTileLayout = buttonTileLayout;
        this.iconA = prepaidImageView;
        this.iconB = prepaidGreenImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
