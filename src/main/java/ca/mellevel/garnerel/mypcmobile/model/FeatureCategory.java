/*
 * Gson model of a feature category: a type string, empty by default, and an overage flag that has
 * no getter here.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class FeatureCategory implements Serializable {
    @SerializedName("CategoryType")
    private String categoryType = "";
    @SerializedName("isOverage")
    private boolean overage;

    public final String getCategoryType() {
        return this.categoryType;
    }
}
