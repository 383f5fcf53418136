/*
 * Info-dialog callback for the bank form: when it completes, it asks the form's current listener
 * to refresh, then close, then remove the account.
 */
package app.bankform.error;

import ca.mellevel.garnerel.mypcmobile.view.BankFormView;

public final class BankFormInfoDialogRelay implements ActionCallback {
    public final BankFormView bankFormView;

    public BankFormInfoDialogRelay(BankFormView bankFormView) {
        this.bankFormView = bankFormView;
    }

    @Override
    public void onComplete() {
        // The listener is read again before each of the three calls. If an earlier callback clears
        // or replaces it, the later calls are skipped or go to the new listener.
        BankAccountActions bankFormListener = bankFormView.getBankFormListener();
        if (bankFormListener != null) {
            bankFormListener.onRefresh();
        }
        BankAccountActions bankFormListener2 = bankFormView.getBankFormListener();
        if (bankFormListener2 != null) {
            bankFormListener2.onClose();
        }
        BankAccountActions bankFormListener3 = bankFormView.getBankFormListener();
        if (bankFormListener3 != null) {
            bankFormListener3.onRemoveAccount();
        }
    }
}
