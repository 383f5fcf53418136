/*
 * Host view for the payment-information step that can turn a loading state on or off.
 */
package app.elmelin.payment2;

import app.nsi.login.TopUpHost;

public interface PaymentInfoView extends TopUpHost {
    void setLoading(boolean loading);
}
