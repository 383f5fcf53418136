/*
 * Gson model of an order's feature changes: lists of added and removed features, lists of
 * duplicate and incompatible swapped features, and an insufficient-balance flag with no getter
 * here. Each list starts empty and is final, so a missing key gives an empty list, not null.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import app.billing.model.IncompatibilitySwappedFeature;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Features {
    @SerializedName("Added")
    private final ArrayList<Feature> added = new ArrayList<>();
    @SerializedName("DuplicateAddons")
    private final ArrayList<IncompatibilitySwappedFeature> duplicateAddons = new ArrayList<>();
    @SerializedName("hasInsufficientBalance")
    private boolean hasInsufficientBalance;
    @SerializedName("Incompatible")
    private final ArrayList<IncompatibilitySwappedFeature> incompatible = new ArrayList<>();
    @SerializedName("Removed")
    private final ArrayList<Feature> removed = new ArrayList<>();

    /**
     * Returns the live list, not a copy; adding to it changes this object.
     */
    public final ArrayList<Feature> getAdded() {
        return this.added;
    }

    public final ArrayList<IncompatibilitySwappedFeature> getDuplicateAddons() {
        return this.duplicateAddons;
    }

    public final ArrayList<IncompatibilitySwappedFeature> getIncompatible() {
        return this.incompatible;
    }

    public final ArrayList<Feature> getRemoved() {
        return this.removed;
    }
}
