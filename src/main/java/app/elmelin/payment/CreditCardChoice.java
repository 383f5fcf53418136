/*
 * Choice between paying with a saved credit card or adding a new one.
 */
package app.elmelin.payment;

public enum CreditCardChoice {
    SAVED_CREDIT_CARD,
    ADD_NEW_CREDIT_CARD
}
