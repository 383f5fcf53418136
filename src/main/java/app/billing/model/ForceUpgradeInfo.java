/*
 * Gson model for an API error that may carry upgrade data: a ForceUpgradeDict, a version string
 * and a single-character flag. Each field accepts either of two JSON keys. Each field stays null
 * when neither key is present. Equality, hashing and toString use only these three fields.
 */
package app.billing.model;

import app.elmelin.payment.ApiErrorResponse;

import ca.mellevel.garnerel.mypcmobile.model.ForceUpgradeDict;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpgradeInfo extends ApiErrorResponse implements Serializable {
   /**
    * Gson fills this from either the forceUpgradeDict key or the featureToggleDict key.
    */
   @SerializedName(
      alternate = {"featureToggleDict"},
      value = "forceUpgradeDict"
   )
   private final ForceUpgradeDict forceUpgradeDict = null;
   @SerializedName(
      alternate = {"newVersion"},
      value = "forceUpgradeVersion"
   )
   private final String forceUpgradeVersion = null;
   /**
    * Boxed Character, so an absent flag stays null rather than a default char.
    */
   @SerializedName(
      alternate = {"forceUpgrade"},
      value = "forceUpgradeFlag"
   )
   private final Character forceUpgradeFlag = null;

   public final ForceUpgradeDict getForceUpgradeDict() {
      return this.forceUpgradeDict;
   }

   public final Character getForceUpgradeFlag() {
      return this.forceUpgradeFlag;
   }

   public final String getForceUpgradeVersion() {
      return this.forceUpgradeVersion;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ForceUpgradeInfo) {
            ForceUpgradeInfo that = (ForceUpgradeInfo)other;
            // Only the three fields declared here are compared; state inherited from
            // ApiErrorResponse plays no part.
            if(Intrinsics.areEqual(this.forceUpgradeDict, that.forceUpgradeDict) && Intrinsics.areEqual(this.forceUpgradeVersion, that.forceUpgradeVersion) && Intrinsics.areEqual(this.forceUpgradeFlag, that.forceUpgradeFlag)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      ForceUpgradeDict dict = this.forceUpgradeDict;
      // Starts at 0 and is set only when the flag is present, so a null flag adds nothing.
      int flagHash = 0;
      int dictHash;
      if(dict != null) {
         dictHash = dict.hashCode();
      } else {
         dictHash = 0;
      }

      String version = this.forceUpgradeVersion;
      int versionHash;
      if(version != null) {
         versionHash = version.hashCode();
      } else {
         versionHash = 0;
      }

      Character flag = this.forceUpgradeFlag;
      if(flag != null) {
         flagHash = flag.hashCode();
      }

      // Example: a null dict, a null flag and a version hashing to 5 give (0 * 31 + 5) * 31 + 0 =
      // 155.
      return (dictHash * 31 + versionHash) * 31 + flagHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ForceUpgrade(forceUpgradeDict=");
      builder.append(this.forceUpgradeDict);
      builder.append(", forceUpgradeVersion=");
      builder.append(this.forceUpgradeVersion);
      builder.append(", forceUpgradeFlag=");
      builder.append(this.forceUpgradeFlag);
      builder.append(")");
      return builder.toString();
   }
}
