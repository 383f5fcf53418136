package app.elmelin.payment;

/**
 * Five payment choices: a new or existing card, a new or existing bank account, or UNKNOWN.
 */
public enum PaymentSelectionType {
    UNKNOWN,
    NEW_CREDIT_CARD,
    EXISTING_CREDIT_CARD,
    NEW_BANK_ACCOUNT,
    EXISTING_BANK_ACCOUNT
}
