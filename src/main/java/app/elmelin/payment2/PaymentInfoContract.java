/*
 * Adds a submitPayment action to the top-up navigator for the payment-information step.
 */
package app.elmelin.payment2;

import app.nsi.login.TopUpNavigator;

public interface PaymentInfoContract extends TopUpNavigator {
    void submitPayment();

}
