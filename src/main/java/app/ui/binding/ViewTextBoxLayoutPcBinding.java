/*
 * Holds direct references to the views of a text-box layout under one ConstraintLayout: a title, a
 * hint, an editable field, an underline, a row of images and two image buttons. The constructor
 * only stores the views it is handed, and getRoot gives back the ConstraintLayout so the layout
 * can be attached as a unit. Every field is final and non-null, so a binding cannot be re-pointed
 * after it is built.
 */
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
public final class ViewTextBoxLayoutPcBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView visaCreditCardIconImageView;

    @NonNull
    public final ImageView amexCreditCardIconImageView;

    @NonNull
    public final ImageView masterCreditCardIconImageView;

    @NonNull
    public final ImageView ccvImageView;

    @NonNull
    public final ImageView errorImageIV;

    @NonNull
    public final ImageButton infoImageButton;

    @NonNull
    public final ImageButton clearImageButton;

    @NonNull
    public final LinearLayout imagesLinearLayout;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final EditTextView editText;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final View underlineView;

    /**
     * Mapping is by position. The first through fifth ImageView fields take arrowImage,
     * clearImage, searchImage, titleTxt and btn. closeButton takes clearSearchBtn and clearButton
     * takes searchTxt, an ImageButton. dividerView takes waitingForServer. Five ImageViews and two
     * ImageButtons share types, so a misordered call compiles.
     */
    public ViewTextBoxLayoutPcBinding(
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
        // Each field takes the argument in the same position of the call, not the argument with
        // the matching name. For example, arrowImage is stored here and clearImage in
        // ccvImageView.
        this.amexCreditCardIconImageView = arrowImage;
        this.ccvImageView = clearImage;
        this.clearImageButton = clearSearchBtn;
        this.editText = editText;
        this.errorImageIV = searchImage;
        // titleTextInput is stored in hintTextView and hintTxt in titleTextView. Both are
        // TextViews, so swapping them at the call site still compiles.
        this.hintTextView = titleTextInput;
        // The LinearLayout is the only argument of its type, so a misplaced one here fails to
        // compile, unlike the ImageView and ImageButton arguments.
        this.imagesLinearLayout = searchLayout;
        this.infoImageButton = searchTxt;
        this.masterCreditCardIconImageView = titleTxt;
        this.titleTextView = hintTxt;
        // underlineView is typed as a plain View, so any view passed in this position is accepted.
        this.underlineView = waitingForServer;
        this.visaCreditCardIconImageView = btn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
