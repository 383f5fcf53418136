package app.elmelin.payment;

/**
 * Payment method kind; UNKNOWN stands for no selected method or an unmapped server value.
 */
public enum PaymentMethodType {
    UNKNOWN,
    CREDIT_CARD,
    BANK
}
