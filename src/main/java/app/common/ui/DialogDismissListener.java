/*
 * Dismiss listener that pairs a dialog with a lifecycle owner and an observer registered on it.
 * When the dialog goes away, the observer stops receiving that owner's lifecycle events. The
 * lifecycle is fetched at dismiss time from the owner rather than stored.
 */
package app.common.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final androidx.lifecycle.LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver listener;

    public DialogDismissListener(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.LifecycleObserver listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // Detaches the listener from the owner's registry once the dialog is gone.
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        androidx.lifecycle.Lifecycle registry = this.owner.getLifecycle();
        androidx.lifecycle.LifecycleObserver observer = this.listener;
        registry.removeObserver(observer);
    }
}
