/*
 * Callbacks that a bank account sheet's view uses to report choices, dismissal, cancel and bank
 * lookup.
 */
package app.elmelin.changebank;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

public interface BankInfoSheetListener {
    void onAccountSelected(BankAccountDetails bankAccountDetails);

    void onDismissRequested();

    void openTorlaVia();

    void onCancel();
}
