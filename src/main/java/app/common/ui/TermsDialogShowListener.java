/*
 * Attaches click handlers to the terms dialog's buttons when the dialog is shown, finding each
 * button inside the dialog at that moment. Each of the four buttons gets a TermsButtonListener
 * with its own index and this object as owner. Those listeners read the fields here: the dialog to
 * dismiss, the DialogManager for web view dialogs, the TermsListener for the result, and the
 * BaseView passed on as error handler.
 */
package app.common.ui;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import app.nsi.login.BaseView;
import ca.mellevel.garnerel.mypcmobile.R;

public final class TermsDialogShowListener implements DialogInterface.OnShowListener {
    public final DialogManager presenter;
    public final AlertDialog dialog;
    public final DialogManager.TermsListener resultListener;
    public final BaseView errorHandler;

    public TermsDialogShowListener(DialogManager presenter,
                                   AlertDialog dialog,
                                   DialogManager.TermsListener resultListener,
                                   BaseView errorHandler) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.resultListener = resultListener;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button agreeButton = (Button) dialog.findViewById(R.id.agreeButton);

        // A button absent from the layout is skipped without error and simply gets no listener.
        if (agreeButton != null) {
            // Each index here must match the branch in TermsButtonListener: 0 agree, 1 top-up
            // terms, 2 payment terms, 3 cancel.
            agreeButton.setOnClickListener(new TermsButtonListener(0, this));
        }

        Button seeTopUpTermsButton = (Button) dialog.findViewById(R.id.seeTopUpTermsButton);

        if (seeTopUpTermsButton != null) {
            seeTopUpTermsButton.setOnClickListener(new TermsButtonListener(1, this));
        }

        Button seePaymentTermsButton = (Button) dialog.findViewById(R.id.seePaymentTermsButton);

        if (seePaymentTermsButton != null) {
            seePaymentTermsButton.setOnClickListener(new TermsButtonListener(2, this));
        }

        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(new TermsButtonListener(3, this));
        }
    }
}
