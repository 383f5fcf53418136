package app.network.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Ref;
import java.util.Map;

/**
 * Forwards a failed add-feature POST (FeatureApi) to its ServiceGridView; keeps the call's URL and parameters.
 */
public final class AddFeatureErrorListener implements Response.ErrorListener {
    public final String url;
    public final Map<String, String> params;
    public final ServiceGridView listener;
    public final Ref.ObjectRef<ApiRequest> requestRef;

    public AddFeatureErrorListener(String url, Map<String, String> params, ServiceGridView listener, Ref.ObjectRef<ApiRequest> requestRef) {
        this.url = url;
        this.params = params;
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
