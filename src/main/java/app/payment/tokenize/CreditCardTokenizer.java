/*
 * Sends a card number for tokenization through PaymentRequester and reports the outcome to a
 * TokenizerCallback. Spaces are removed from the number, and a JSON content type is added to the
 * caller's header map before submitPayment is called. A message from the service counts as
 * success. A Volley error is first reported to the navigator with its response body and then
 * passed to the callback.
 */
package app.payment.tokenize;

import app.nsi.login.TopUpNavigator;
import app.error.DtsException;

import com.android.volley.VolleyError;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;
import app.payment.api.PaymentRequester;

import java.util.HashMap;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class CreditCardTokenizer {

    public final TopUpNavigator basePresenter;
    public final PaymentRequester paymentApi;

    public CreditCardTokenizer(TopUpNavigator presenter, PaymentRequester requester) {
        basePresenter = presenter;
        paymentApi = requester;
    }

    public void tokenize(String cardNumber,
                         HashMap<String, String> headers,
                         String banId,
                         String subscriberNo,
                         String dynatraceTag,
                         TokenizerCallback callback) {
        // Writes into the caller's map, so the header is still there after this call returns.
        headers.put("Content-Type", "application/json");
        // Literal, case-sensitive removal of every space, so "1234 5678 9012" becomes
        // "123456789012".
        String payload = StringsKt.replace(cardNumber, " ", "", false);
        paymentApi.submitPayment(payload, banId, subscriberNo, headers, new ServiceGridView() {
            @Override
            public void showResult(ServiceGridResult serviceGridResult) {
            }

            @Override
            public void showMessage(String str) {
                callback.onSuccess(str);
            }

            @Override
            public void showError(VolleyError volleyError) {
                String str = "";
                // With no response or no body the exception text stays the empty string. Otherwise
                // the body bytes are decoded as UTF-8.
                if (!(volleyError.networkResponse == null || volleyError.networkResponse.data == null)) {
                    str = new String(volleyError.networkResponse.data, Charsets.UTF_8);
                }
                basePresenter.onRequestFailed(new DtsException(str), dynatraceTag);
                callback.onError(volleyError);
            }
        });
    }

    public interface TokenizerCallback {
        void onSuccess(String str);

        void onError(VolleyError error);
    }
}
