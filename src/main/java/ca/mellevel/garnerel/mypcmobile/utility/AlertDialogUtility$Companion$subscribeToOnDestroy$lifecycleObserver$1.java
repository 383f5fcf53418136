package ca.mellevel.garnerel.mypcmobile.utility;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Dismisses the dialog when the observed lifecycle is destroyed.
 */
public final class AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1 implements LifecycleEventObserver {
    public final Dialog dialog;

    public AlertDialogUtility$Companion$subscribeToOnDestroy$lifecycleObserver$1(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called whenever a lifecycle event occurs.
     *
     * @param source the observed lifecycle owner
     * @param event  the lifecycle event that occurred
     */
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only destruction dismisses. The isShowing check skips a dialog that is already
        // dismissed. This observer keeps a reference to the dialog for as long as it stays
        // registered.
        if ((event == Lifecycle.Event.ON_DESTROY) && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
