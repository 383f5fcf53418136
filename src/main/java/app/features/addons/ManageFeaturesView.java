/*
 * The contract the add-on presenter drives: it receives the device summary with the loaded
 * solution, then the per-category counts for the list.
 */
package app.features.addons;

import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;

import app.nsi.login.TopUpHost;
import app.billing.model.ServiceSolution;

import java.util.ArrayList;

public interface ManageFeaturesView extends TopUpHost {
    void showManageFeatures(DeviceSummary deviceSummary, ServiceSolution manageFeaturesResponse);

    void showSelectedFeatures(ArrayList<FeaturesCategoriesPresenter.SelectedFeature> arrayList);

    void reloadFeatures();
}
