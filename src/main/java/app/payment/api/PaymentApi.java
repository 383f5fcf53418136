/*
 * Declares four payment calls. Each takes a URL plus a header or payload map and a
 * ServiceGridView. The parameter order differs between methods, so callers must match each
 * signature.
 */
package app.payment.api;

import app.network.util.ServiceGridView;

import java.util.HashMap;

public interface PaymentApi {

    void sendAuthorization(HashMap<String, String> payload, String url, String keyHeaders, ServiceGridView callBack);

    void sendCancellation(HashMap<String, String> headerParams, String url, ServiceGridView callBack, String keyHeaders);

    void sendVerification(HashMap<String, String> payload, String url, String keyHeaders, ServiceGridView callBack);

    void sendStatusCheck(HashMap<String, String> headerParams, String url, ServiceGridView callBack);
}
