/*
 * Gson model for a current solution: its feature list, categories, order form id, account info and
 * two flags for add-ons and a business banner. The no-arg constructor gives the two arrays and the
 * id empty, non-null defaults. Only the categories and features have getters here.
 */
package app.billing.model;

import ca.mellevel.garnerel.mypcmobile.model.Feature;
import ca.mellevel.garnerel.mypcmobile.model.FeatureCategory;
import ca.mellevel.garnerel.mypcmobile.model.ServiceAccountInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ServiceSolution implements Serializable {
   @SerializedName("GetCurrentSolutionFeatureList")
   private final Feature[] features;
   @SerializedName("orderFormId")
   private final String orderFormId;
   @SerializedName("HasAddons")
   private boolean hasAddons;
   @SerializedName("CurrentServiceAccountInfo")
   private ServiceAccountInfo currentServiceAccountInfo;
   @SerializedName("HasBusinessAccountBanner")
   private boolean hasBusinessAccountBanner;
   @SerializedName("Category")
   private final FeatureCategory[] categories;

   public ServiceSolution() {
      // Gson uses a no-arg constructor when one exists, so keys absent from the JSON keep these
      // empty values; an explicit JSON null still replaces them.
      this.categories = new FeatureCategory[0];
      this.orderFormId = "";
      this.features = new Feature[0];
   }

   public final FeatureCategory[] getCategories() {
      return this.categories;
   }

   public final Feature[] getFeatures() {
      return this.features;
   }
}
