/*
 * Display contract the presenter drives; further calls it uses, such as hideLoading and
 * setContentLayout, are inherited from TopUpHost.
 */
package app.features.review.added;

import app.nsi.login.TopUpHost;
import app.featurechange.model.FeatureTypeWrapper;

import java.util.ArrayList;

public interface ReviewConfirmationView extends TopUpHost {

    void showSummary(ArrayList<FeatureTypeWrapper> selectedFeatures, Long timeinMs);

    void hideProgress();
}
