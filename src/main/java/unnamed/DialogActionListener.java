/*
 * Maps a DialogInterface button click to a RetryListener held in target, where variant 0 confirms
 * and any other value retries. Both branches dismiss the dialog before the callback, so the
 * listener runs with the dialog already closing.
 */
package unnamed;

import android.content.DialogInterface;
import app.common.ui.DialogManager.RetryListener;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    // Selects which action this listener performs.
    public final int variant;
    public final int action;
    public final int buttonId;
    public final Object extra;
    public final int flags;
    public final int iconId;
    public final int messageId;
    public final Object owner;
    /**
     * Must be a RetryListener, since onClick casts it in both branches and any other type throws
     * ClassCastException on click.
     */
    public final Object target;
    public final int titleId;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Object listener = this.target;
        switch (variant) {
            case 0:
                dialogInterface.dismiss();
                ((RetryListener) listener).onConfirm();
                return;
            default:
                dialogInterface.dismiss();
                ((RetryListener) listener).onRetry();
                return;
        }
    }

    /**
     * Arguments are stored as given, though their order differs from the field order, with owner,
     * target and extra last.
     */
    public DialogActionListener(int variant, int action, int flags, int iconId, int titleId, int messageId, int buttonId, Object owner, Object target, Object extra) {
        this.variant = variant;
        this.action = action;
        this.flags = flags;
        this.iconId = iconId;
        this.titleId = titleId;
        this.messageId = messageId;
        this.buttonId = buttonId;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }
}
