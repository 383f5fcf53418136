/*
 * Display contract on top of TopUpHost with one call per detail section; showMinBalance takes an
 * amount, while showTopUpAmounts takes a layout width and height and showDetailValue a top inset.
 */
package app.elmelin.cancel;

import androidx.annotation.NonNull;

import app.nsi.login.TopUpHost;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;

/**
 * Manage screen: card or bank details, top-up amounts, minimum balance and payment method.
 */
public interface CancelDetailsView extends TopUpHost {
    void showCreditCardDetails(@NonNull CreditCardDetails creditCardDetails);

    void showBankAccountDetails(@NonNull BankAccountDetails bankAccountDetails);

    void showMinBalance(float v);

    void showTopUpAmounts(float layoutWidth, float layoutHeight);

    void showAllowanceDetail();

    void showDetailValue(int topInset);
}
