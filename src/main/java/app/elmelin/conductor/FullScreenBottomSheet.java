package app.elmelin.conductor;

import android.app.Dialog;
import android.os.Bundle;

import app.nsi.login.BindingFragment;
import app.common.ui.BottomSheetShowListener;

/**
 * Bottom sheet that is shown full screen once it is displayed.
 */
public abstract class FullScreenBottomSheet<T extends p.w.a> extends BindingFragment<T> {

    @Override
    public Dialog e1(final Bundle savedInstanceState) {

        // The cast requires the superclass dialog to be of this type, otherwise it throws
        // ClassCastException.
        final q.c.a.a.i.c localDialog = (q.c.a.a.i.c) super.e1(savedInstanceState);

        // The listener is attached before the dialog is returned.
        localDialog.setOnShowListener(new BottomSheetShowListener(localDialog));

        return localDialog;
    }

}
