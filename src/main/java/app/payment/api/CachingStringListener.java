package app.payment.api;

import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;

public final class CachingStringListener<T> implements q.a.b.q_2.b<String> {


    public CachingStringListener(ServiceGridView presenter, kotlin.jvm.internal.Ref.ObjectRef callback) {

        this.presenter = presenter;
        this.callback = callback;

    }


    @Override
    public void a(String response) {
        this.presenter.showResult((ApiRequest) this.callback.element);
        ServiceGridView presenter = this.presenter;
        presenter.showMessage(response);
    }

    public final ServiceGridView presenter;
    public final kotlin.jvm.internal.Ref.ObjectRef callback;
}
