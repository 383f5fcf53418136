/*
 * Dialog click handler that dismisses the dialog first and only then calls the ConfirmListener,
 * whichever button was pressed.
 */
package app.common.ui;

import android.content.DialogInterface;

public final class DismissCallbackListener implements DialogInterface.OnClickListener {
    public final DialogManager.ConfirmListener callback;

    public DismissCallbackListener(DialogManager.ConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onConfirm();
    }
}
