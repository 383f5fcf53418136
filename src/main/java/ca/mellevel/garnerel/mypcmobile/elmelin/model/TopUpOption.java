/*
 * One top-up choice deserialized from JSON: amount, expiry days and a selected flag. Only the flag
 * has a setter, so a list of options can be toggled in place. equals and hashCode include the
 * flag, so toggling an option changes its equality and hash; do not toggle one while it sits in a
 * hash-based collection.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A top-up amount option with its expiry days and whether it is selected.
 */
public final class TopUpOption implements Serializable {

    /**
     * The field initializers run through the implicit no-arg constructor, so a key missing from
     * the JSON leaves 0, 0 or false.
     */
    @SerializedName("TopupAmount")
    private float topUpAmount = 0f;

    @SerializedName("ExpiryDays")
    private int expiryDays = 0;

    @SerializedName("Selected")
    private boolean selected = false;

    public final int getExpiryDays() {
        return expiryDays;
    }

    public final boolean getSelected() {
        return selected;
    }

    public final float getTopUpAmount() {
        return topUpAmount;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopUpOption)) return false;

        TopUpOption that = (TopUpOption) other;

        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.floatToIntBits in hashCode.
        if (Float.compare(topUpAmount, that.topUpAmount) != 0) return false;
        if (expiryDays != that.expiryDays) return false;
        if (selected != that.selected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(topUpAmount);
        result = 31 * result + expiryDays;
        // true adds 1 and false adds 0 after the multiply by 31.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TopUpOption(topUpAmount=" + topUpAmount
                + ", expiryDays=" + expiryDays
                + ", selected=" + selected + ")";
    }
}
