/*
 * Extends Feature with Gson-mapped ids for an added feature and an incompatible one, plus a swap
 * flag. Both ids default to empty strings when their keys are absent.
 */
package app.billing.model;

import ca.mellevel.garnerel.mypcmobile.model.Feature;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class IncompatibilitySwappedFeature extends Feature implements Serializable {
   @SerializedName("AddedFeatureId")
   private String addedFeatureId = "";
   @SerializedName("IsIncompatibilitySwapped")
   private boolean isIncompatibilitySwapped;
   @SerializedName("IncompatableFeatureId")
   private String incompatableFeatureId = "";

   public final String getAddedFeatureId() {
      return this.addedFeatureId;
   }

   public final String getIncompatableFeatureId() {
      return this.incompatableFeatureId;
   }
}
