/*
 * Contract between the top-up screen and the code driving it: it accepts callback and listener
 * objects, reports processing state and errors, and exposes the selected CreditCard, the top-up
 * amounts and default, the PaymentService binding and two TopUpValidation presenters.
 */
package app.payment.topup;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import app.billing.model.TopUpValidation;
import app.topup.model.Confirmation;
import app.topup.model.CreditCard;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface TopUpView {
	void setCallback(Confirmation topUpCallback);

	void setOrderListener(CreditCard creditCard);

	void setPaymentListener(BottomSheetDialogFragment bottomSheetFragment);

	boolean isProcessing();

	void showError();

	void updateAmount(int pos, int length);

	void clearSelection();

	CreditCard getSelectedTopUp();

	TopUpAmount getDefaultTopUp();

	TopUpAmount[] getTopUpAmounts();

	PaymentService getBinding();

	TopUpValidation getPresenter();

	TopUpValidation getFallbackPresenter();
}
