/*
 * Turns a credit-card validation result into either an error code for the listener or an update of
 * the shared conductor. A result fails when isValid is exactly false, or when it carries any error
 * code. Only a result that passes both checks stores the validation, the card and the
 * NEW_CREDIT_CARD option.
 */
package app.elmelin.creditcard;

import app.elmelin.payment.ElmeLinPaymentValidation;
import app.elmelin.payment.PaymentSelectionType;
import app.elmelin.payment3.ValidateElmeLinRequester;
import app.payment.update.CreditCardUpdateWrapper;
import app.topup.model.CreditCard;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardValidationCallback implements ValidateElmeLinRequester.ValidationCallback {
    public final CreditCardPaymentHandler handler;
    public final CreditCardUpdateWrapper.UpdateListener listener;
    public final CreditCard card;

    @Override
    public void onValidated(ElmeLinPaymentValidation elmeLinPaymentValidation) {

        Intrinsics.checkNotNullParameter(elmeLinPaymentValidation, "elmeLinPaymentValidation");
        // areEqual against false means a null isValid is not a failure; it falls through to the
        // error-code check.
        if (Intrinsics.areEqual(elmeLinPaymentValidation.getIsValid(), false)) {
            // A fixed code is reported here, whatever error code the result may also carry.
            this.listener.onError("CREDIT_VERIFICATION_FAILED");
        } else {
            String errorCode = elmeLinPaymentValidation.getErrorCode();
            if (errorCode != null) {
                this.listener.onError(errorCode);
            } else {

                // The conductor is updated before onSuccess, so the listener sees the new
                // validation, card and payment option.
                this.handler.conductor.setPaymentValidation(elmeLinPaymentValidation);
                this.handler.conductor.setCreditCard(this.card);
                this.handler.conductor.setPaymentOption(PaymentSelectionType.NEW_CREDIT_CARD);
                this.listener.onSuccess();
            }
        }
    }

    // The first card and the headers are accepted but not used.
    public CreditCardValidationCallback(CreditCard creditCard, CreditCardPaymentHandler creditCardPaymentHandler, HashMap headers, CreditCardUpdateWrapper.UpdateListener listener, CreditCard card) {
        this.handler = creditCardPaymentHandler;
        this.listener = listener;
        this.card = card;
    }

}
