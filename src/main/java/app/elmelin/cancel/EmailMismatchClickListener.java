/*
 * Dialog button handler that checks the two email fields of an EmailFormBinding. Matching, valid
 * entries are submitted. Otherwise an error info dialog is shown and the mismatch is reported. The
 * dialog this listener is attached to is dismissed either way.
 */
package app.elmelin.cancel;

import android.content.Context;
import android.content.DialogInterface;

import app.common.ui.DialogManager;
import app.ui.binding.EmailFormBinding;

import ca.mellevel.garnerel.mypcmobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmailMismatchClickListener implements DialogInterface.OnClickListener {
    public final EmailFormBinding binding;
    public final EmailValidator.CancelCallback callback;
    public final Context context;

    public EmailMismatchClickListener(
            final EmailFormBinding binding,
            final EmailValidator.CancelCallback callback,
            final Context context) {
        this.binding = binding;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the confirmation box is checked for validity; because the two contents must be
        // equal, that check covers the first box too. Two null contents count as equal.
        if (Intrinsics.areEqual(binding.emailEmailTextBox.getContent(), binding.confirmationEmailTextBox.getContent()) &&
                binding.confirmationEmailTextBox.isEmailValid()) {
            callback.onEmailSubmitted(binding.emailEmailTextBox.getContent());
        } else {
            new DialogManager(context).showInfoDialog(
                    R.string.auto_top_up_dialog_cancel_email_error_title,
                    R.string.auto_top_up_dialog_cancel_email_error_description,
                    R.string.ok,
                    new CancelDialogAction(callback));
            // onEmailMismatch runs right after showInfoDialog is called, not when OK is tapped;
            // tapping OK later reports onCancelConfirmed through CancelDialogAction.
            callback.onEmailMismatch();
        }

        dialog.dismiss();
    }
}
