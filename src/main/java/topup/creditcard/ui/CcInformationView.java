package topup.creditcard.ui;

import app.nsi.login.TopUpHost;
import app.topup.model.CreditCard;

/**
 * Defines the view contract for Credit card Information
 */
public interface CcInformationView extends TopUpHost {

    /**
     * Implementations may drop the card while no presenter is attached.
     */
    void submitCreditCard(CreditCard creditCard);

    void displayCreditCard(CreditCard creditCard);

}
