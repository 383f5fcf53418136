/*
 * Gives the change account sheet its conductor, receives the chosen account, and shows the bank
 * info sheet on request.
 */
package app.elmelin.changebank;

import app.elmelin.conductor.BankInfoConductor;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

public interface ChangeAccountInfoCallback {
    BankInfoConductor getConductor();

    void onAccountSelected(BankAccountDetails bankAccountDetails);

    void showBankInfoSheet();
}
