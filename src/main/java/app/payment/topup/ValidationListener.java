/*
 * Turns a validatePayment network reply into ValidationCallback calls. Request errors pass
 * straight through, and a response string is parsed with Gson into a TopUpValidation before
 * onValidated is called.
 */
package app.payment.topup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.billing.model.TopUpValidation;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationListener implements ServiceGridView {

    public final PaymentRepository.ValidationCallback listener;

    public ValidationListener(PaymentRepository.ValidationCallback validationCallback) {
        this.listener = validationCallback;
    }

    @Override
    public void showError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        listener.onRequestError(volleyError);
    }

    @Override
    public void showMessage(String response) {
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            // A malformed body, a null result from an empty body failing the not-null check, or an
            // exception thrown by onValidated all end in onParseError.
            TopUpValidation validationResp = new Gson().fromJson(response, TopUpValidation.class);
            PaymentRepository.ValidationCallback callback = listener;
            Intrinsics.checkNotNullExpressionValue(validationResp, "validationResp");
            callback.onValidated(validationResp);
        } catch (Exception e) {
            listener.onParseError();
        }
    }

    @Override
    public void showResult(ServiceGridResult result) {
    }
}
