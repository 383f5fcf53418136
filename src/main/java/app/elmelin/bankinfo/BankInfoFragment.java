/*
 * Runs the screen where the user enters a new bank account during the auto top-up flow. When the
 * view is created, it builds the view and presenter and shows the header through the conductor. It
 * also logs analytics actions and a screen event tagged with the top-up category. A layout
 * listener watches the keyboard and calls showTorlaVia when the keyboard closes. The bank picker
 * result arrives through onActivityResult. onCancel opens the picker and onConfirm shows the bank
 * info bottom sheet.
 */
package app.elmelin.bankinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ca.mellevel.garnerel.mypcmobile.elmelin.torlaVia.TorlaViaActivity;

import app.analytics.tracking2.DynatraceTracker;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.MsgSeverity;
import app.elmelin.bankinfo2.BankInfoView2;
import app.elmelin.payment.BankItem;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.elmelin.payment.TopUpType;
import app.elmelin.payment2.PaymentInfoFragment;
import app.ui.binding.BankFormScreenBinding;
import app.payment.api.PreAuthTopupService;
import app.ui.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Set and render bank information related to new bank account.
 */
public final class BankInfoFragment extends PaymentInfoFragment implements BankInfoCallback {

	public static final int DEFAULT_VALUE = 0;
	/**
	 * This one tracker is shared so that the UX action started in onCreate is stopped in
	 * onViewCreated. The normal fragment lifecycle guarantees that order.
	 */
	public final DynatraceTracker analyticsLogger = new DynatraceTracker(null, 1);
	public BankInfoPresenter bankPresenter;
	public BankInfoView2 bankInfoView;
	/**
	 * The listener remembers the last keyboard state and reacts only when it changes. It acts only
	 * when the keyboard goes from open to closed. Since keyboardOpen starts false, a first layout
	 * with the keyboard closed does nothing.
	 */
	public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		private boolean keyboardOpen;

		@Override
		public void onGlobalLayout() {
			final boolean open = isKeyboardOpen();
			if (open == keyboardOpen) {
				return;
			} else {
				keyboardOpen = open;
			}

			if (!open) {
				bankInfoView.showTorlaVia();
			}

		}

