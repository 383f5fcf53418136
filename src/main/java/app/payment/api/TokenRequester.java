/*
 * Declares one request call that takes headers, a body string and a presenter.
 */
package app.payment.api;

import app.network.util.ServiceGridView;

import java.util.HashMap;

public interface TokenRequester {

    void sendRequest(HashMap<String, String> headers, String payload, ServiceGridView presenter);
}
