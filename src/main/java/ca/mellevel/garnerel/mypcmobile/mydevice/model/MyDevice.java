/*
 * Describes a device by name, telephone number and nested SIM, mapped by Gson from capitalised
 * JSON keys. equals, hashCode and toString take the three fields in declaration order. The
 * no-argument constructor sets both strings to empty and the SIM to null, so any two default
 * instances are equal.
 */
package ca.mellevel.garnerel.mypcmobile.mydevice.model;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyDevice {

    @SerializedName("DeviceName")
    private final String deviceName;

    @SerializedName("TelephoneNumber")
    private final String telephoneNumber;

    @SerializedName("SIM")
    private final SIM sim;


    public MyDevice() {
        // The checks run on literal empty strings, so they can never throw; they only mirror the
        // non-null rule for the two string fields.
        Intrinsics.checkNotNullParameter("", "deviceName");
        Intrinsics.checkNotNullParameter("", "telephoneNumber");
        this.deviceName = "";
        this.telephoneNumber = "";
        this.sim = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof MyDevice) && Intrinsics.areEqual(this.deviceName, ((MyDevice) obj).deviceName) && Intrinsics.areEqual(this.telephoneNumber, ((MyDevice) obj).telephoneNumber) && Intrinsics.areEqual(this.sim, ((MyDevice) obj).sim)) {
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
        // Each field is folded in as running*31 + fieldHash, with null counting as 0. For the
        // default instance, "" hashes to 0, so deviceNameHash = 0, telephoneNumberHash = (0+0)*31
        // = 0, and the null SIM adds 0, giving 0.
        int deviceNameHash = (deviceName != null ? deviceName.hashCode() : 0) * 31;
        String telephoneNumber = this.telephoneNumber;
        int telephoneNumberHash = (deviceNameHash + (telephoneNumber != null ? telephoneNumber.hashCode() : 0)) * 31;
        SIM sim = this.sim;
        if (sim != null) {
            simHash = sim.hashCode();
        }
        return telephoneNumberHash + simHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("MyDevice(deviceName=");
        builder.append(this.deviceName);
        builder.append(", telephoneNumber=");
        builder.append(this.telephoneNumber);
        builder.append(", sim=");
        builder.append(this.sim);
        builder.append(")");
        return builder.toString();
    }
}
