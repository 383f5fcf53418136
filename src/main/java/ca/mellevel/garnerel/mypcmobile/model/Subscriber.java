/*
 * Gson model holding a mobile device number string, empty by default.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class Subscriber implements Serializable {
    @SerializedName("MobileDeviceNumber")
    private String mobileDeviceNumber = "";
}
