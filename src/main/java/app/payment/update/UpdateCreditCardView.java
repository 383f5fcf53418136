/*
 * View side of a card update: a host that can enable or disable submit.
 */
package app.payment.update;

import app.nsi.login.TopUpHost;

public interface UpdateCreditCardView extends TopUpHost{
    public void setSubmitEnabled(boolean enabled);

}
