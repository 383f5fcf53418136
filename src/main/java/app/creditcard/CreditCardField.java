package app.creditcard;

/**
 * Enum representing credit card fields
 */
public enum CreditCardField {
    /** Cardholder name field */
    CARD_HOLDER_NAME,
    /** Credit card number field */
    CARD_NUMBER,
    /** Card expiry‑date field */
    EXPIRY_DATE,
    /** Card verification value field */
    CCV
}
