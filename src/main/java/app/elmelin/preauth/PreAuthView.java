/*
 * Card entry view driven by PreAuthPresenter: it clears and reads card data and toggles the
 * payment, loading and submit states.
 */
package app.elmelin.preauth;

import app.elmelin.payment2.PaymentInfoView;
import app.topup.model.CreditCard;

public interface PreAuthView extends PaymentInfoView {
    void clearCreditCardInfo();

    void setPaymentToggle(boolean enabled);

    CreditCard getCreditCardInfo();

    void setLoading(boolean enabled);

    void setSubmitEnabled(boolean enabled);

    boolean hasCardInfo();
}
