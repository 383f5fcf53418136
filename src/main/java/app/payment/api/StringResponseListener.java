/*
 * Volley success callback that passes each string body straight to the presenter's showMessage,
 * the same behaviour as PassthroughStringListener.
 */
package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.Response;

public final class StringResponseListener<T> implements Response.Listener<String> {


    public StringResponseListener(ServiceGridView presenter) {

        this.presenter = presenter;


    }


    @Override
    public void onResponse(String response) {
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
}
