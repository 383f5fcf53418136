/*
 * Volley error callback that hands each request failure, unchanged, to the showError method of the
 * ServiceGridView presenter given at construction.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class ApiErrorListener implements Response.ErrorListener {


    public ApiErrorListener(ServiceGridView presenter) {

        this.presenter = presenter;


    }


    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.presenter.showError(error);
    }

    public final ServiceGridView presenter;
}
