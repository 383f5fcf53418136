/*
 * Three process-wide mutable static strings that start null until some code assigns them.
 */
package app.common.ui;

public final class CardStrings {
    public static String myBalanceCmsKeys;
    public static String myBalanceCmsKeysEn;
    public static String myBalanceCmsKeysFr;
}
