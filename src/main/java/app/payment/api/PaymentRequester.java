/*
 * Declares a single payment submission that takes a URL, a token, a body, a header map and a
 * presenter.
 */
package app.payment.api;

import app.network.util.ServiceGridView;

import java.util.HashMap;

public interface PaymentRequester {

    void submitPayment(String paymentUrl, String paymentToken, String payload,
                       HashMap<String, String> keyHeaders, ServiceGridView presenter);
}
