/*
 * Callback for the card tokenization outcome: a token on success, or a failure with no details.
 */
package app.payment.webview;

public interface CreditCardCommunicator {

    void onSuccess(String token);

    void onFailure();
}
