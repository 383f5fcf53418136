/*
 * Handles the outcome of a feature load and drives the add-on screen through the viewContract of
 * the FeaturesCategoriesPresenter it wraps. Every callback first hides the loading indicator, and
 * an empty result or a network error ends in the same error dialog. On success it reads the stored
 * overview JSON from SessionStore for the device summary and passes that with the loaded
 * ServiceSolution to the view. It then builds the per-category SelectedFeature list that
 * AddOnAdapter displays.
 */
package app.features.addons;

import android.content.Context;

import ca.mellevel.garnerel.mypcmobile.model.Feature;
import ca.mellevel.garnerel.mypcmobile.model.FeatureCategory;
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary;

import app.billing.model.ServiceSolution;
import app.overview.model.OverviewModel;
import app.session.SessionStore;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class ManageFeaturesPresenter implements FeatureLoader.FeatureLoadCallback {
    public final FeaturesCategoriesPresenter view;

    public ManageFeaturesPresenter(FeaturesCategoriesPresenter presenter) {
        this.view = presenter;
    }

    @Override // app.features.addons.FeatureLoader.FeatureLoadCallback
    public void onNoFeatures() {
        // An empty result is reported as an error through a fresh VolleyError, with the same
        // arguments onLoadError uses.
        this.view.viewContract.hideLoading();
        this.view.showErrorDialog(new VolleyError(), "manage feature", "133");
    }

    @Override // app.features.addons.FeatureLoader.FeatureLoadCallback
    public void onLoadError(VolleyError volleyError) {
        this.view.viewContract.hideLoading();
        this.view.showErrorDialog(volleyError, "manage feature", "133");
    }

    @Override // app.features.addons.FeatureLoader.FeatureLoadCallback
    public void onLoaded(ServiceSolution manageFeaturesCategories) {
        this.view.viewContract.hideLoading();
        Context localContext = this.view.context;
        SessionStore.Companion.getInstance(localContext).log();
        String overviewJson = SessionStore.getInstance().getOverviewResponse();
        // A missing stored response is handled like an empty one, which skips parsing.
        if (overviewJson == null) {
            overviewJson = "";
        }
        // Fall back to an empty overview when nothing is stored or the JSON can't be parsed.
        OverviewModel overview;
        if (overviewJson.length() != 0) {
            try {
                overview = new GsonBuilder().create().fromJson(overviewJson, OverviewModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                overview = null;
            }
            // Gson can return null, for example for the JSON literal null, so that case gets the
            // default model just like a parse failure.
            if (overview == null) {
                overview = new OverviewModel(null, null, null, 7);
            }
        } else {
            overview = new OverviewModel(null, null, null, 7);
        }
        DeviceSummary deviceSummary = overview.getDeviceSummary();
        this.view.viewContract.showManageFeatures(deviceSummary, manageFeaturesCategories);
        ManageFeaturesView manageFeaturesView = this.view.viewContract;
        // Count the selected features per category; categories without features are added with 0.
        LinkedHashSet<String> sections = new LinkedHashSet<>();
        ArrayList<FeaturesCategoriesPresenter.SelectedFeature> features = (manageFeaturesCategories.getFeatures().length == 0) && manageFeaturesCategories.getCategories().length == 0 ? new ArrayList<>() : new ArrayList<>();
        Feature[] features2 = manageFeaturesCategories.getFeatures();
        for (Feature feature : features2) {
            // Each feature starts a candidate counted once. When an equal entry is already listed,
            // every entry of that category is incremented instead of adding another.
            FeaturesCategoriesPresenter.SelectedFeature selectedFeature = new FeaturesCategoriesPresenter.SelectedFeature(feature.getCategory(), 1);
            sections.add(feature.getCategory());
            if (!features.isEmpty() && features.contains(selectedFeature)) {
                for (FeaturesCategoriesPresenter.SelectedFeature feat : features) {
                    if (Objects.equals(feat.category, feature.getCategory())) {
                        feat.occurrence++;
                    }
                }
            } else {
                features.add(selectedFeature);
            }
        }
        FeatureCategory[] categories = manageFeaturesCategories.getCategories();
        for (FeatureCategory category : categories) {
            String categoryType = category.getCategoryType();
            // A null category type goes into sections as "", so both the raw and the mapped value
            // are checked. With features in Data and categories Data and Travel, only Travel is
            // added, with occurrence 0.
            if (!sections.contains(categoryType) && !sections.contains(categoryType == null ? "" : categoryType)) {
                String categoryType2 = category.getCategoryType();
                if (categoryType2 == null) {
                    categoryType2 = "";
                }
                sections.add(categoryType2);
                // The raw type goes into the item, so a null type reaches the adapter and is shown
                // with an empty title and the fallback icon.
                features.add(new FeaturesCategoriesPresenter.SelectedFeature(category.getCategoryType(), 0));
            }
        }
        manageFeaturesView.showSelectedFeatures(features);
    }
}
