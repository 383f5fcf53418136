/*
 * Handles the timestamped features reply. showMessage parses it as EligibleFeatures and, when no
 * error code is present, passes the listener the rows from
 * CallerIdSettingsManager.buildFeatureList together with the payment confirmation number.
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

public final class FeaturesWithTimestampCallback implements ServiceGridView {
    public final CallerIdSettingsManager.FeaturesWithTimestampListener listener;

    public FeaturesWithTimestampCallback(@NonNull CallerIdSettingsManager.FeaturesWithTimestampListener features) {
        this.listener = features;
    }

    @Override
    public void showMessage(@NonNull String response) {
        try {
            EligibleFeatures it = new GsonBuilder().create().fromJson(response, EligibleFeatures.class);
            CharSequence errorCodeId = it.getErrorCodeId();
            // A null or empty error code counts as success. Any other code, like a parse
            // exception, leads to onNoFeatures rather than onError.
            if (errorCodeId == null || errorCodeId.length() == 0) {
                CallerIdSettingsManager.FeaturesWithTimestampListener timestampListener = this.listener;
                ArrayList<FeatureTypeWrapper> buildFeatureList = CallerIdSettingsManager.buildFeatureList(it);
                // The payment confirmation number is what the listener receives as its timestamp
                // argument.
                timestampListener.onFeaturesLoaded(buildFeatureList, it.getPaymentConfirmationNumber());
                return;
            }
            this.listener.onNoFeatures();
            return;
        } catch (Exception e) {
            this.listener.onNoFeatures();
            return;
        }
    }

    /**
     * Only network failures reach onError.
     */
    public void showError(@NonNull VolleyError volleyError) {
        this.listener.onError(volleyError);
    }

    @Override
    public void showResult(@Nullable ServiceGridResult result) {
    }
}
