/*
 * Binds an e-mail entry form under a ScrollView root. inflate builds the view tree from a layout
 * resource and then calls bind; a caller that already has the tree can call bind directly. bind
 * looks up five ids, and the constructor keeps three of those views plus the root.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ca.mellevel.garnerel.mypcmobile.R;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.view.ConfirmEmailTextBox;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

/**
 * View binding for the e-mail entry form.
 */
public final class EmailFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ConfirmEmailTextBox confirmationEmailTextBox;

    @NonNull
    public final EmailTextBox emailEmailTextBox;

    @NonNull
    public final TextView accessibilityTextView;

    public EmailFormBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView confirmEmailHintTxt,
            @NonNull TextView messageTxt,
            @NonNull ConfirmEmailTextBox confirmEmailTxt,
            @NonNull EmailTextBox emailTxt,
            @NonNull TextView emailHintTxt) {
        this.rootView = rootView;
        // The second argument, named messageTxt here, is the view bind finds under
        // R.id.accessibilityTextView, so the field matches the id even though the parameter name
        // does not.
        this.accessibilityTextView = messageTxt;
        this.confirmationEmailTextBox = confirmEmailTxt;
        this.emailEmailTextBox = emailTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates dialog_elme_lin_cancel_layout and binds it; attaches it to parent when attachToParent is set. */
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // parent without adding the view. The addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_elme_lin_cancel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the views by id; the root must be a ScrollView. */
    @NonNull
    public static EmailFormBinding bind(@NonNull View rootView) {
        // Ids are matched to parameters by position, not by name: confirmEmailHintTextView fills
        // confirmEmailHintTxt and emailHintTextView fills emailHintTxt, and neither is stored. The
        // ScrollView cast is the first argument, so it is evaluated before any lookup.
        return new EmailFormBinding((ScrollView) rootView,
                RequiredViews.find(rootView, R.id.confirmEmailHintTextView),
                RequiredViews.find(rootView, R.id.accessibilityTextView),
                RequiredViews.find(rootView, R.id.confirmationEmailTextBox),
                RequiredViews.find(rootView, R.id.emailEmailTextBox),
                RequiredViews.find(rootView, R.id.emailHintTextView));
    }
}
