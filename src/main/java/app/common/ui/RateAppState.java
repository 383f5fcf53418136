package app.common.ui;

/**
 * Process-wide mutable state. The cached responses start empty, not null, and both flags start
 * false.
 */
public final class RateAppState {
    public static String featureSettingsResponse = "";
    public static String balanceResponse = "";

    public static boolean sessionCounted;
    public static boolean ratePromptPending;
}
