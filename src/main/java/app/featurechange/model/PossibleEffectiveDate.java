/*
 * Gson model for one possible effective date: a type, a default flag and a date string, all null
 * or false until Gson fills them. Only the date has a getter. Equality, hashing and toString use
 * all three fields.
 */
package app.featurechange.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PossibleEffectiveDate {
   @SerializedName("Type")
   private final String type = null;
   @SerializedName("IsDefault")
   private final boolean isDefault;
   @SerializedName("Date")
   private final String date;

   /**
    * Sets isDefault to false and date to null; these stay as the values for any keys missing from
    * the JSON.
    */
   public PossibleEffectiveDate() {
      this.isDefault = false;
      this.date = null;
   }

   public final String getDate() {
      return this.date;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof PossibleEffectiveDate) {
            PossibleEffectiveDate that = (PossibleEffectiveDate)other;
            // The type and date compare with Intrinsics.areEqual, so instances with both still
            // null compare equal.
            if(Intrinsics.areEqual(this.type, that.type) && this.isDefault == that.isDefault && Intrinsics.areEqual(this.date, that.date)) {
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
      // Example: a null type, isDefault true and a null date give ((0 * 31 + 1) * 31) + 0 = 31.
      int result = (type != null ? type.hashCode() : 0) * 31;
      result = (result + (this.isDefault ? 1 : 0)) * 31;
      String date = this.date;
      return result + (date != null ? date.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PossibleEffectiveDate(type=");
      builder.append(this.type);
      builder.append(", isDefault=");
      builder.append(this.isDefault);
      builder.append(", date=");
      builder.append(this.date);
      builder.append(")");
      return builder.toString();
   }
}
