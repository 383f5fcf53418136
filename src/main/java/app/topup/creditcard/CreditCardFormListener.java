/*
 * Callbacks for a card form: a chosen card, a reset, and switches for error and progress display.
 */
package app.topup.creditcard;

import app.topup.model.CreditCard;

public interface CreditCardFormListener {
    void onCardSelected(CreditCard creditCard);

    void onReset();

    void setErrorVisible(boolean visible);

    void setProgressVisible(boolean visible);
}
