/*
 * A Volley error listener that reports two things to one ServiceGridView in a fixed order: first
 * the request held in a shared Ref holder, through showResult, then the error, through showError.
 */
package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorRequestWrapperB implements Response.ErrorListener {
    /**
     * The holder is read only when the error arrives, so the listener reports whatever element the
     * holder has then, not its value at construction.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef requestRef;
    public final ServiceGridView listener;

    public ErrorRequestWrapperB(ServiceGridView serviceGridView, kotlin.jvm.internal.Ref.ObjectRef requestRef) {
        this.listener = serviceGridView;
        this.requestRef = requestRef;
    }

    /**
     * showResult runs before showError, and a requestRef.element that is not an ApiRequest throws so
     * showError is skipped.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.listener.showResult((ApiRequest) this.requestRef.element);
        ServiceGridView serviceGridView = this.listener;
        // A null error passes showResult, then stops here before showError.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        serviceGridView.showError(error);
    }
}
