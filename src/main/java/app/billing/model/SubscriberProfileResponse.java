/*
 * Gson wrapper exposing the Profile read from the getSubscriberProfileResponse key, or null when
 * that key is missing.
 */
package app.billing.model;

import ca.mellevel.garnerel.mypcmobile.model.Profile;

import com.google.gson.annotations.SerializedName;

public final class SubscriberProfileResponse {
   @SerializedName("getSubscriberProfileResponse")
   private Profile subscriberProfile;

   public final Profile getProfile() {
      return this.subscriberProfile;
   }
}
