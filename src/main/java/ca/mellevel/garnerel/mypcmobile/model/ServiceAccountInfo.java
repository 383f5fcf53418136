/*
 * Gson model of a service account: two feature lists, both empty by default, plus a device and a
 * subscriber that stay null when absent.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ServiceAccountInfo implements Serializable {
    @SerializedName("CurrentFeatures")
    private final ArrayList<Feature> currentFeatures = new ArrayList<>();
    @SerializedName("Device")
    private Device device;
    @SerializedName("Features")
    private final ArrayList<Feature> features = new ArrayList<>();
    @SerializedName("Subscriber")
    private Subscriber subscriber;

    /**
     * Returns the live list, not a copy; only this list has a getter here.
     */
    public final ArrayList<Feature> getCurrentFeatures() {
        return this.currentFeatures;
    }
}
