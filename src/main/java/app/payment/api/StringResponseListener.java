package app.payment.api;

import app.network.util.ServiceGridView;

public final class StringResponseListener<T> implements q.a.b.q_2.b<String> {


    public StringResponseListener(ServiceGridView presenter) {

        this.presenter = presenter;


    }


    @Override
    public void a(String response) {
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
}
