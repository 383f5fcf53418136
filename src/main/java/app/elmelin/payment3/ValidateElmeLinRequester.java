/*
 * Sends a payment validation request through PaymentApi.sendVerification, with headers,
 * transaction id and body. It reports the parsed ElmeLinPaymentValidation through
 * ValidationCallback. The presenter is handed to the listener, and no action name is given.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.api.base.BaseApiListener;
import app.elmelin.payment.ApiErrorResponse;
import app.elmelin.payment.ElmeLinPaymentValidation;
import app.payment.api.PaymentApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ValidateElmeLinRequester {

	public final TopUpNavigator basePresenter;
	public final PaymentApi preAuthorizedTopUpApi;

	public ValidateElmeLinRequester(TopUpNavigator topUpNavigator, PaymentApi paymentApi) {
		Intrinsics.checkNotNullParameter(topUpNavigator, "basePresenter");
		Intrinsics.checkNotNullParameter(paymentApi, "preAuthorizedTopUpApi");
		this.basePresenter = topUpNavigator;
		this.preAuthorizedTopUpApi = paymentApi;
	}

	/**
	 * All four arguments are checked for null before any request is made.
	 */
	public void validatePayment(String transactionId, HashMap<String, String> hashMap, String body, ValidationCallback validationCallback) {
		Intrinsics.checkNotNullParameter(transactionId, "transactionId");
		Intrinsics.checkNotNullParameter(hashMap, "headers");
		Intrinsics.checkNotNullParameter(body, "body");
		Intrinsics.checkNotNullParameter(validationCallback, "validateElmeLinPaymentCallback");
		// The argument order differs from this method's own: headers come first, then
		// transactionId, then body.
		this.preAuthorizedTopUpApi.sendVerification(hashMap, transactionId, body, new BaseApiListener(ElmeLinPaymentValidation.class, this.basePresenter, null, null, 12) {

			@Override
			public void handleParsedResponse(ApiErrorResponse apiErrorResponse) {
				ElmeLinPaymentValidation elmeLinPaymentValidation = (ElmeLinPaymentValidation) apiErrorResponse;
				Intrinsics.checkNotNullParameter(elmeLinPaymentValidation, "parsedResponse");
				// Only a parsed ElmeLinPaymentValidation reaches the callback.
				validationCallback.onValidated(elmeLinPaymentValidation);
			}
		});
	}

	/**
	 * Called once per parsed validation response.
	 */
	public interface ValidationCallback {
		void onValidated(ElmeLinPaymentValidation elmeLinPaymentValidation);
	}
}
