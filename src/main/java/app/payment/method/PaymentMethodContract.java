/*
 * Calls a payment-method screen offers: wiring clicks, showing the balance and submitting.
 */
package app.payment.method;

import app.nsi.login.TopUpHost;

public interface PaymentMethodContract extends TopUpHost {
    void bindClickListeners();
    void showBalance(float balance);
    void submit();

}
