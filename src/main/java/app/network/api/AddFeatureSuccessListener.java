package app.network.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import kotlin.jvm.internal.Ref;
import java.util.Map;

/**
 * Forwards an add-feature POST's response text (FeatureApi) to its ServiceGridView; keeps the call's URL and parameters.
 */
public final class AddFeatureSuccessListener<T> implements Response.Listener<T> {
    public final String url;
    public final Map<String, String> params;
    public final ServiceGridView listener;
    public final Ref.ObjectRef<ApiRequest> requestRef;

    public AddFeatureSuccessListener(String url, Map<String, String> params, ServiceGridView listener, Ref.ObjectRef<ApiRequest> requestRef) {
        this.url = url;
        this.params = params;
        this.listener = listener;
        this.requestRef = requestRef;
    }

    @Override
    public void onResponse(T response) {
        // The listener gets the request before the response text.
        listener.showResult(requestRef.element);
        listener.showMessage((String) response);
    }
}
