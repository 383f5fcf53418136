/*
 * Delivers the result of a voicemail password reset to a ValueListener. The reply is parsed as
 * FeatureSettings, and its temporary password is passed to onValue.
 */
package app.features.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.features.review.FeatureSettingsRepository.ValueListener;
import app.featurechange.model.FeatureSettings;
import app.network.callback.ServiceGridResult;
import app.network.util.ServiceGridView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

public final class ResetPasswordCallback implements ServiceGridView {

    public final ValueListener listener;

    public ResetPasswordCallback(ValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void showResult(@Nullable ServiceGridResult result) {
    }

    @Override
    public void showMessage(@NonNull String response) {
        try {
            String tempPassword = new GsonBuilder().create().fromJson(response, FeatureSettings.class).getTempPassword();
            listener.onValue(tempPassword);
        } catch (Exception e) {
            // A parse failure is reported with a null error, while showError passes the network
            // VolleyError, so listeners can tell the two apart.
            listener.onError(null);
        }
    }

    public void showError(@NonNull VolleyError volleyError) {
        listener.onError(volleyError);
    }
}
