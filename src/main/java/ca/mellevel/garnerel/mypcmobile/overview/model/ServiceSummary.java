/*
 * A serializable service summary with a BasePlan, a PlanFeature list and total charges, all mapped
 * by Gson. equals compares the base plans through BasePlan.equals, which is identity. Two
 * summaries built separately are therefore unequal unless both base plans are null; features and
 * total charges compare by value.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSummary implements Serializable {

    public final BasePlan getBasePlan() {
        return basePlan;
    }

    /**
     * Returns the list field itself, which is null when the JSON has no "Features" key.
     */
    public final ArrayList<PlanFeature> getFeatures() {
        return features;
    }

    public final PlanPrice getTotalCharges() {
        return totalCharges;
    }

    /**
     * These fields are declared final and initialised to null; each stays null when its key is
     * absent from the JSON.
     */
    @SerializedName("BasePlan")
    private final BasePlan basePlan = null;

    @SerializedName("Features")
    private final ArrayList<PlanFeature> features = null;

    @SerializedName("TotalCharges")
    private final PlanPrice totalCharges = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ServiceSummary) && Intrinsics.areEqual(this.basePlan, ((ServiceSummary) obj).basePlan) && Intrinsics.areEqual(this.features,
                    ((ServiceSummary) obj).features) && Intrinsics.areEqual(this.totalCharges, ((ServiceSummary) obj).totalCharges)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BasePlan basePlan = this.basePlan;
        int totalChargesHash = 0;
        // BasePlan.hashCode is identity-based, so the hash differs between instances that carry
        // separate plans. With only total charges set, the result equals that PlanPrice's hash.
        int basePlanHash = (basePlan != null ? basePlan.hashCode() : 0) * 31;
        ArrayList<PlanFeature> features = this.features;
        int featuresHash = (basePlanHash + (features != null ? features.hashCode() : 0)) * 31;
        PlanPrice totalCharges = this.totalCharges;
        if (totalCharges != null) {
            totalChargesHash = totalCharges.hashCode();
        }
        return featuresHash + totalChargesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("ServiceSummary(basePlan=");
        builder.append(this.basePlan);
        // The list is printed under the label "featureList", not the field name.
        builder.append(", featureList=");
        builder.append(this.features);
        builder.append(", totalCharges=");
        builder.append(this.totalCharges);
        builder.append(")");
        return builder.toString();
    }
}
