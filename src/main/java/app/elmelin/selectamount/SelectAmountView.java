/*
 * The view contract for choosing a top-up amount. It covers the empty state, the selected, default
 * and highlighted options, and a PaymentSelectionType state that can be set and read back.
 */
package app.elmelin.selectamount;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption;

import app.nsi.login.TopUpNavigator;
import app.elmelin.payment.PaymentSelectionType;

public interface SelectAmountView extends TopUpNavigator {
	void showNoOptions();
	void setSelectedOption(TopUpOption option);
	void setDefaultOption(TopUpOption option);
	void setOptionsState(PaymentSelectionType state);
	PaymentSelectionType getOptionsState();
	void highlightOption(TopUpOption option);
}
