/*
 * Gson model for one feature's settings: its type, current status, a password-reset flag and a
 * temporary password. Getters cover the status and the password. Equality, hashing and toString
 * use all four fields, and toString prints the password as-is.
 */
package app.featurechange.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureSettings {
   @SerializedName("FeatureSettingsType")
   private String type;
   @SerializedName("CurrentStatus")
   private String status;
   /**
    * The JSON key ResetPassword fills passwordResetted, which has no getter.
    */
   @SerializedName("ResetPassword")
   private boolean passwordResetted;
   /**
    * The JSON key PasswordKey fills tempPassword.
    */
   @SerializedName("PasswordKey")
   private String tempPassword;

   public final String getStatus() {
      return this.status;
   }

   public final String getTempPassword() {
      return this.tempPassword;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof FeatureSettings) {
            FeatureSettings that = (FeatureSettings)other;
            // The boolean compares with ==; the strings use Intrinsics.areEqual, so two nulls
            // match.
            if(Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.status, that.status) && this.passwordResetted == that.passwordResetted && Intrinsics.areEqual(this.tempPassword, that.tempPassword)) {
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
      String type = this.type;
      // Example: type and status null, passwordResetted true and tempPassword null give ((0 * 31 +
      // 1) * 31) + 0 = 31.
      int result = (type != null ? type.hashCode() : 0) * 31;
      String status = this.status;
      result = (result + (status != null ? status.hashCode() : 0)) * 31;
      result = (result + (this.passwordResetted ? 1 : 0)) * 31;
      String tempPassword = this.tempPassword;
      return result + (tempPassword != null ? tempPassword.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FeatureSettings(type=");
      builder.append(this.type);
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", passwordResetted=");
      builder.append(this.passwordResetted);
      builder.append(", tempPassword=");
      builder.append(this.tempPassword);
      builder.append(")");
      return builder.toString();
   }
}
