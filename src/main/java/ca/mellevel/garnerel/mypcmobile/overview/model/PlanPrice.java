/*
 * An amount and charge-frequency pair used for plan prices, feature prices, total charges and
 * prepaid balances. The amount is a boxed Float, so a missing "Amount" key leaves null, which is
 * distinct from 0.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlanPrice implements Serializable {

    public final Float getAmount() {
        return this.amount;
    }

    public final String getChargeFrequency() {
        return this.chargeFrequency;
    }

    @SerializedName("Amount")
    private final Float amount = null;

    @SerializedName("ChargeFrequency")
    private final String chargeFrequency = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ. A
            // null amount equals only another null amount.
            if ((obj instanceof PlanPrice) && Intrinsics.areEqual((Object) this.amount, ((PlanPrice) obj).amount) && Intrinsics.areEqual(this.chargeFrequency, ((PlanPrice) obj).chargeFrequency)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Float amount = this.amount;
        int chargeFrequencyHash = 0;
        // Float.hashCode is the float's int bits, which keeps it consistent with equals. An amount
        // of 0.0f with a null frequency hashes to 0, the same as all-null, while equals still
        // tells them apart.
        int amountHash = (amount != null ? amount.hashCode() : 0) * 31;
        String chargeFrequency = this.chargeFrequency;
        if (chargeFrequency != null) {
            chargeFrequencyHash = chargeFrequency.hashCode();
        }
        return amountHash + chargeFrequencyHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("PlanPrice(amount=");
        builder.append(this.amount);
        builder.append(", chargeFrequency=");
        return PreferenceUtils.appendAndClose(builder, this.chargeFrequency, ")");
    }
}
