/*
 * Adapts a ServiceGridView network reply to a PayloadCallback. The response string is passed
 * through on success, and null is passed on error, so the caller's next step always runs.
 */
package app.payment.topup;

import com.android.volley.VolleyError;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

import kotlin.jvm.internal.Intrinsics;

public final class PayloadAdapter implements ServiceGridView {
    public final PaymentRepository.PayloadCallback listener;

    public PayloadAdapter(PaymentRepository.PayloadCallback payloadCallback) {
        listener = payloadCallback;
    }

    @Override
    public void showError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        // A failed request still continues, just without a token.
        listener.onPayload(null);
    }

    @Override
    public void showMessage(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        listener.onPayload(response);
    }

    @Override
    public void showResult(ServiceGridResult result) {
    }
}
