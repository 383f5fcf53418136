/*
 * Adapts ServiceGridView results to a FeatureLoadCallback: errors pass through to onLoadError, and
 * a string response is parsed by Gson into a ServiceSolution for onLoaded. Any failure during
 * parsing or during onLoaded becomes onNoFeatures, and showResult does nothing.
 */
package app.features.addons;

import app.billing.model.ServiceSolution;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureResponseListener implements ServiceGridView {

    public final FeatureLoader.FeatureLoadCallback callback;

    @Override
    public final void showError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        this.callback.onLoadError(volleyError);
    }

    @Override
    public final void showResult(ServiceGridResult viewModel) {
    }

    @Override
    public final void showMessage(String response) {
        Intrinsics.checkNotNullParameter(response, "response");

        // For empty input, Gson returns null, which the null check turns into an exception; that
        // exception, malformed JSON and any exception thrown inside onLoaded all lead to
        // onNoFeatures.
        try {
            Object parsed = new GsonBuilder().create().fromJson(response, ServiceSolution.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "GsonBuilder().create()\n \u2026esCategories::class.java)");
            this.callback.onLoaded((ServiceSolution) parsed);
        } catch (Exception e) {
            this.callback.onNoFeatures();
        }


    }

    public FeatureResponseListener(FeatureLoader.FeatureLoadCallback callback) {
        this.callback = callback;

    }
}
