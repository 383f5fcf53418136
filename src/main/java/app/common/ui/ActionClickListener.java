/*
 * Adapts a dialog button click to DialogManager.ActionListener: any button press, whatever its
 * which value, calls onConfirm on the stored callback.
 */
package app.common.ui;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final DialogManager.ActionListener callback;

    public ActionClickListener(DialogManager.ActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onConfirm();
    }
}
