/*
 * Adapts EmailValidator.CancelCallback to DialogManager's confirm listener, so that confirming the
 * dialog reports onCancelConfirmed to the callback.
 */
package app.elmelin.cancel;

import app.common.ui.DialogManager;

public final class CancelDialogAction implements DialogManager.ConfirmListener {
    public final EmailValidator.CancelCallback callback;

    public CancelDialogAction(final EmailValidator.CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.onCancelConfirmed();
    }
}
