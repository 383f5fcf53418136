/*
 * Error-dialog button callback for the payment presenter: both the primary and the secondary
 * action call dismissProgress on the presenter's view, so either button has the same effect.
 */
package app.topup.payment;

import app.nsi.login.ActionCallback;

public final class PaymentDialogListener implements ActionCallback {

    public final PaymentPresenter paymentView;

    @Override
    public void onPrimaryAction() {
        paymentView.viewContract.dismissProgress();
    }

    @Override
    public void onSecondaryAction() {
        paymentView.viewContract.dismissProgress();
    }

    public PaymentDialogListener(PaymentPresenter paymentView) {
        this.paymentView = paymentView;
    }
}
