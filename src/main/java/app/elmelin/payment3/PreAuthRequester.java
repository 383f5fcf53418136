package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.payment.api.PaymentApi;

import r.o.c.i;

/**
 * This class only holds the navigator and the API. Both are checked non-null when it is
 * constructed.
 */
public final class PreAuthRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi preAuthorizedTopUpApi;

	public PreAuthRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		i.e(topUpNavigator, "basePresenter");
		i.e(paymentApi, "preAuthorizedTopUpApi");
		this.basePresenter = topUpNavigator;
		this.preAuthorizedTopUpApi = paymentApi;
	}

	/**
	 * The callback receives the parsed cancel result.
	 */
	public interface PreAuthResultCallback {
		void onResult(CancelPreAuthorizedTopUp cancelPreAuthorizedTopUp);
	}
}
