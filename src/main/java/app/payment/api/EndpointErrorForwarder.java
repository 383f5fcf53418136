/*
 * A Volley error listener for requestEndpoint; it passes each VolleyError unchanged to the
 * ServiceGridView given at construction, through showError.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class EndpointErrorForwarder implements Response.ErrorListener {
    public final ServiceGridView listener;

    public EndpointErrorForwarder(ServiceGridView serviceGridView) {
        this.listener = serviceGridView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ServiceGridView serviceGridView = this.listener;
        // A null error stops at this check, so showError never receives null.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        serviceGridView.showError(error);
    }
}
