package app.payment.api;

import com.android.volley.Response;
import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ResponseRequestWrapper<T> implements Response.Listener {
    // Holds the request that finished, passed on to the listener before the response.
    public final kotlin.jvm.internal.Ref.ObjectRef requestRef;
    public final ServiceGridView listener;

    public ResponseRequestWrapper(String str, Map map, ServiceGridView serviceGridView, kotlin.jvm.internal.Ref.ObjectRef requestRef) {
        this.listener = serviceGridView;
        this.requestRef = requestRef;
    }

    /**
     * The payload must be a String and requestRef.element an ApiRequest, since either failed cast throws
     * before the listener hears anything. showResult always precedes showMessage.
     */
    @Override
    public void onResponse(Object o) {
        String str = (String) o;
        this.listener.showResult((ApiRequest) this.requestRef.element);
        ServiceGridView serviceGridView = this.listener;
        Intrinsics.checkNotNullExpressionValue(str, "response");
        serviceGridView.showMessage(str);
    }
}
