package app.common.ui;

import android.content.DialogInterface;

/**
 * Registered as a dialog's dismiss listener. It removes the given observer from the owner's
 * registry each time that dialog is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final p.m.i owner;
    public final p.m.d listener;

    public DialogDismissListener(p.m.i owner, p.m.d listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // Detaches the listener from the owner's registry once the dialog is gone.
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        p.m.e registry = this.owner.e();
        p.m.d observer = this.listener;
        ((p.m.j) registry).a_3.e(observer);
    }
}
