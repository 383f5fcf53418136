package app.features.addons2;

import ca.mellevel.garnerel.mypcmobile.model.Feature;

import app.nsi.login.TopUpHost;

import java.util.ArrayList;

/**
 * The screen that shows the feature list. TopUpHost callbacks come through inheritance.
 */
public interface FeatureListView extends TopUpHost {
    void onFeatureCountChanged(int count);

    void onFeatureReplaced(Feature feature, Feature otherFeature);

    void onFeatureUpdated(Feature feature, Feature otherFeature);

    void onLoadStarted();

    void onRetry();

    void setLoading(boolean loading);

    void showFeatures(ArrayList<Feature> features);
}
