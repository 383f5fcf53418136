/*
 * Holds the presenter and the PaymentApi used for top-up requests. TopUpResponseHandler takes one
 * as its first argument.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.payment.api.PaymentApi;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi topUpApi;

	public TopUpRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		Intrinsics.checkNotNullParameter(topUpNavigator, "basePresenter");
		Intrinsics.checkNotNullParameter(paymentApi, "topUpApi");
		this.basePresenter = topUpNavigator;
		this.topUpApi = paymentApi;
	}
}
