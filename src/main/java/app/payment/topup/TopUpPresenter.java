/*
 * Holds top-up flow state on top of the login presenter: the chosen card and amount, available
 * amounts, validation results, payment confirmation and payment service. The view is stored so
 * handlers such as ValidationResultHandler can reach it.
 */
package app.payment.topup;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.billing.model.TopUpValidation;
import app.topup.model.CreditCard;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpPresenter extends NsiLoginPresenter implements TopUpNavigator {
	public CreditCard creditCard;
	public TopUpAmount amount;
	public boolean paymentConfirmed;
	public TopUpAmount[] amounts;
	public TopUpValidation validation;
	public TopUpView topUpCallback;
	public TopUpValidation voucherValidation;
	public PaymentService topUpPaymentManager;
	public final TopUpHostView view;

	public TopUpPresenter(TopUpHostView viewContract) {
		super(viewContract);
		this.view = viewContract;
		Intrinsics.checkNotNullParameter(viewContract, "viewContract");
		// Amounts start as an empty array, not null, so they can be read before any are loaded.
		amounts = new TopUpAmount[0];
	}
}
