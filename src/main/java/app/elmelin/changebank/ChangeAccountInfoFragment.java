/*
 * Runs a full screen bottom sheet for editing the bank account on top of a target fragment.
 * onCreate takes the target as a ChangeAccountInfoCallback and borrows its conductor, so it must
 * run before onViewCreated. onViewCreated builds the view, the presenter and the keyboard watcher,
 * and expands the sheet. The view reports back through the BankInfoSheetListener methods. A chosen
 * account goes to the callback and closes the sheet. A bank picked in TorlaViaActivity returns
 * through onActivityResult to the presenter.
 */
package app.elmelin.changebank;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.analytics.tracking2.DynatraceTracker;
import app.analytics.tracking.AnalyticsEvent;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.BankItem;
import app.bankform.error.BankAccountActions;
import app.common.ui.BottomSheetShowListener;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.torlaVia.TorlaViaActivity;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.utility.KeyboardWatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.payment.api.PreAuthTopupService;
import app.ui.utils.AppUtils;
import app.ui.sheet.SheetFragment;
import app.ui.sheet.title.TitleBar;


import kotlin.jvm.internal.Intrinsics;

public final class ChangeAccountInfoFragment extends SheetFragment implements BankInfoSheetListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Taken from the callback in onCreate. onViewCreated throws if it is still unset.
     */
    public BankInfoConductor elmeLinConductor;
    /**
     * Created in onViewCreated. The keyboard listener reads it later, so it must outlive that
     * call.
     */
    public ChangeAccountInfoView changeAccountInfoView;
    /**
     * The target fragment, cast in onCreate. It stays unset when the target does not implement the
     * interface.
     */
    public ChangeAccountInfoCallback callback;
    /**
     * Built in onViewCreated. A bank result that arrives before then throws in onActivityResult.
     */
    public ChangeAccountInfoPresenter presenter;
    public final Handler handler = new Handler();
    public int layoutId = R.layout.fragment_auto_top_up_change_bank_info_layout;
    /**
     * Times the edit sheet action, which starts in onCreate and stops once the presenter exists in
     * onViewCreated.
     */
    public final DynatraceTracker tracker = new DynatraceTracker(null, 1);

    @Override
    public void onAccountSelected(BankAccountDetails bankAccountDetails) {
        // A null account is rejected before anything is forwarded.
        Intrinsics.checkNotNullParameter(bankAccountDetails, "account");
        ChangeAccountInfoCallback changeAccountInfoCallback = this.callback;
        if (changeAccountInfoCallback != null) {
            // The callback gets the account before the sheet is dismissed, so the target has it
            // even if dismissing tears this fragment down.
            changeAccountInfoCallback.onAccountSelected(bankAccountDetails);
            dismiss();
            return;
        }
        // The callback is missing only when onCreate found no suitable target, and in that case
        // this throws.
        Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoCallback");
        throw null;
    }

    @Override
    public TitleBar getTitleBar() {
        // The sheet has no title bar.
        return null;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the target link so the destroyed sheet holds no reference to the fragment that
        // opened it.
        setTargetFragment(null, 0);
    }

    @Override
    public void onCancel() {
        // Cancelling just closes the sheet and tells the callback nothing.
        dismiss();
    }

    @Override
    public void onDismissRequested() {
        // Asks the callback to show the bank info sheet. This sheet does not dismiss itself here.
        ChangeAccountInfoCallback changeAccountInfoCallback = this.callback;
        if (changeAccountInfoCallback != null) {
            changeAccountInfoCallback.showBankInfoSheet();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoCallback");
            throw null;
        }
    }

    @Override
    public void openTorlaVia() {
        // Passes this fragment to the launcher. A picked bank is read back in onActivityResult
        // below.
        TorlaViaActivity.Companion.start(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Assumes the sheet's dialog is a BottomSheetDialog. Any other dialog type fails this
        // cast.
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$this$makeFullScreenOnShow");
        // Makes the sheet full screen once it is shown
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(bottomSheetDialog));
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1909 is handled, and the result code is not checked. If no bank can be
        // read from the intent, nothing happens.
        if (requestCode == 1909) {
            BankItem bankItem = TorlaViaActivity.Companion.getBankFromIntent(intent);
            if (bankItem != null) {
                ChangeAccountInfoPresenter changeAccountInfoPresenter = this.presenter;
                if (changeAccountInfoPresenter != null) {
                    changeAccountInfoPresenter.selectBank(bankItem);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The opener must set itself as target fragment, as openEditDialog in the review fragment
        // does.
        Fragment targetFragment = this.getTargetFragment();
        if (targetFragment instanceof ChangeAccountInfoCallback) {
            this.callback = (ChangeAccountInfoCallback) targetFragment;
            ChangeAccountInfoCallback changeAccountInfoCallback = this.callback;
            if (changeAccountInfoCallback != null) {
                this.elmeLinConductor = changeAccountInfoCallback.getConductor();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoCallback");
                throw null;
            }
        } else {
            // Without a usable target the sheet closes and callback and conductor stay unset. The
            // tracking action below still starts.
            dismiss();
        }
        this.tracker.startAction("PREAUTHPAYMENT - Edit Bank Account Information Modal Window");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup viewGroup = (ViewGroup) view;
        // The new view gets this fragment as its listener, so its user actions come back to the
        // methods above.
        ChangeAccountInfoView changeAccountInfoView2 = new ChangeAccountInfoView2(viewGroup, this);
        this.changeAccountInfoView = changeAccountInfoView2;
        FrameLayout bottomSheet = null;
        if (changeAccountInfoView2 != null) {
            Bundle bundle2 = getArguments();
            // The account comes from the "account" argument. Missing arguments or a missing key
            // give null, which the view receives.
            BankAccountDetails bankAccountDetails = (BankAccountDetails) (bundle2 != null ? bundle2.getSerializable("account") : null);
            String str = null;
            if (bankAccountDetails != null) {
                str = bankAccountDetails.bankAccountNumber;
            }
            // An account without a number is not shown
            if (str == null || str.length() == 0) {
                bankAccountDetails = null;
            }
            changeAccountInfoView2.showAccount(bankAccountDetails);
            ChangeAccountInfoView changeAccountInfoView3 = this.changeAccountInfoView;
            if (changeAccountInfoView3 != null) {
                BankInfoConductor bankInfoConductor = this.elmeLinConductor;
                if (bankInfoConductor != null) {
                    Context context = viewGroup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    PreAuthTopupService preAuthTopupService = new PreAuthTopupService(context);
                    // The presenter's constructor registers itself with the view and shows its
                    // initial state. This runs after showAccount has already filled the view.
                    this.presenter = new ChangeAccountInfoPresenterImpl(changeAccountInfoView3, bankInfoConductor, preAuthTopupService);
                    DynatraceTracker dynatraceTracker = this.tracker;
                    AppUtils.stopAction(dynatraceTracker, "PREAUTHPAYMENT - Edit Bank Account Information Modal Window", null);
                    ChangeAccountInfoPresenter changeAccountInfoPresenter = this.presenter;
                    if (changeAccountInfoPresenter != null) {
                        String title = getString(R.string.omniture_auto_top_up_review_change_bank_info);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.omnit…_review_change_bank_info)");
                        // A DialogEvent is required here, because the presenter's trackEvent casts
                        // every event to that type.
                        changeAccountInfoPresenter.trackEvent(new AnalyticsEvent.DialogEvent(title, null, null, 6));
                        android.app.Dialog dialog = getDialog();
                        if (dialog != null) {
                            // design_bottom_sheet is the Material sheet container inside the
                            // dialog. If it is absent, the sheet is neither expanded nor resized.
                            FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                            if (frameLayout != null) {
                                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                                Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from(safeFrameLayout)");
                                // State 3 is BottomSheetBehavior's expanded state. Height -1 below
                                // is MATCH_PARENT, so the sheet opens at full height.
                                behavior.setState(3);
                                bottomSheet = frameLayout;
                            }
                            if (bottomSheet != null) {
                                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.height = -1;
                                }
                            }
                        }
                        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
                        // When the watcher reports visible as false, the view's hideKeyboard runs.
                        // A true report does nothing.
                        androidx.core.view.ActionProvider.VisibilityListener keyboardListener = new androidx.core.view.ActionProvider.VisibilityListener() {
                            @Override
                            public final void onActionProviderVisibilityChanged(boolean visible) {
                                if (!visible) {
                                    ChangeAccountInfoView actions = ChangeAccountInfoFragment.this.changeAccountInfoView;
                                    if (actions == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoView");
                                        throw null;
                                    }
                                    actions.hideKeyboard();
                                }
                            }
                        };
                        // The watcher is registered as a lifecycle observer on this fragment,
                        // tying it to the fragment's lifecycle.
                        lifecycle.addObserver(new KeyboardWatcher(view, keyboardListener));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Reached when onCreate took the dismiss path and never set the conductor.
                Intrinsics.throwUninitializedPropertyAccessException("elmeLinConductor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("changeAccountInfoView");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.handler.removeCallbacksAndMessages(null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
