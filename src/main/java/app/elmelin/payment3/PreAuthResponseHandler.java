/*
 * A BaseApiListener that sends a parsed CancelPreAuthorizedTopUp response to a
 * PreAuthResultCallback. Any other outcome is left to BaseApiListener.
 */
package app.elmelin.payment3;

import app.nsi.login.TopUpNavigator;
import app.api.base.BaseApiListener;
import app.elmelin.payment.ApiErrorResponse;
import app.elmelin.payment.CancelPreAuthorizedTopUp;

import kotlin.jvm.internal.Intrinsics;

public final class PreAuthResponseHandler extends BaseApiListener {

	public final PreAuthRequester.PreAuthResultCallback callback;

	public PreAuthResponseHandler(PreAuthRequester requester, PreAuthRequester.PreAuthResultCallback resultCallback, Class responseClass, TopUpNavigator basePresenter, String actionName) {
		super(responseClass, basePresenter, actionName, null, 8);
		this.callback = resultCallback;
	}

	@Override
	public void handleParsedResponse(ApiErrorResponse apiErrorResponse) {
		// responseClass must produce a CancelPreAuthorizedTopUp, or this cast throws
		// ClassCastException.
		CancelPreAuthorizedTopUp cancelPreAuthorizedTopUp = (CancelPreAuthorizedTopUp) apiErrorResponse;
		Intrinsics.checkNotNullParameter(cancelPreAuthorizedTopUp, "parsedResponse");
		this.callback.onResult(cancelPreAuthorizedTopUp);
	}
}
