/*
 * Declares the caller-ID, feature-list and voicemail operations that CallerIdSettingsManager
 * implements. Results come back through listener callbacks, not return values.
 */
package app.features.review;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.ErrorCallback;

public interface FeatureSettingsRepository {

    void setCallerIdStatus(@NonNull StatusListener listener, boolean displaySuccess);

    void fetchFeatures(@NonNull CallerIdSettingsManager.FeaturesListener listener);

    void fetchFeaturesWithTimestamp(@NonNull CallerIdSettingsManager.FeaturesWithTimestampListener listener);

    void fetchCallerIdStatus(@NonNull StatusListener listener);

    void resetVoicemailPassword(@NonNull ValueListener listener);

    interface StatusListener extends ErrorCallback {
        /**
         * True means caller ID is displayed. CallerIdSettingsManager reports false only for a
         * Block status.
         */
        void onStatus(boolean isDisplayed);
    }

    interface ValueListener extends ErrorCallback {
        /**
         * @param value Optional value for the requested operation (e.g. voicemail password).
         */
        void onValue(@Nullable String value);
    }
}
