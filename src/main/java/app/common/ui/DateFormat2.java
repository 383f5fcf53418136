/*
 * Three named date formats; the constants carry no pattern or data of their own.
 */
package app.common.ui;

public enum DateFormat2 {
    EffectiveDate,
    ReviewDetailsDate,
    BalanceDate
}
