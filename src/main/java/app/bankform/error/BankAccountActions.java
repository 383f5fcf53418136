/*
 * Bank account handlers; only onAccountSelected takes data, and the other six take none.
 */
package app.bankform.error;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

public interface BankAccountActions {

    void onAccountSelected(BankAccountDetails bankAccountDetails);

    void onAddAccount();

    void onBack();

    void onClose();

    void onLoadAccounts();

    void onRefresh();

    void onRemoveAccount();

}
