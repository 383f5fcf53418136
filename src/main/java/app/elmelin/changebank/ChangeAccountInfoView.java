/*
 * View contract for the change account sheet. It shows the starting account and any picked bank,
 * reports a validated account change, and exposes a context for building requests.
 */
package app.elmelin.changebank;

import android.content.Context;

import app.nsi.login.TopUpHost;
import app.elmelin.payment.BankItem;
import app.bankform.error.BankAccountActions;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import app.ui.sheet.SheetView;

public interface ChangeAccountInfoView extends TopUpHost, SheetView, BankAccountActions {
    void notifyAccountChanged(BankAccountDetails bankAccountDetails);

    void showAccount(BankAccountDetails bankAccountDetails);

    void showInitialState();

    void showSelectedBank(BankItem bankItem);

    Context getContext();
}
