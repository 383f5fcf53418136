/*
 * Reports a top-up result, either a parsed SubmitElmeLinPayment or a Volley error.
 */
package app.elmelin.payment3;

import app.elmelin.payment.SubmitElmeLinPayment;

import com.android.volley.VolleyError;

public interface TopUpCallback {
	void onError(VolleyError volleyError);

	void onSuccess(SubmitElmeLinPayment submitElmeLinPayment);
}
