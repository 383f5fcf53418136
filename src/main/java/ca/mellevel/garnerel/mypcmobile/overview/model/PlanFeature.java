/*
 * A plan feature with id, title, type, PlanPrice and description, mapped by Gson from capitalised
 * keys and read through getters. equals compares all five fields null-safely, with the price
 * compared through PlanPrice.equals. hashCode folds them in the order id, title, type, price,
 * description. BasePlan holds features in an array and ServiceSummary in a list, and both print
 * them with this toString.
 */
package ca.mellevel.garnerel.mypcmobile.overview.model;

import java.io.Serializable;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlanFeature implements Serializable {

    public final String getDescription() {
        return this.description;
    }

    public final String getFeatureType() {
        return this.featureType;
    }

    public final String getId() {
        return this.id;
    }

    public final PlanPrice getPrice() {
        return this.price;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Each field stays null when its key is missing from the JSON.
     */
    @SerializedName("Id")
    private String id = null;

    @SerializedName("Title")
    private String title = null;

    @SerializedName("FeatureType")
    private String featureType = null;

    @SerializedName("Price")
    private PlanPrice price = null;

    @SerializedName("Description")
    private String description = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof PlanFeature) && Intrinsics.areEqual(this.id, ((PlanFeature) obj).id) && Intrinsics.areEqual(this.title, ((PlanFeature) obj).title) && Intrinsics.areEqual(this.featureType, ((PlanFeature) obj).featureType) && Intrinsics.areEqual(this.price, ((PlanFeature) obj).price) && Intrinsics.areEqual(this.description, ((PlanFeature) obj).description)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int descriptionHash = 0;
        // Each step is (running + fieldHash)*31, and the description is added last without
        // scaling. With only id "A" set: 65*31 = 2015, then 62465, 1936415 and 60028865, and the
        // null description adds 0.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int titleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String featureType = this.featureType;
        int featureTypeHash = (titleHash + (featureType != null ? featureType.hashCode() : 0)) * 31;
        PlanPrice price = this.price;
        // A null price counts as 0; otherwise PlanPrice.hashCode supplies the value, which matches
        // the way equals compares prices.
        int priceHash = (featureTypeHash + (price != null ? price.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return priceHash + descriptionHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("PlanFeature(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", featureType=");
        builder.append(this.featureType);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", description=");
        return PreferenceUtils.appendAndClose(builder, this.description, ")");
    }
}
