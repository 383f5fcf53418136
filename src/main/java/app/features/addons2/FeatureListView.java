/*
 * Screen contract the feature-list presenter drives: it pushes the feature list, pending-change
 * count, replaced or updated features, continue-button state, shimmer removal, refreshes and the
 * insufficient-balance state, on top of the TopUpHost callbacks.
 */
package app.features.addons2;

import ca.mellevel.garnerel.mypcmobile.model.Feature;

import app.nsi.login.TopUpHost;

import java.util.ArrayList;

public interface FeatureListView extends TopUpHost {
    void updateChangeCount(int count);

    void onFeatureReplaced(Feature feature, Feature otherFeature);

    void onFeatureUpdated(Feature feature, Feature otherFeature);

    void refreshView();

    void hideShimmer();

    void setContinueEnabled(boolean enabled);

    void showFeatures(ArrayList<Feature> features);

    void showInsufficientBalance();
}
