/*
 * The select-amount step of the top-up flow. onCreate starts an analytics action whose name
 * depends on the pending order's top-up category. onViewCreated wires a SelectAmountView to a new
 * SelectAmountPresenter. onResume marks step 2 of the conductor and shows its title and progress.
 */
package app.elmelin.selectamount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.mellevel.garnerel.mypcmobile.R;

import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.ConductorFragment;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.elmelin.payment.TopUpType;
import app.elmelin.amount.SelectAmountView;
import app.ui.binding.ElmeLinAmountSelectionBinding;
import app.payment.api.PreAuthTopupService;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAmountFragment extends ConductorFragment {

	public SelectAmountPresenter presenter;

	@Override
	public androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
		// The view is inflated without attaching it to container. The conductor decides where the
		// view goes.
		ElmeLinAmountSelectionBinding bind = ElmeLinAmountSelectionBinding.bind(inflater.inflate(R.layout.fragment_auto_top_up_select_amount_layout, container, false));
		Intrinsics.checkNotNullExpressionValue(bind, "FragmentElmeLinSelectA…        container, false)");
		return bind;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TopUpType topUpCategory;
		PreAuthorizedTopUpDetails createOrder = getConductor().getCreateOrder();
		PreAuthorizedTopUpOption findOption;

		// With no created order, or no option found by findOption(true), the category stays null.
		if (createOrder != null && (findOption = createOrder.findOption(true)) != null) {
			topUpCategory = findOption.getTopUpCategory();
		} else {
			topUpCategory = null;
		}

		// ordinal 2 is the monthly top-up type
		DynatraceTracker dynatraceTracker = new DynatraceTracker(null, 1);
		// A null category, or any ordinal other than 2, chooses the low-balance action name.
		dynatraceTracker.startAction(topUpCategory == null || topUpCategory.ordinal() != 2 ? "PREAUTHPAYMENT - Monthly with low balance UX" : "PREAUTHPAYMENT - Monthly Top-Ups UX");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		SelectAmountView mvpView = new SelectAmountView(view);
		Context safeContext = getContext();

		// Without a context no presenter is created, and the presenter field stays unset.
		if (safeContext != null) {
			SelectAmountPresenter selectAmountPresenter = new SelectAmountPresenter(mvpView, getConductor(), new PreAuthTopupService(safeContext));
			this.presenter = selectAmountPresenter;
			if (selectAmountPresenter != null) {
				mvpView.attachPresenter(selectAmountPresenter);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("presenter");
				throw null;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		BankInfoConductor conductor = getConductor();
		// This runs on every resume, so returning to this screen restores its step and title.
		conductor.setStep(2);
		conductor.showTitle(R.string.automatic_top_up_title, R.string.automatic_top_up_title_desc);
		conductor.showProgress();
	}
}
