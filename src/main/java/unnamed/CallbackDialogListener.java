/*
 * Routes a DialogInterface button click to a ConfirmListener held in handler, choosing the action
 * by variant and ignoring the which index.
 */
package unnamed;

import android.content.DialogInterface;
import app.common.ui.DialogManager.ConfirmListener;
import app.common.ui.DialogManager.RetryListener;

public final class CallbackDialogListener implements DialogInterface.OnClickListener {
    // Selects which dialog button this listener handles.
    public final int variant;
    public final Object handler;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Object handler = this.handler;
        switch (variant) {
            // Variant 0 calls onConfirm and does not dismiss the dialog itself.
            case 0:
                ((ConfirmListener) handler).onConfirm();
                return;
            default:
                dialogInterface.dismiss();
                ConfirmListener confirmListener = (ConfirmListener) handler;
                // Any other variant dismisses first, and a handler that is not a RetryListener
                // then gets no callback at all.
                if (confirmListener instanceof RetryListener) {
                    ((RetryListener) confirmListener).onRetry();
                    return;
                }
                return;
        }
    }

    public CallbackDialogListener(int variant, Object handler) {
        this.variant = variant;
        this.handler = handler;
    }
}
