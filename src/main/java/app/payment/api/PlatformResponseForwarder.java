/*
 * A Volley response listener for requestWithPlatform; it casts each payload to String and hands it
 * to the stored ServiceGridView's showMessage.
 */
package app.payment.api;

import com.android.volley.Response;
import app.network.util.ServiceGridView;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformResponseForwarder<T> implements Response.Listener {
    public final ServiceGridView listener;

    public PlatformResponseForwarder(ServiceGridView serviceGridView) {
        this.listener = serviceGridView;
    }

    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        ServiceGridView serviceGridView = this.listener;
        // A non-String payload fails the cast and a null one fails here, so showMessage is skipped
        // in both cases.
        Intrinsics.checkNotNullExpressionValue(str, "response");
        serviceGridView.showMessage(str);
    }
}
