package app.elmelin.cancel;

import androidx.annotation.NonNull;

import app.nsi.login.TopUpHost;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;

/**
 * Shows card or bank details and controls the sheet's alpha, size, top inset and cancel button.
 */
public interface CancelDetailsView extends TopUpHost {
    void showCreditCardDetails(@NonNull CreditCardDetails creditCardDetails);

    void showBankAccountDetails(@NonNull BankAccountDetails bankAccountDetails);

    void setAlpha(float v);

    void setSize(float layoutWidth, float layoutHeight);

    void hideCancelButton();

    void setTopMargin(int topInset);
}
