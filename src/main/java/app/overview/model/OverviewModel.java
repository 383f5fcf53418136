/*
 * Holds the three top-level parts of an overview response, each filled by Gson from the JSON key
 * named in its annotation. Any part may be null, either because the JSON omitted it or because a
 * constructor mask cleared it. Equality, hashing and the text form are all derived from the three
 * parts together, so two models with the same parts compare equal and hash alike.
 */
package app.overview.model;

import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;
import ca.mellevel.garnerel.mypcmobile.overview.model.ServiceSummary;

import java.io.Serializable;
import java.util.Objects;

public final class OverviewModel implements Serializable {


    /**
     * When Gson builds the model through the no-argument constructor, a key absent from the JSON
     * leaves its field null.
     */
    @com.google.gson.annotations.SerializedName("PrepaidSubscriber")
    private PrepaidSubscriber prepaidSubscriber = null;
    @com.google.gson.annotations.SerializedName("ServiceSummary")
    private ServiceSummary serviceSummary = null;
    @com.google.gson.annotations.SerializedName("DeviceSummary")
    private DeviceSummary deviceSummary = null;

    /** The empty model (all three parts null), as the Kotlin callers build it. */
    public OverviewModel() {
        this(null, null, null, 7);
    }

    /**
     * The Kotlin default-argument form its Java callers use: a set bit in defaultsMask (1, 2, 4)
     * leaves that part null, so 7 gives the empty model.
     */
    public OverviewModel(PrepaidSubscriber prepaidSubscriber, ServiceSummary serviceSummary, DeviceSummary deviceSummary,
            int defaultsMask) {
        // Each bit is tested on its own, so mask 5 (bits 1 and 4) keeps only the given
        // serviceSummary, and mask 0 keeps all three arguments.
        this.prepaidSubscriber = (defaultsMask & 1) != 0 ? null : prepaidSubscriber;
        this.serviceSummary = (defaultsMask & 2) != 0 ? null : serviceSummary;
        this.deviceSummary = (defaultsMask & 4) != 0 ? null : deviceSummary;
    }

    public final DeviceSummary getDeviceSummary() {
        return this.deviceSummary;
    }

    public final PrepaidSubscriber getPrepaidSubscriber() {
        return this.prepaidSubscriber;
    }

    public final ServiceSummary getServiceSummary() {
        return this.serviceSummary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverviewModel)) {
            return false;
        }
        OverviewModel other = (OverviewModel) o;
        return Objects.equals(prepaidSubscriber, other.prepaidSubscriber)
                && Objects.equals(serviceSummary, other.serviceSummary)
                && Objects.equals(deviceSummary, other.deviceSummary);
    }

    @Override
    public int hashCode() {
        // Combines the parts with the usual 31 multiplier and treats null as 0, so an all-null
        // model hashes to 0 and equal models always hash alike.
        int result = Objects.hashCode(prepaidSubscriber);
        result = 31 * result + Objects.hashCode(serviceSummary);
        result = 31 * result + Objects.hashCode(deviceSummary);
        return result;
    }

    @Override
    public String toString() {
        return "OverviewModel(prepaidSubscriber=" + prepaidSubscriber + ", serviceSummary=" + serviceSummary
                + ", deviceSummary=" + deviceSummary + ")";
    }
}
