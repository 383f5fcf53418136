/*
 * Callback for when a single bank item is picked.
 */
package app.torlavia.presenter;

import app.elmelin.payment.BankItem;

public interface BankClickListener {

    void onBankClicked(BankItem bankItem);
}
