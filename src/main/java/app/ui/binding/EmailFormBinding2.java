/*
 * Wraps the email form's root LinearLayout so it can be handed around as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.elmelin.view.SectionHeaderView;
import ca.mellevel.garnerel.mypcmobile.view.ConfirmEmailTextBox;
import ca.mellevel.garnerel.mypcmobile.view.EmailTextBox;

public final class EmailFormBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Only rootView is assigned to a field, and getRoot returns that same object unchanged.
     */
    public EmailFormBinding2(@NonNull LinearLayout rootView,
                             @NonNull ConfirmEmailTextBox emailConfirmTextbox,
                             @NonNull SectionHeaderView sectionTitleSmall,
                             @NonNull EmailTextBox emailTextbox) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
