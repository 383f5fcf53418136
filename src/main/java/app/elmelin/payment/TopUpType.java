package app.elmelin.payment;

/**
 * Top-up category; UNKNOWN is returned for server strings with no mapping.
 */
public enum TopUpType {
    UNKNOWN,
    AUTOMATIC,
    ALLOWANCE
}
