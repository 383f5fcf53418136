/*
 * Keeps a single-input form's root ConstraintLayout, a TextBox input, a primary Button and one
 * TextView as final fields. The root is exposed as root and returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.TextBox;

/**
 * View binding for a form with a single text box.
 */
public final class SingleInputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextBox inputTextBox;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView currentBalanceTextView;

    /**
     * Ten views arrive by position. Of the two Buttons, searchBtn (fifth) becomes primaryButton
     * and backBtn (seventh) is not stored. The TextBox is the last argument.
     */
    public SingleInputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View bottomBackground,
            @NonNull TextView titleTxt,
            @NonNull Guideline leftGuideline,
            @NonNull Button searchBtn,
            @NonNull Guideline rightGuideline,
            @NonNull Button backBtn,
            @NonNull TextView infoTxt,
            @NonNull View topBackground,
            @NonNull TextBox searchEditText) {
        this.root = rootView;
        // currentBalanceTextView holds the TextView passed as titleTxt, not infoTxt.
        this.currentBalanceTextView = titleTxt;
        this.primaryButton = searchBtn;
        this.inputTextBox = searchEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
