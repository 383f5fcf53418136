package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ErrorRequestWrapper implements Response.ErrorListener {
    // Holds the request that finished, passed on to the listener before the error.
    public final kotlin.jvm.internal.Ref.ObjectRef requestRef;
    public final ServiceGridView listener;

    public ErrorRequestWrapper(String str, Map map, ServiceGridView serviceGridView, kotlin.jvm.internal.Ref.ObjectRef requestRef) {
        this.listener = serviceGridView;
        this.requestRef = requestRef;
    }

    /**
     * showResult gets requestRef.element before showError runs, and if it is not an ApiRequest the cast
     * throws and showError never runs.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.listener.showResult((ApiRequest) this.requestRef.element);
        ServiceGridView serviceGridView = this.listener;
        Intrinsics.checkNotNullExpressionValue(error, "it");
        serviceGridView.showError(error);
    }
}
