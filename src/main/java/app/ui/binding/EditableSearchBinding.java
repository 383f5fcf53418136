package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.EditTextView;

/**
 * View binding for a layout with an editable text input.
 */
public final class EditableSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView fifthImageView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final EditTextView editTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View dividerView;

    /**
     * Mapping is by position. The first through fifth ImageView fields take arrowImage,
     * clearImage, searchImage, titleTxt and btn. closeButton takes clearSearchBtn and clearButton
     * takes searchTxt, an ImageButton. dividerView takes waitingForServer. Five ImageViews and two
     * ImageButtons share types, so a misordered call compiles.
     */
    public EditableSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImage,
            @NonNull ImageView clearImage,
            @NonNull ImageButton clearSearchBtn,
            @NonNull EditTextView editText,
            @NonNull ImageView searchImage,
            @NonNull TextView titleTextInput,
            @NonNull LinearLayout searchLayout,
            @NonNull ImageButton searchTxt,
            @NonNull ImageView titleTxt,
            @NonNull TextView hintTxt,
            @NonNull View waitingForServer,
            @NonNull ImageView btn) {
        this.rootView = rootView;
        this.firstImageView = arrowImage;
        this.secondImageView = clearImage;
        this.closeButton = clearSearchBtn;
        this.editTextView = editText;
        this.thirdImageView = searchImage;
        this.titleTextView = titleTextInput;
        this.containerLayout = searchLayout;
        this.clearButton = searchTxt;
        this.fourthImageView = titleTxt;
        this.hintTextView = hintTxt;
        this.dividerView = waitingForServer;
        this.fifthImageView = btn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