		// Subtracts the bottom of the visible window frame from the root view's height. A keyboard
		// counts as open when that gap is above 15% of the height. For example, with a height of
		// 2000 and r.bottom 1200, the gap is 800, which is above 300, so the keyboard is open.
		// With r.bottom 1900, the gap is 100, so it is closed.
		boolean isKeyboardOpen() {
			final Rect r = new Rect();
			((BankFormScreenBinding) getBinding()).contentLayout.getWindowVisibleDisplayFrame(r);
			int screenHeight = ((BankFormScreenBinding) getBinding()).contentLayout.getRootView().getHeight();
			int keypadHeight = screenHeight - r.bottom;
			double KEYBOARD_OPEN_HEIGHT_THRESHOLD = 0.15;
			return keypadHeight > screenHeight * KEYBOARD_OPEN_HEIGHT_THRESHOLD;
		}

	};

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		// Starts and immediately stops the "Enter Bank Information" action.
		logInfoEntered();
		final Context safeContext = getContext();

		// The view and presenter are built only when a context is available.
		if (safeContext != null) {
			bankInfoView = new BankInfoView2((ViewGroup) view);
			bankPresenter = new BankInfoPresenter(bankInfoView, getConductor(), new PreAuthTopupService(safeContext), this);
		}

		bankPresenter.elmeLinConductor.setHeaderVisible(true);

		// Stops the UX action that logEnterBankInfoUX started in onCreate.
		AppUtils.stopAction(analyticsLogger, "PREAUTHPAYMENT - Enter Bank Information UX", null);
		logBankInfoSelection();
	}

	private void logInfoEntered() {
		final DynatraceTracker tracker = analyticsLogger;
		tracker.startAction("PREAUTHPAYMENT - Enter Bank Information");
		AppUtils.stopAction(tracker, "PREAUTHPAYMENT - Enter Bank Information", null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logEnterBankInfoUX();
	}

	private void logEnterBankInfoUX() {
		final DynatraceTracker tracker = analyticsLogger;
		tracker.startAction("PREAUTHPAYMENT - Enter Bank Information UX");
	}

	@Override
	public androidx.viewbinding.ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		final BankFormScreenBinding viewBinding = BankFormScreenBinding.bind(inflater.inflate(ca.mellevel.garnerel.mypcmobile.R.layout.fragment_auto_top_up_bank_info_layout, container, false));
		Intrinsics.checkNotNullExpressionValue(viewBinding, "FragmentElmeLinBankInf\u2026flater, container, false)");
		return viewBinding;
	}

	public final void logBankInfoSelection() {
		// Maps the selected top-up category's ordinal to a location string: 1 gives the low
		// balance label, 2 gives the monthly label, and anything else, or no option, gives an
		// empty string. If there is no create order, the location stays null and no screen event
		// is sent.
		final PreAuthorizedTopUpDetails createOrder = getConductor().getCreateOrder();
		TopUpType type = null;
		String location = null;

		if (createOrder != null) {
			final PreAuthorizedTopUpOption option = createOrder.findOption(true);
			if (option != null) {
				type = option.getTopUpCategory();
			}
			if (type != null) {
				final int ordinal = type.ordinal();
				if (ordinal == 1) {
					location = "auto top up:low balance";
				} else if (ordinal == 2) {
					location = "auto top up:monthly";
				} else {
					location = "";
				}
			} else {
				location = "";
			}
		}

		final String name = location;
		if (name != null) {
			final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
			final String simpleName = BankInfoFragment.class.getSimpleName();
			// Sends the screen event under this fragment's simple class name, with the location as
			// the last argument.
			tracker.sendScreenEvent(true, simpleName, "", MsgSeverity.NoValue, "", "", "", "", "", null,
					null, null, AnalyticsTracker.getInstance().buildUserProfile(), name);
		}

	}

	/**
	 * Selection coming from bank picker.
	 *
	 * @param requestCode relevant only for bank picking activity.
	 * @param resultCode ignored.
	 * @param data resulting information coming from bank picker.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Only request code 1909 is handled. resultCode is not checked, so a cancelled picker also
		// reaches getBankFromIntent with whatever data came back.
		if (requestCode != 1909) {
			return;
		}

		// The picked bank goes to the presenter's view, and the selection is logged again with the
		// current top-up category.
		final BankItem bankPickedItem = TorlaViaActivity.Companion.getBankFromIntent(data);
		bankPresenter.view.setBankPicked(bankPickedItem);
		logBankInfoSelection();
	}

	@Override
	public void onResume() {
		super.onResume();

		final ViewTreeObserver treeObserver = ((BankFormScreenBinding) getBinding()).contentLayout.getViewTreeObserver();
		if (treeObserver != null) {
			// Removing the listener before adding it keeps a single registration when onResume
			// runs more than once without an onStop in between.
			treeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
			treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
		}

	}

	@Override
	public void onStop() {
		super.onStop();

		final ViewTreeObserver treeObserver = ((BankFormScreenBinding) getBinding()).contentLayout.getViewTreeObserver();
		if (treeObserver != null) {
			// Pairs with onResume, so the keyboard listener is detached while the fragment is
			// stopped.
			treeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
		}

	}

	/**
	 * Opens the bank picker.
	 */
	@Override
	public void onCancel() {

		TorlaViaActivity.Companion.start(this);
	}


	/**
	 * Shows the bank information bottom sheet.
	 */
	@Override
	public void onConfirm() {
		// A null result from getActivity() skips showing the sheet.
		final androidx.fragment.app.FragmentActivity activity = this.getActivity();
		if (activity != null) {
			(new BankInfoBottomSheetFragment()).show(activity.getSupportFragmentManager(), "BankInfoBottomSheetFragment");
		}

	}

}
