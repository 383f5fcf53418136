package app.network.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import kotlin.jvm.internal.Ref;

/**
 * Forwards a feature-category lookup's response text (FeatureApi) to its ServiceGridView.
 */
public final class AddFeaturesSuccessListener<T> implements Response.Listener<T> {
    public final ServiceGridView listener;
    public final Ref.ObjectRef<ApiRequest> requestRef;

    public AddFeaturesSuccessListener(ServiceGridView listener, Ref.ObjectRef<ApiRequest> requestRef) {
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
