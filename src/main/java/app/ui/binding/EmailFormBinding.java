package app.ui.binding;

import android.view.View;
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
    public final ConfirmEmailTextBox confirmEmailTextBox;

    @NonNull
    public final EmailTextBox emailTextBox;

    @NonNull
    public final TextView messageTextView;

    /**
     * messageTextView takes messageTxt, the third argument. The two hint TextViews on either side
     * of it are required but not exposed, and all three are TextViews, so misordering compiles.
     */
    public EmailFormBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView confirmEmailHintTxt,
            @NonNull TextView messageTxt,
            @NonNull ConfirmEmailTextBox confirmEmailTxt,
            @NonNull EmailTextBox emailTxt,
            @NonNull TextView emailHintTxt) {
        this.rootView = rootView;
        this.messageTextView = messageTxt;
        this.confirmEmailTextBox = confirmEmailTxt;
        this.emailTextBox = emailTxt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
