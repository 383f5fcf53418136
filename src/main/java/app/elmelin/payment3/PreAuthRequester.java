/*
 * Holds the presenter and the PaymentApi for pre-authorized top-up requests. It also defines
 * PreAuthResultCallback, which PreAuthResponseHandler calls with the parsed
 * CancelPreAuthorizedTopUp.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.payment.api.PaymentApi;

import kotlin.jvm.internal.Intrinsics;

public final class PreAuthRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi preAuthorizedTopUpApi;

	public PreAuthRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		Intrinsics.checkNotNullParameter(topUpNavigator, "basePresenter");
		Intrinsics.checkNotNullParameter(paymentApi, "preAuthorizedTopUpApi");
		this.basePresenter = topUpNavigator;
		this.preAuthorizedTopUpApi = paymentApi;
	}

	public interface PreAuthResultCallback {
		void onResult(CancelPreAuthorizedTopUp cancelPreAuthorizedTopUp);
	}
}
