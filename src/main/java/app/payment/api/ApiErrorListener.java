package app.payment.api;

import app.network.util.ServiceGridView;

public final class ApiErrorListener implements q.a.b.q_2.a {


    public ApiErrorListener(ServiceGridView presenter) {

        this.presenter = presenter;


    }


    @Override
    public final void a(com.android.volley.VolleyError error) {
        this.presenter.showError(error);
    }

    public final ServiceGridView presenter;
}
