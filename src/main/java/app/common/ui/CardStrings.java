package app.common.ui;

/**
 * Static fields shared process-wide. They are null until something assigns them.
 */
public final class CardStrings {
    public static String cardHolder;
    public static String cardNumber;
    public static String cardType;
}
