/*
 * Operations a card-update flow needs: tokenizing a card, submitting it, restarting the
 * transaction and holding the card being updated.
 */
package app.payment.update;

import app.nsi.login.TopUpNavigator;
import app.topup.model.CreditCard;

import java.util.HashMap;

public interface CreditCardUpdateWrapper{

      interface UpdateListener {
        void onSuccess();

        void onError(String str);
    }

    interface TokenizeCallback {
        void onTokenized();
    }


    void setPresenter(TopUpNavigator presenter);

    /**
     * Success is reported only through onTokenized, after which UpdateCreditCardPresenter submits
     * the card.
     */
    void tokenizeCard(TokenizeCallback callback,
                      HashMap<String, String> headers,
                      String banId, String subscriberNo);

    void restartTransaction();

    CreditCard getTransactionSource();

    void setTransactionSource(CreditCard creditCard);

    void submitCard(UpdateListener listener, HashMap<String, String> headers);
}
