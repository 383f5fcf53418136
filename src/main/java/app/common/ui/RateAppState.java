package app.common.ui;

/**
 * Process-wide mutable state. Card strings start empty, not null, and both flags start false.
 */
public final class RateAppState {
    public static String lastCardName = "";
    public static String lastCardNumber = "";

    public static boolean confirmed;
    public static boolean enabled;
}
