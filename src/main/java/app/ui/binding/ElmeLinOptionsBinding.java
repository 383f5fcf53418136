/*
 * Binds the automatic top-up options screen: a title, two MultilineRadioButton choices, their
 * RadioGroup, a continue button and two bottom views. bind looks these up in order and stops at
 * the first missing id. The constructor keeps only the root, the title, both radios and the
 * continue button as fields. The group and the bottom views must exist for binding to succeed, but
 * they are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton;

public final class ElmeLinOptionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button elmeLinOptionsContinueButton;

    @NonNull
    public final MultilineRadioButton automaticTopUpOptionsAllowanceRadio;

    @NonNull
    public final TextView automaticTopUpOptionsTitle;

    @NonNull
    public final MultilineRadioButton automaticTopUpOptionsAutomaticRadio;

    /**
     * Arguments arrive from bind in lookup order; allowanceRadioGroup, bottomBackgroundView and
     * bottomDividerView are accepted but not assigned.
     */
    public ElmeLinOptionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button continueButton,
            @NonNull MultilineRadioButton allowanceRadio,
            @NonNull RadioGroup allowanceRadioGroup,
            @NonNull MultilineRadioButton automaticRadio,
            @NonNull TextView titleView,
            @NonNull View bottomBackgroundView,
            @NonNull View bottomDividerView)

    {
        this.rootView = rootView;
        this.elmeLinOptionsContinueButton = continueButton;
        this.automaticTopUpOptionsAllowanceRadio = allowanceRadio;
        this.automaticTopUpOptionsAutomaticRadio = automaticRadio;
        this.automaticTopUpOptionsTitle = titleView;
    }

    @Override
    @NonNull

    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ElmeLinOptionsBinding bind(@NonNull View root) {
        // The id of the current lookup is kept so a missing view can be named in the error.
        int id;
        missingId:
        {
            // The continue button is checked first, so when several views are missing, the error
            // names it before any radio or the title.
            id = R.id.elmeLinOptionsContinueButton;
            Button continueButton = root.findViewById(id);

            if (continueButton == null) {
                break missingId;
            }

            id = R.id.automaticTopUpOptionsAllowanceRadio;
            MultilineRadioButton allowanceRadio = root.findViewById(id);
            if (allowanceRadio == null) {
                break missingId;
            }

            // Binding fails when the group is absent, even though the binding keeps no reference
            // to it.
            id = R.id.automaticTopUpOptionsAllowanceRadioGroup;
            RadioGroup allowanceRadioGroup = root.findViewById(id);
            if (allowanceRadioGroup == null) {
                break missingId;
            }

            id = R.id.automaticTopUpOptionsAutomaticRadio;
            MultilineRadioButton automaticRadio = root.findViewById(id);
            if (automaticRadio == null) {
                break missingId;
            }

            id = R.id.automaticTopUpOptionsTitle;
            TextView titleView = root.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.bottomBackgroundView;
            View bottomBackgroundView = root.findViewById(id);
            if (bottomBackgroundView == null) {
                break missingId;
            }

            id = R.id.bottomDividerView;
            View bottomDividerView = root.findViewById(id);
            if (bottomDividerView == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new ElmeLinOptionsBinding((ConstraintLayout) root, continueButton, allowanceRadio,
                    allowanceRadioGroup, automaticRadio, titleView, bottomBackgroundView,
                    bottomDividerView);
        }

        // Example: with every view present except bottomDividerView, id holds
        // R.id.bottomDividerView and the message ends with that view's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
