/*
 * View click handler that dismisses the held AlertDialog, if there is one, between ClickTracer
 * enter and exit calls.
 */
package app.common.ui;

import android.app.AlertDialog;
import android.view.View;

import app.http.task.ClickTracer;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.ClickEvent event = ClickTracer.ClickEvent.Clicked;
        ClickTracer.enter(event, view);
        // The catch calls exit before rethrowing, so each enter gets exactly one exit whether
        // dismiss returns or throws.
        try {
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            ClickTracer.exit(event);
        } catch (Throwable error) {
            ClickTracer.exit(event);
            throw error;
        }
    }
}
