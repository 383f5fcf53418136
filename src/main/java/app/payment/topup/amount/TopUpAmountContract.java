/*
 * View calls a top-up amount screen must support: listing amounts, scrolling to the chosen one and
 * showing the balance.
 */
package app.payment.topup.amount;

import app.nsi.login.TopUpHost;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

public interface TopUpAmountContract extends TopUpHost {
    public void showTopUpAmounts(final TopUpAmount[] amounts);
    public void scrollToSelectedAmount(final TopUpAmount topUpAmount);
    public void showCurrentBalance(final float balance);
}
