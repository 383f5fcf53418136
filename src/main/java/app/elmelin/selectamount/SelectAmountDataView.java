/*
 * The screen contract for the select-amount data step. It shows a loading state, errors, amount
 * options with or without defaults, and any existing payment details.
 */
package app.elmelin.selectamount;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.ExistingPaymentDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption;

import app.nsi.login.TopUpHost;

public interface SelectAmountDataView extends TopUpHost {
	void setLoadingVisible(boolean isVisible);
	void showErrorMessage(int errorCode, String errorMessage, int errorType);

	void showAmountOptions(TopUpOption[] options, TopUpOption elmeLin);
	void showOptionsWithDefault(TopUpOption[] options1, TopUpOption[] options2, TopUpOption defaultOption1, TopUpOption defaultOption2);
	void showExistingPaymentDetails(ExistingPaymentDetails existingPaymentDetails);
}
