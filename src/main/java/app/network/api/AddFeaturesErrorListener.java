package app.network.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Ref;

/**
 * Forwards a failed feature-category lookup (FeatureApi) to its ServiceGridView.
 */
public final class AddFeaturesErrorListener implements Response.ErrorListener {
    public final ServiceGridView listener;
    public final Ref.ObjectRef<ApiRequest> requestRef;

    public AddFeaturesErrorListener(ServiceGridView listener, Ref.ObjectRef<ApiRequest> requestRef) {
        this.listener = listener;
        this.requestRef = requestRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener gets the request before the error, as the other request forwarders do.
        listener.showResult(requestRef.element);
        listener.showError(error);
    }
}
