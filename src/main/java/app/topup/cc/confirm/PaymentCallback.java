package app.topup.cc.confirm;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import app.billing.model.TopUpValidation;

/**
 * Carries a top up amount together with the validation result produced for it.
 */
public interface PaymentCallback {
    /**
     * Called with the top up amount and its validation.
     * @param topUpAmount {@link TopUpAmount} object contains top up amount information.
     * @param topUpValidation {@link TopUpValidation} object contains top up validation information.
     */
    void onValidated(TopUpAmount topUpAmount, TopUpValidation topUpValidation);
}
