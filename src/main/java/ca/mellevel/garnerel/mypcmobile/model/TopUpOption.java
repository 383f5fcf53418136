/*
 * Gson model of one top-up choice: amount, days until expiry and a selected flag with no getter;
 * the numbers read 0 when absent.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import com.google.gson.annotations.SerializedName;

public final class TopUpOption {
    @SerializedName("ExpiryDays")
    private int expiryDays;
    @SerializedName("Selected")
    private boolean selected;
    @SerializedName("TopupAmount")
    private int topupAmount;

    public final int getExpiryDays() {
        return this.expiryDays;
    }

    public final int getTopupAmount() {
        return this.topupAmount;
    }
}
