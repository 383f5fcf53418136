/*
 * Volley error callback that first passes the request held in a shared Kotlin ObjectRef to the
 * presenter's showResult, then reports the error with showError. The ref is read when the failure
 * happens, so a request stored in it after construction is the one reported.
 */
package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class CachingErrorListener implements Response.ErrorListener {


    public CachingErrorListener(ServiceGridView presenter, kotlin.jvm.internal.Ref.ObjectRef callback) {

        this.presenter = presenter;
        this.callback = callback;

    }


    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // The cast needs the element to be an ApiRequest or null. Any other type throws
        // ClassCastException before showError runs.
        this.presenter.showResult((ApiRequest) this.callback.element);
        ServiceGridView presenter = this.presenter;
        presenter.showError(error);
    }

    public final ServiceGridView presenter;
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
}
