/*
 * One click handler class that serves all four buttons of the terms dialog, with the action
 * selected by the classId given at construction. The owner is the TermsDialogShowListener that
 * wired the buttons. It supplies the dialog, the DialogManager, the TermsListener and the error
 * view. Each click runs between a ClickTracer enter and a matching exit.
 */
package app.common.ui;

import android.view.View;

import app.http.task.ClickTracer;

public final class TermsButtonListener implements View.OnClickListener {
    public final int classId;
    /**
     * Typed as Object but cast to TermsDialogShowListener in every branch, so any other owner
     * throws ClassCastException on click.
     */
    public final Object owner;

    public TermsButtonListener(int classId, Object owner) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracer.ClickEvent event = ClickTracer.ClickEvent.Clicked;
        int i = this.classId;
        // An id outside 0..3 throws before ClickTracer.enter, so that path needs no exit call.
        if (i < 0 || i > 3) {
            throw new NullPointerException();
        }
        ClickTracer.enter(event, view);
        try {
            // The nested tests leave case 0 for the bottom; every other branch calls exit and
            // returns on its own.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // 3: cancel button
                        TermsDialogShowListener cancelOwner = (TermsDialogShowListener) this.owner;
                        // Cancel dismisses first and then calls onDecline, in the same order as
                        // the agree path below with onAccept.
                        cancelOwner.dialog.dismiss();
                        TermsDialogShowListener cancelTarget = (TermsDialogShowListener) this.owner;
                        DialogManager.TermsListener termsListener = cancelTarget.resultListener;
                        termsListener.onDecline();
                        ClickTracer.exit(event);
                        return;
                    }
                    // 2: payment terms button
                    TermsDialogShowListener paymentOwner = (TermsDialogShowListener) this.owner;
                    DialogManager dialogManager = paymentOwner.presenter;
                    // Both terms buttons call the same showWebViewDialog and differ only in the
                    // last flag: true for top-up terms, false for payment terms. Neither branch
                    // dismisses the terms dialog.
                    DialogManager.showWebViewDialog(dialogManager, paymentOwner.resultListener, paymentOwner.errorHandler, false);
                    ClickTracer.exit(event);
                    return;
                }
                // 1: top-up terms button
                TermsDialogShowListener topUpOwner = (TermsDialogShowListener) this.owner;
                DialogManager topUpManager = topUpOwner.presenter;
                DialogManager.showWebViewDialog(topUpManager, topUpOwner.resultListener, topUpOwner.errorHandler, true);
                ClickTracer.exit(event);
                return;
            }
            // 0: agree button
            TermsDialogShowListener agreeOwner = (TermsDialogShowListener) this.owner;
            agreeOwner.dialog.dismiss();
            TermsDialogShowListener agreeTarget = (TermsDialogShowListener) this.owner;
            DialogManager.TermsListener agreeListener = agreeTarget.resultListener;
            agreeListener.onAccept();
            ClickTracer.exit(event);
        } catch (Throwable error) {
            ClickTracer.exit(event);
            throw error;
        }
    }
}
