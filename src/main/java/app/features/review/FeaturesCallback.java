/*
 * Turns a features reply into rows for a FeaturesListener. showMessage parses the JSON, builds
 * rows with CallerIdSettingsManager.buildFeatureList and passes them on, while showError forwards
 * network failures.
 */
package app.features.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.featurechange.model.EligibleFeatures;
import app.featurechange.model.FeatureTypeWrapper;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

public final class FeaturesCallback implements ServiceGridView {

    public final CallerIdSettingsManager.FeaturesListener listener;

    public FeaturesCallback(@NonNull CallerIdSettingsManager.FeaturesListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMessage(@NonNull String response) {
        try {

            EligibleFeatures it = new GsonBuilder().create().fromJson(response, EligibleFeatures.class);
            CallerIdSettingsManager.FeaturesListener featuresListener = this.listener;
            ArrayList<FeatureTypeWrapper> buildFeatureList = CallerIdSettingsManager.buildFeatureList(it);
            featuresListener.onFeaturesLoaded(buildFeatureList);


        } catch (Exception e) {
            // Any exception is reported as no features, not as an error. That includes failures in
            // parsing, in buildFeatureList and in the listener's own onFeaturesLoaded.
            listener.onNoFeatures();
        }
    }

    public void showError(@NonNull VolleyError volleyError) {
        listener.onError(volleyError);
    }

    @Override
    public void showResult(@Nullable ServiceGridResult result) {
    }
}
