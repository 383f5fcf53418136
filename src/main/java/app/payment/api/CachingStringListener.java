package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;

public final class CachingStringListener<T> implements q.a.b.q_2.b<String> {


    public CachingStringListener(ServiceGridView presenter, r.o.c.q_2 callback) {

        this.presenter = presenter;
        this.callback = callback;

    }


    @Override
    public void a(String response) {
        this.presenter.showResult((ApiRequest) this.callback.e);
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
    public final r.o.c.q_2 callback;
}
