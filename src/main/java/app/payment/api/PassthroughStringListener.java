package app.payment.api;

import app.network.util.ServiceGridView;

public final class PassthroughStringListener<T> implements q.a.b.q_2.b<String> {


    public PassthroughStringListener(ServiceGridView presenter) {

        this.presenter = presenter;


    }


    @Override
    public void a(String response) {
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
}
