/*
 * A device summary with name, telephone number, image link and nested SIM, mapped by Gson and
 * exposed through getters. equals compares the four fields null-safely, and the SIM through
 * SIM.equals. hashCode folds the fields in the same order, so any change to the field set must be
 * made in equals, hashCode and toString together.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import ca.mellevel.garnerel.mypcmobile.mydevice.model.SIM;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceSummary implements Serializable {
    public final String getDeviceImageLink() {
        return this.deviceImageLink;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final SIM getSim() {
        return this.sim;
    }

    public final String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    /**
     * All four fields start null and are replaced only when the JSON contains the matching
     * capitalised key.
     */
    @SerializedName("DeviceName")
    private String deviceName = null;

    @SerializedName("TelephoneNumber")
    private String telephoneNumber = null;

    @SerializedName("DeviceImageLink")
    private String deviceImageLink = null;

    @SerializedName("SIM")
    private SIM sim = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DeviceSummary) && Intrinsics.areEqual(this.deviceName, ((DeviceSummary) obj).deviceName) && Intrinsics.areEqual(this.telephoneNumber, ((DeviceSummary) obj).telephoneNumber) && Intrinsics.areEqual(this.deviceImageLink, ((DeviceSummary) obj).deviceImageLink) && Intrinsics.areEqual(this.sim, ((DeviceSummary) obj).sim)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deviceName = this.deviceName;
        int simHash = 0;
        // The hash is ((name*31 + phone)*31 + link)*31 + simHash, with null as 0 and int overflow
        // wrapping. With only the image link "A" set: deviceNameHash = 0, telephoneNumberHash = 0,
        // deviceImageLinkHash = 65*31 = 2015, and the null SIM adds 0, giving 2015.
        int deviceNameHash = (deviceName != null ? deviceName.hashCode() : 0) * 31;
        String telephoneNumber = this.telephoneNumber;
        int telephoneNumberHash = (deviceNameHash + (telephoneNumber != null ? telephoneNumber.hashCode() : 0)) * 31;
        String deviceImageLink = this.deviceImageLink;
        int deviceImageLinkHash = (telephoneNumberHash + (deviceImageLink != null ? deviceImageLink.hashCode() : 0)) * 31;
        SIM sim = this.sim;
        if (sim != null) {
            simHash = sim.hashCode();
        }
        return deviceImageLinkHash + simHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("DeviceSummary(deviceName=");
        builder.append(this.deviceName);
        builder.append(", telephoneNumber=");
        builder.append(this.telephoneNumber);
        builder.append(", deviceImageLink=");
        builder.append(this.deviceImageLink);
        builder.append(", sim=");
        // Appending the SIM uses SIM.toString, so the nested value appears as its own SIM(...)
        // form, or as "null".
        builder.append(this.sim);
        builder.append(")");
        return builder.toString();
    }
}
