package plan.features.ui;

import app.features.review.FeatureSettingsRepository;

import com.android.volley.VolleyError;

/**
 * Status updates are ignored. Only errors are forwarded, to the presenter's loadFeatures with
 * the error and its default empty names.
 */
public final class FeatureErrorHandler implements FeatureSettingsRepository.StatusListener {
    public final ManagePlansFeaturesPresenter presenter;

    @Override
    public void onStatus(boolean val) {
    }

    public FeatureErrorHandler(ManagePlansFeaturesPresenter managePlansFeaturesPresenter) {
        this.presenter = managePlansFeaturesPresenter;
    }

    @Override
    public void onError(VolleyError apiError) {
        this.presenter.loadFeatures(apiError, "", "");
    }
}
