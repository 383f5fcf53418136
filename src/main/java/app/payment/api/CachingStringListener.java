/*
 * Volley success callback for string bodies. It passes the request held in the shared ObjectRef to
 * showResult, then passes the response body to showMessage.
 */
package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class CachingStringListener<T> implements Response.Listener<String> {


    public CachingStringListener(ServiceGridView presenter, kotlin.jvm.internal.Ref.ObjectRef callback) {

        this.presenter = presenter;
        this.callback = callback;

    }


    @Override
    public void onResponse(String response) {
        // The ref is read when the response arrives, so it can be filled after this listener is
        // built. An element that is not an ApiRequest throws ClassCastException, and showMessage
        // is then skipped.
        this.presenter.showResult((ApiRequest) this.callback.element);
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
}
