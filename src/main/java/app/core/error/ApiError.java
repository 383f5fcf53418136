package app.core.error;

import com.android.volley.VolleyError;

/**
 * An error found before a request is sent (FeatureSettingsService's missing account, subscriber or
 * province), reported through the same VolleyError callbacks as a failed request.
 */
public class ApiError extends VolleyError {
    public ApiError(String message) {
        super(message);
    }
}
