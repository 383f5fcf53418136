/*
 * Turns a fetchVoucher network reply into VoucherCallback calls. Request errors pass straight
 * through, and a response string is parsed with Gson into a Confirmation before onVoucherResult is
 * called.
 */
package app.payment.topup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.topup.model.Confirmation;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherListener implements ServiceGridView {

    public final PaymentRepository.VoucherCallback listener;

    public VoucherListener(PaymentRepository.VoucherCallback voucherCallback) {
        this.listener = voucherCallback;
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
            // exception thrown by onVoucherResult all end in onParseError.
            Confirmation paymentRespForVoucher = new Gson().fromJson(response, Confirmation.class);
            PaymentRepository.VoucherCallback callback = listener;
            Intrinsics.checkNotNullExpressionValue(paymentRespForVoucher, "paymentRespForVoucher");
            callback.onVoucherResult(paymentRespForVoucher);
        } catch (Exception e) {
            listener.onParseError();
        }
    }

    @Override
    public void showResult(ServiceGridResult result) {
    }
}
