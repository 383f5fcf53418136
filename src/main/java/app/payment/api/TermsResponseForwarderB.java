/*
 * A Volley response listener that is generic in T, but it casts each payload to String before
 * passing it to the stored ServiceGridView's showMessage.
 */
package app.payment.api;

import com.android.volley.Response;
import app.network.util.ServiceGridView;
import kotlin.jvm.internal.Intrinsics;

public final class TermsResponseForwarderB<T> implements Response.Listener<T> {
    public final ServiceGridView listener;

    public TermsResponseForwarderB(ServiceGridView serviceGridView) {
        this.listener = serviceGridView;
    }

    @Override
    public void onResponse(T o) {
        String str = (String) o;
        ServiceGridView serviceGridView = this.listener;
        // A non-String payload fails the cast and a null one fails here, so showMessage is skipped
        // in both cases.
        Intrinsics.checkNotNullExpressionValue(str, "response");
        serviceGridView.showMessage(str);
    }
}
