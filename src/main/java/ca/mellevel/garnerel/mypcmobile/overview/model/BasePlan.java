/*
 * A serializable plan made of a name, a PlanPrice and a PlanFeature array, mapped from "PlanName",
 * "PlanPrice" and "PlanFeatures". equals and hashCode defer to Object, so two instances are equal
 * only when they are the same object. ServiceSummary relies on that when it compares base plans.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;
import java.util.Arrays;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

public final class BasePlan implements Serializable {

    @SerializedName("PlanName")
    private String planName;

    @SerializedName("PlanPrice")
    private PlanPrice planPrice;

    @SerializedName("PlanFeatures")
    private PlanFeature[] planFeatures;

    /**
     * Returns the array field itself, so writing into it changes this plan. The result is null
     * when the JSON has no "PlanFeatures".
     */
    public final PlanFeature[] getPlanFeatures() {
        return planFeatures;
    }

    public final String getPlanName() {
        return planName;
    }

    public final PlanPrice getPlanPrice() {
        return planPrice;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("BasePlan(planName=");
        builder.append(this.planName);
        builder.append(", planPrice=");
        builder.append(this.planPrice);
        builder.append(", planFeatureList=");
        // Arrays.toString prints each feature through its own toString, or "null" for a null
        // array, instead of the array's identity string.
        return PreferenceUtils.appendAndClose(builder, Arrays.toString(this.planFeatures), ")");
    }
}
