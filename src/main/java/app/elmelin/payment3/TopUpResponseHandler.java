/*
 * A BaseApiListener that routes a top-up response to a TopUpCallback. It passes a parsed
 * SubmitElmeLinPayment to onSuccess and a Volley error to onError.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.api.base.BaseApiListener;
import app.elmelin.payment.ApiErrorResponse;
import app.elmelin.payment.SubmitElmeLinPayment;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpResponseHandler extends BaseApiListener {

	public final TopUpCallback callback;

	public TopUpResponseHandler(TopUpRequester requester, TopUpCallback topUpCallback, Class responseClass, TopUpNavigator basePresenter, String actionName) {
		super(responseClass, basePresenter, actionName, null, 8);
		this.callback = topUpCallback;
	}

	@Override
	public void handleParsedResponse(ApiErrorResponse apiErrorResponse) {
		// The cast assumes responseClass is SubmitElmeLinPayment. Any other class would throw
		// ClassCastException.
		SubmitElmeLinPayment submitElmeLinPayment = (SubmitElmeLinPayment) apiErrorResponse;
		Intrinsics.checkNotNullParameter(submitElmeLinPayment, "parsedResponse");
		this.callback.onSuccess(submitElmeLinPayment);
	}

	/**
	 * This does not call super, so BaseApiListener's own error handling is replaced, and only the
	 * callback learns of the failure.
	 */
	@Override
	public void showError(VolleyError volleyError) {
		Intrinsics.checkNotNullParameter(volleyError, "volleyError");
		this.callback.onError(volleyError);
	}
}
