package app.topup.cc.confirm;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import app.nsi.login.TopUpHost;
import app.billing.model.TopUpValidation;
import app.topup.model.CreditCard;

/**
 * Shown again by CreditCardTopUpNavigator after an error dialog, so showConfirmation and showTitle
 * may be called more than once for the same top up.
 */
public interface CreditCardTopUpView extends TopUpHost {

    void showTitle(String title);

    /**
     * Shows the confirmation view with {@link TopUpAmount}, {@link CreditCard} and
     * {@link TopUpValidation} objects.
     *
     * @param topUpAmount        An object of {@link TopUpAmount} contains top up amount information.
     * @param creditCard         An object of {@link CreditCard} contains credit card information.
     * @param topUpValidation    An object of {@link TopUpValidation} contains top up validation information.
     *
     */
    void showConfirmation(TopUpAmount topUpAmount,
                          CreditCard creditCard,
                          TopUpValidation topUpValidation);

    /**
     * Closes the view.
     */
    void close();
}
