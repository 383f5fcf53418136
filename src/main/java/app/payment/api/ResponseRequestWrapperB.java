/*
 * A Volley response listener that casts the payload to String. It then reports the request held in
 * requestRef through showResult, and after that the text through showMessage.
 */
package app.payment.api;

import com.android.volley.Response;
import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseRequestWrapperB<T> implements Response.Listener {
    /**
     * The holder is read when the response arrives, so it reports the element the holder has at
     * that moment.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef requestRef;
    public final ServiceGridView listener;

    public ResponseRequestWrapperB(ServiceGridView serviceGridView, kotlin.jvm.internal.Ref.ObjectRef requestRef) {
        this.listener = serviceGridView;
        this.requestRef = requestRef;
    }

    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        // A non-String payload fails at the earlier cast, so showResult is skipped too. A null
        // payload passes the cast and showResult, then stops before showMessage.
        this.listener.showResult((ApiRequest) this.requestRef.element);
        ServiceGridView serviceGridView = this.listener;
        Intrinsics.checkNotNullExpressionValue(str, "response");
        serviceGridView.showMessage(str);
    }
}
