/*
 * Holds resource ids for an error view's icon, title, message and button, plus an optional button
 * drawable and a click listener, each with a Gson key. The constructor settles the button text and
 * drawable from a bit mask before storing anything. Getters expose the ids and drawable. Equality
 * and hashing compare all six fields, including the listener, which has no getter.
 */
package app.billing.model;

import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorViewData {
   @SerializedName("iconId")
   private int iconId;
   /**
    * The only final field, so titleId never changes after construction; the other ids are plain
    * fields.
    */
   @SerializedName("titleId")
   private final int titleId;
   @SerializedName("messageId")
   private int messageId;
   @SerializedName("buttonTextId")
   private int buttonTextId;
   @SerializedName("buttonDrawableId")
   private Integer buttonDrawableId;
   @SerializedName("buttonClickListener")
   private View.OnClickListener buttonClickListener;

   // Bit 8 of the mask selects the default button text, bit 16 drops the drawable; the listener always starts as null.
   public ErrorViewData(int iconId, int titleId, int messageId, int buttonTextId, Integer buttonDrawableId, View.OnClickListener buttonClickListener, int defaultsMask) {
      Integer drawableId;
      // The labeled block lets the bit-16 case skip the assignment of the passed drawable below.
      label25: {
         // Example: a mask of 24 sets both bits, so the button text becomes R.string.cancel and
         // the drawable becomes null, whatever was passed.
         if((defaultsMask & 8) != 0) {
            buttonTextId = R.string.cancel;
         }

         if((defaultsMask & 16) != 0) {
            drawableId = null;
            break label25;
         }

         drawableId = buttonDrawableId;
      }

      this.iconId = iconId;
      this.titleId = titleId;
      this.messageId = messageId;
      this.buttonTextId = buttonTextId;
      this.buttonDrawableId = drawableId;
      this.buttonClickListener = null;
   }

   public final Integer getButtonDrawableId() {
      return this.buttonDrawableId;
   }

   public final int getButtonTextId() {
      return this.buttonTextId;
   }

   public final int getIconId() {
      return this.iconId;
   }

   public final int getMessageId() {
      return this.messageId;
   }

   public final int getTitleId() {
      return this.titleId;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ErrorViewData) {
            ErrorViewData that = (ErrorViewData)other;
            // The int ids compare with ==, while the drawable and listener use
            // Intrinsics.areEqual, which treats two nulls as equal.
            if(this.iconId == that.iconId && this.titleId == that.titleId && this.messageId == that.messageId && this.buttonTextId == that.buttonTextId && Intrinsics.areEqual(this.buttonDrawableId, that.buttonDrawableId) && Intrinsics.areEqual(this.buttonClickListener, that.buttonClickListener)) {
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
      // Each field adds its hash and the running total is then multiplied by 31. With all ids 0
      // and both objects null, the result is 0.
      int result = (((this.iconId * 31 + this.titleId) * 31 + this.messageId) * 31 + this.buttonTextId) * 31;
      Integer buttonDrawableId = this.buttonDrawableId;
      // A null drawable or listener contributes 0, which matches equals treating two nulls as
      // equal.
      result = (result + (buttonDrawableId != null ? buttonDrawableId.hashCode() : 0)) * 31;
      View.OnClickListener buttonClickListener = this.buttonClickListener;
      return result + (buttonClickListener != null ? buttonClickListener.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ErrorViewData(iconId=");
      builder.append(this.iconId);
      builder.append(", titleId=");
      builder.append(this.titleId);
      builder.append(", messageId=");
      builder.append(this.messageId);
      builder.append(", buttonTextId=");
      builder.append(this.buttonTextId);
      builder.append(", buttonDrawableId=");
      builder.append(this.buttonDrawableId);
      builder.append(", buttonClickListener=");
      builder.append(this.buttonClickListener);
      builder.append(")");
      return builder.toString();
   }
}
