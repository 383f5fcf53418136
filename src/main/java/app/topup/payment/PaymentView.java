/*
 * View contract that PaymentPresenter keeps and calls back into; PaymentDialogListener uses its
 * dismissProgress to close progress after an error dialog.
 */
package app.topup.payment;

import app.nsi.login.TopUpHost;
import app.billing.model.TopUpValidation;
import app.topup.model.Confirmation;

public interface PaymentView extends TopUpHost {
    void showLoading3();

    void showPaymentResult(Confirmation paymentConfirmation);

    void showAmount(float amount);

    void showValidationError(TopUpValidation topUpValidation);

    void dismissProgress();

    void showError(String errorCode);
}
