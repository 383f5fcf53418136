/*
 * Declares what the payment-selection screen can show: a tokenized card, a bank account with its
 * selected state, saved card details, options from a validation result, an order's chosen payment
 * method, and a cleared selection.
 */
package app.elmelin.creditcard;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;

import app.elmelin.confirm.ConfirmEmailViewContract;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.SubmitElmeLinPayment;
import app.topup.model.CreditCard;

public interface ElmeLinPaymentView extends ConfirmEmailViewContract {
    void showTokenizedCard(CreditCard creditCard);

    void showBankAccount(BankAccountDetails payment, boolean selected);

    void showCreditCard(CreditCardDetails payment);

    void showPaymentOptions(SubmitElmeLinPayment validation);

    void clearSelection();

    void showPaymentMethod(PreAuthorizedTopUpDetails details, String paymentOption);

}
