package app.elmelin.payment3;

import app.elmelin.payment.SubmitElmeLinPayment;

import q.a.b.v;

/**
 * onError gets the error object passed to TopUpResponseHandler.showError. onSuccess gets the
 * parsed payment.
 */
public interface TopUpCallback {
	void onError(v volleyError);

	void onSuccess(SubmitElmeLinPayment submitElmeLinPayment);
}
