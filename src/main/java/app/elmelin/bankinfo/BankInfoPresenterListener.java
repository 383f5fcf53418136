/*
 * Extends the payment info contract with presenter actions for back, continue, and showing the
 * account number rule, transit info and account details.
 */
package app.elmelin.bankinfo;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

import app.elmelin.payment2.PaymentInfoContract;

public interface BankInfoPresenterListener extends PaymentInfoContract {

	void onBackPressed();

	void showAccountNumberRule();

	void showAccount(BankAccountDetails bankAccountDetails);

	void onContinue();

	void showTransit();

}
