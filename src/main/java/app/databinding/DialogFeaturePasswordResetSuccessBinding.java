/*
 * Builds the binding in one fixed order: inflate creates the layout without attaching it, adds it
 * to parent only on request, then hands the root to bind. bind looks up the password text first
 * and the button second, and it builds the binding only when both are found. Otherwise it throws a
 * NullPointerException that names the resource of the first lookup that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * Binding of the dialog that shows the temporary voicemail password after a reset: the password
 * text and the button that closes the dialog.
 */
public final class DialogFeaturePasswordResetSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tempPasswordTv;

    @NonNull
    public final Button cancelButton;

    public DialogFeaturePasswordResetSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tempPasswordTv, @NonNull Button cancelButton) {
        this.rootView = rootView;
        this.tempPasswordTv = tempPasswordTv;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeaturePasswordResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root, which bind casts to
        // ConstraintLayout; with true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.dialog_feature_password_reset_success, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeaturePasswordResetSuccessBinding bind(@NonNull View rootView) {
        int id = R.id.tempPasswordTv;
        TextView tempPasswordTv = rootView.findViewById(id);
        if (tempPasswordTv != null) {
            id = R.id.cancelButton;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // ConstraintLayout but has both children throws ClassCastException here.
                return new DialogFeaturePasswordResetSuccessBinding((ConstraintLayout) rootView,
                        tempPasswordTv, cancelButton);
            }
        }
        // id still holds the lookup that came back null: tempPasswordTv if the text is absent,
        // otherwise cancelButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
