package app.topup.result;

import app.billing.model.TopUpValidation;
import app.topup.model.Confirmation;

/**
 * {@link TopUpResultView} is an interface for listening for top up result events. It lets the receiver react to a
 * confirmed top up payment or to the result of a voucher validation.
 */

public interface TopUpResultView {

    /**
     * Receives the confirmation of the top up payment.
     *
     * @param confirmation
     *          The {@link Confirmation} object of the top up payment
     */
    public void onPaymentConfirmed(Confirmation confirmation);

    /**
     * Receives the result of the voucher validation.
     *
     * @param error
     *          The {@link TopUpValidation} object returned by the voucher validation
     */
    public void onTopUpRejected(TopUpValidation error);
}
