/*
 * Forwards any dialog button click, whatever its which value, to the stored ConfirmListener's
 * onConfirm without dismissing the dialog itself.
 */
package app.common.ui;

import android.content.DialogInterface;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final DialogManager.ConfirmListener callback;

    public CallbackClickListener(DialogManager.ConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onConfirm();
    }
}
