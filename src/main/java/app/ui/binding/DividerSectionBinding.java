/*
 * Holds a divider section's root layout, button, title text, divider and footer layout in final
 * fields assigned once by the constructor, and getRoot returns the root ConstraintLayout for
 * ViewBinding callers. There is no bind method, so whoever constructs it must supply every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.evtara.nmf.ui.view.DividerView;

public final class DividerSectionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout footerLayout;

    public DividerSectionBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button button,
                                 @NonNull DividerView divider,
                                 @NonNull TextView titleText,
                                 @NonNull View divider2,
                                 @NonNull View footerTitle,
                                 @NonNull ConstraintLayout footerLayout) {
        this.root = rootView;
        this.button = button;
        this.titleText = titleText;
        // The divider field is assigned from the divider2 argument, a plain View, not from the
        // DividerView argument.
        this.divider = divider2;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
