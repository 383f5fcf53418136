/*
 * Gson model of one feature: its id, name, category, type, description lines, price, and flags for
 * assignment and for pending add, remove or update. Keys missing from the JSON leave the field
 * defaults: empty strings, an empty list, false, and a null price.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public class Feature implements Serializable {
    @SerializedName("IsAssigned")
    private boolean assigned;
    @SerializedName("Category")
    private String category = "";
    @SerializedName("Description")
    private ArrayList<String> description = new ArrayList<>();
    @SerializedName("Id")
    private String featureId = "";
    @SerializedName("FeatureType")
    private String featureType = "";
    /**
     * This flag and shouldUpdate are filled by Gson only; this class exposes no accessor for
     * either.
     */
    @SerializedName("isExistingFeature")
    private boolean isExistingFeature;
    @SerializedName("Name")
    private String name = "";
    /**
     * Stays null unless the JSON carries Price or setPrice is called, so callers of getPrice must
     * handle null.
     */
    @SerializedName("Price")
    private Price price;
    @SerializedName("shouldBeAdded")
    private boolean shouldBeAdded;
    @SerializedName("shouldBeRemoved")
    private boolean shouldBeRemoved;
    @SerializedName("shouldUpdate")
    private boolean shouldUpdate;

    public final String getCategory() {
        return this.category;
    }

    /**
     * Returns this same list, not a copy, so a caller's edits change the feature.
     */
    public final ArrayList<String> getDescription() {
        return this.description;
    }

    public final String getFeatureId() {
        return this.featureId;
    }

    public final String getName() {
        return this.name;
    }

    public final Price getPrice() {
        return this.price;
    }

    public final boolean isAssigned() {
        return this.assigned;
    }

    public final boolean isShouldBeAdded() {
        return this.shouldBeAdded;
    }

    public final boolean isShouldBeRemoved() {
        return this.shouldBeRemoved;
    }

    /**
     * Null is rejected here with an exception, which keeps the non-null default in place; setPrice
     * below accepts null.
     */
    public final void setDescription(ArrayList<String> description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPrice(Price price) {
        this.price = price;
    }

    public final void setShouldBeAdded(boolean shouldBeAdded) {
        this.shouldBeAdded = shouldBeAdded;
    }

    public final void setShouldBeRemoved(boolean shouldBeRemoved) {
        this.shouldBeRemoved = shouldBeRemoved;
    }
}
