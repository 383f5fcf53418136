/*
 * Extends the payment info view with getting and setting bank account details, receiving a picked
 * bank, and showing TorlaVia.
 */
package app.elmelin.bankinfo;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

import app.elmelin.payment.BankItem;
import app.elmelin.payment2.PaymentInfoView;

public interface BankInfoViewListener extends PaymentInfoView {

	BankAccountDetails getBankAccount();

	void setBankPicked(BankItem item);

	void setBankAccount(BankAccountDetails bankAccountDetails);

	void showTorlaVia();

}
