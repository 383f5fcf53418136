package app.payment.api;

import app.network.util.ServiceGridView;
import com.android.volley.VolleyError;
import r.o.c.i;

public final class VolleyErrorForwarderC implements q.a.b.q_2.a {
    public final ServiceGridView listener;

    public VolleyErrorForwarderC(ServiceGridView serviceGridView) {
        this.listener = serviceGridView;
    }

    /**
     * Error callback: hands the error to listener.showError, with the listener fixed at
     * construction.
     */
    @Override
    public final void a(VolleyError error) {
        ServiceGridView serviceGridView = this.listener;
        i.d(error, "it");
        serviceGridView.showError(error);
    }
}
