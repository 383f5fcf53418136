/*
 * Gson model of a device's name and image link, both empty strings by default.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Device implements Serializable {
    @SerializedName("DeviceImageLink")
    private String deviceImageLink = "";
    @SerializedName("DeviceName")
    private String deviceName = "";
}
