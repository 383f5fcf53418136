/*
 * Keeps a simple message layout's root ConstraintLayout, its action Button and its message
 * TextView as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a message with an action button.
 */
public final class SimpleMessageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageTextView;

    /**
     * actionBtn becomes actionButton and messageTxt, the last argument, becomes messageTextView;
     * the two Guidelines between them are not stored.
     */
    public SimpleMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionBtn,
            @NonNull Guideline endGuideline,
            @NonNull Guideline startGuideline,
            @NonNull TextView messageTxt) {
        this.rootView = rootView;
        this.actionButton = actionBtn;
        this.messageTextView = messageTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
