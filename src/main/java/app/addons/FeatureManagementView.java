/*
 * Callbacks for a screen that lists features: loading state, feature display, errors and
 * single-feature updates by action and id.
 */
package app.addons;

public interface FeatureManagementView {
    void onFeatureUpdated(int action, int featureId);

    void showLoading();

    void hideLoading();

    void showFeatures();

    void showError();
}
