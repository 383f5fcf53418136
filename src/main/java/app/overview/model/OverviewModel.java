package app.overview.model;

import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;
import ca.mellevel.garnerel.mypcmobile.overview.model.ServiceSummary;

import java.io.Serializable;
import java.util.Objects;

/**
 * Value holder for the overview screen. Any of the three parts may be null; equals, hashCode and
 * toString all accept null parts.
 */
public final class OverviewModel implements Serializable {


    @com.google.gson.annotations.SerializedName("PrepaidSubscriber")
    private PrepaidSubscriber prepaidSubscriber = null;
    @com.google.gson.annotations.SerializedName("ServiceSummary")
    private ServiceSummary serviceSummary = null;
    @com.google.gson.annotations.SerializedName("DeviceSummary")
    private DeviceSummary deviceSummary = null;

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
        // Hashes the same three fields that equals compares, so equal models always get equal
        // hashes. A new field has to be added to equals, hashCode and toString together.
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
