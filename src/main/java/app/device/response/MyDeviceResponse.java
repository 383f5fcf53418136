/*
 * Wraps the device object that Gson reads from the JSON field named "Device", and bases value
 * equality, hashing and the readable text form on that device alone.
 */
package app.device.response;

import ca.mellevel.garnerel.mypcmobile.mydevice.model.MyDevice;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyDeviceResponse {
    @SerializedName("Device")
    private final MyDevice device = null;

    @Override
    public boolean equals(Object o) {
        // Two responses are equal when they are the same object or both hold equal devices, and
        // two null devices count as equal.
        if (this != o) {
            if (!(o instanceof MyDeviceResponse) || !Intrinsics.areEqual(this.device, ((MyDeviceResponse) o).device)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MyDevice myDevice = this.device;
        // A null device hashes to 0, which keeps hashing consistent with equals treating two null
        // devices as equal.
        if (myDevice != null) {
            return myDevice.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return PreferenceUtils.newBuilder("MyDeviceResponse(device=").append(this.device).append(")").toString();
    }
}
