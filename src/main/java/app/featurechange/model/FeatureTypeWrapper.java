/*
 * Pairs a feature with whether it is added, an int type and an arbitrary extra object. Instances
 * are immutable and built only through the constructor. Getters cover the feature, type and added
 * flag, while the extra value appears only in equality, hashing and toString.
 */
package app.featurechange.model;

import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model.Feature;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureTypeWrapper {
   @SerializedName("feature")
   private final Feature feature;
   @SerializedName("isAdded")
   private final boolean isAdded;
   @SerializedName("type")
   private final int type;
   /**
    * Declared as Object, so Gson has no concrete type for it when reading JSON.
    */
   @SerializedName("extra")
   private final Object extra;

   // The extra argument is stored as given and may be null.
   public FeatureTypeWrapper(Feature feature, boolean isAdded, int type, Object extra) {
      this.feature = feature;
      this.isAdded = isAdded;
      this.type = type;
      this.extra = extra;
   }

   public final Feature getFeature() {
      return this.feature;
   }

   public final int getType() {
      return this.type;
   }

   public final boolean isAdded() {
      return this.isAdded;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof FeatureTypeWrapper) {
            FeatureTypeWrapper that = (FeatureTypeWrapper)other;
            if(Intrinsics.areEqual(this.feature, that.feature)) {
               // The flag comparison goes through a local but is the same as isAdded ==
               // that.isAdded.
               boolean sameAdded;
               if(this.isAdded == that.isAdded) {
                  sameAdded = true;
               } else {
                  sameAdded = false;
               }

               // The extra object takes part in equality, so two wrappers differing only in extra
               // are not equal.
               if(sameAdded && this.type == that.type && Intrinsics.areEqual(this.extra, that.extra)) {
                  return true;
               }
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Feature feature = this.feature;
      int result = (feature != null ? feature.hashCode() : 0) * 31;
      // Example: a null feature, isAdded true, type 2 and a null extra give ((0 + 1) * 31 + 2) *
      // 31 = 1023, then + 0 = 1023.
      result = ((result + (this.isAdded ? 1 : 0)) * 31 + this.type) * 31;
      Object extra = this.extra;
      return result + (extra != null ? extra.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FeatureTypeWrapper(feature=");
      builder.append(this.feature);
      builder.append(", isAdded=");
      builder.append(this.isAdded);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", extra=");
      builder.append(this.extra);
      builder.append(")");
      return builder.toString();
   }
}
