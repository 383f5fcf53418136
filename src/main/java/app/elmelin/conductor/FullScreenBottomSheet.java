/*
 * Base bottom sheet whose dialog gets a show listener, so the sheet displays full screen once it
 * appears.
 */
package app.elmelin.conductor;

import android.app.Dialog;
import android.os.Bundle;

import app.nsi.login.BindingFragment;
import app.common.ui.BottomSheetShowListener;

/**
 * Bottom sheet that is shown full screen once it is displayed.
 */
public abstract class FullScreenBottomSheet<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // The cast requires the parent dialog to be a BottomSheetDialog. Any other type throws
        // ClassCastException.
        final com.google.android.material.bottomsheet.BottomSheetDialog localDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The listener is set before the dialog is shown, so it runs on the first show.
        localDialog.setOnShowListener(new BottomSheetShowListener(localDialog));

        return localDialog;
    }

}
