/*
 * Extends TopUpHost with view setup and display of a feature-change list.
 */
package app.featurechange.view;

import app.featurechange.model.FeatureTypeWrapper;

import app.nsi.login.TopUpHost;

import java.util.ArrayList;

public interface ReviewView extends TopUpHost {
   void initViews();

   void showFeatureChanges(ArrayList<FeatureTypeWrapper> changes);
}
