/*
 * A serializable pair of network type and masked SIM number, filled by Gson from "NetworkType" and
 * "MaskedSIMNumber". MyDevice and DeviceSummary nest this class, so their equals and hashCode
 * depend on how it compares both fields here.
 */
package ca.mellevel.garnerel.mypcmobile.mydevice.model;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SIM implements Serializable {
    public final String getMaskedSIMNumber() {
        return this.maskedSIMNumber;
    }

    public final String getNetworkType() {
        return this.networkType;
    }

    /**
     * Both fields are mutable and start null; each stays null when its key is absent from the
     * JSON.
     */
    @SerializedName("NetworkType")
    private String networkType = null;

    @SerializedName("MaskedSIMNumber")
    private String maskedSIMNumber = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof SIM) && Intrinsics.areEqual(this.networkType, ((SIM) obj).networkType) && Intrinsics.areEqual(this.maskedSIMNumber, ((SIM) obj).maskedSIMNumber)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String networkType = this.networkType;
        int maskedSIMNumberHash = 0;
        // The network type hash is multiplied by 31 before the masked number hash is added. "A"
        // with "B" gives 65*31+66 = 2081, while the swapped pair gives 2111, so the field order
        // affects the result.
        int networkTypeHash = (networkType != null ? networkType.hashCode() : 0) * 31;
        String maskedSIMNumber = this.maskedSIMNumber;
        if (maskedSIMNumber != null) {
            maskedSIMNumberHash = maskedSIMNumber.hashCode();
        }
        return networkTypeHash + maskedSIMNumberHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("SIM(networkType=");
        builder.append(this.networkType);
        builder.append(", maskedSIMNumber=");
        return PreferenceUtils.appendAndClose(builder, this.maskedSIMNumber, ")");
    }
}
