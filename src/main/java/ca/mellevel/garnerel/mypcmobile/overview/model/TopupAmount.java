/*
 * A serializable primitive amount and boolean flag read from "Amount" and "ChargeFrequency";
 * absent keys leave 0.0f and false. equals uses Float.compare and hashCode uses floatToIntBits, so
 * both treat NaN as equal to itself and 0.0f as different from -0.0f.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

public final class TopupAmount implements Serializable {

    @SerializedName("Amount")
    private float amount;

    @SerializedName("ChargeFrequency")
    private boolean chargeFrequency;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TopupAmount) && Float.compare(this.amount,
                    ((TopupAmount) obj).amount) == 0 && this.chargeFrequency == ((TopupAmount) obj).chargeFrequency) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final float getAmount() {
        return amount;
    }

    @Override
    public int hashCode() {
        // Amount 1.0f has the bits 1065353216; multiplying by 31 wraps to -1333788672, and a true
        // flag adds 1.
        int amountHash = Float.floatToIntBits(this.amount) * 31;
        boolean chargeFrequency = this.chargeFrequency;
        return amountHash + (chargeFrequency ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("TopupAmount(amount=");
        builder.append(this.amount);
        builder.append(", chargeFrequency=");
        builder.append(this.chargeFrequency);
        builder.append(")");
        return builder.toString();
    }
}
