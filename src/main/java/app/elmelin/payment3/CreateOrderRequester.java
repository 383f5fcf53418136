/*
 * Requests order creation from PaymentApi.sendStatusCheck with the given headers and transaction
 * id. It hands the parsed PreAuthorizedTopUpDetails to a CreateOrderCallback. The listener is
 * bound to basePresenter and the "PREAUTHPAYMENT - Create Order API" action name.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.api.base.BaseApiListener;
import app.elmelin.payment.ApiErrorResponse;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.payment.api.PaymentApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CreateOrderRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi topUpApi;

	public CreateOrderRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		Intrinsics.checkNotNullParameter(topUpNavigator, "basePresenter");
		Intrinsics.checkNotNullParameter(paymentApi, "topUpApi");
		this.basePresenter = topUpNavigator;
		this.topUpApi = paymentApi;
	}

	public void createOrder(HashMap<String, String> hashMap, String transactionId, CreateOrderCallback orderCallback) {
		Intrinsics.checkNotNullParameter(hashMap, "customHeaders");
		Intrinsics.checkNotNullParameter(transactionId, "transactionId");
		Intrinsics.checkNotNullParameter(orderCallback, "callback");
		// The anonymous listener overrides only handleParsedResponse, so any other outcome follows
		// BaseApiListener's own handling. The response class passed here must match the cast
		// below.
		this.topUpApi.sendStatusCheck(hashMap, transactionId, new BaseApiListener(PreAuthorizedTopUpDetails.class, this.basePresenter, "PREAUTHPAYMENT - Create Order API", null, 8) {

			@Override
			public void handleParsedResponse(ApiErrorResponse apiErrorResponse) {
				PreAuthorizedTopUpDetails preAuthorizedTopUpDetails = (PreAuthorizedTopUpDetails) apiErrorResponse;
				Intrinsics.checkNotNullParameter(preAuthorizedTopUpDetails, "parsedResponse");
				orderCallback.onOrderCreated(preAuthorizedTopUpDetails);
			}
		});
	}
}
