package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.payment.api.PaymentApi;

import r.o.c.i;

/**
 * Only the navigator and the API are held, checked non-null. This class has no request method.
 */
public final class TopUpRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi topUpApi;

	public TopUpRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		i.e(topUpNavigator, "basePresenter");
		i.e(paymentApi, "topUpApi");
		this.basePresenter = topUpNavigator;
		this.topUpApi = paymentApi;
	}
}
