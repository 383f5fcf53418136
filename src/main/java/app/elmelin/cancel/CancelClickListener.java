/*
 * Dialog button handler: any click, whatever the button index, reports onCancelConfirmed to the
 * callback first and then dismisses the dialog.
 */
package app.elmelin.cancel;

import android.content.Context;
import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final EmailValidator.CancelCallback callback;

    public CancelClickListener(final EmailValidator.CancelCallback callback, final Context context) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.onCancelConfirmed();
        dialog.dismiss();
    }
}
