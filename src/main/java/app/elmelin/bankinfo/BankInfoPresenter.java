/*
 * Drives the bank-account form of the pre-authorized payment flow. When attached it fills the form
 * from the conductor's account or the account kept in the static PaymentDetailsStore. Edits go
 * back to the conductor, and getPaymentType builds the bank payment body from the conductor's
 * order and account. On dismiss it copies the form into the store. The constructor registers this
 * presenter with the view and with the conductor, and onDismiss removes the conductor
 * registration.
 */
package app.elmelin.bankinfo;

import app.payment.api.PaymentApi;
import app.ui.utils.AppUtils;
import app.nsi.login.BaseView;
import app.analytics.tracking2.DynatraceTracker;
import app.analytics.tracking.AnalyticsTracker;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.BankInfoDismissListener;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment2.PaymentInfoPresenter;
import app.elmelin.terms.PaymentDetailsStore;
import app.common.ui.PaymentPayloadKt;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

public final class BankInfoPresenter extends PaymentInfoPresenter implements BankInfoPresenterListener,
        BankInfoDismissListener {
    /**
     * The same object handed to super, kept here under its bank-specific type.
     */
    public final BankInfoViewListener view;
    public final BankInfoConductor elmeLinConductor;
    public final BankInfoCallback bankCallback;

    public BankInfoPresenter(BankInfoViewListener bankInfoView, BankInfoConductor elmeLinConductor,
            PaymentApi preAuthorizedTopUpApi, BankInfoCallback bankCallback) {
        super(bankInfoView, elmeLinConductor, preAuthorizedTopUpApi);
        this.view = bankInfoView;
        this.elmeLinConductor = elmeLinConductor;
        this.bankCallback = bankCallback;
        // Clears the shared static payment method each time a presenter is built, so a value set
        // before this form opens is dropped.
        PaymentDetailsStore.paymentMethod = null;
        ((BaseView) bankInfoView).attachPresenter(this);
        // Registers for the conductor's dismiss callback, which onDismiss later sets back to null.
        elmeLinConductor.setDismissListener(this);
    }

    @Override
    public void onAttach() {
        view.hideLoading();
        // The conductor's account is used first and the stored copy only when it is null. When
        // both are null the form stays empty.
        BankAccountDetails bankAccountDetails = elmeLinConductor.getBankAccountDetails();
        if (bankAccountDetails == null) {
            bankAccountDetails = PaymentDetailsStore.bankAccountDetails;
        }
        if (bankAccountDetails != null) {
            view.setBankAccount(bankAccountDetails);
        }
    }

    @Override
    public void showTransit() {
        // Starts the named action and hands it straight to AppUtils.stopAction under the same
        // name, with no work in between.
        DynatraceTracker tracker = this.requestState;
        tracker.startAction("PREAUTHPAYMENT - Bank Account Info Modal Window");
        AppUtils.stopAction(tracker, "PREAUTHPAYMENT - Bank Account Info Modal Window", null);
    }

    @Override
    public void onDismiss() {
        BankAccountDetails bankAccountDetails = elmeLinConductor.getBankAccountDetails();
        // Picks the conductor account, else the stored one, as onAttach does. The view's current
        // account is written to the store only if one of them existed, so a form that was never
        // filled leaves the store as it was.
        if ((bankAccountDetails == null ? PaymentDetailsStore.bankAccountDetails : bankAccountDetails) != null) {
            PaymentDetailsStore.bankAccountDetails = view.getBankAccount();
        }
        // Unregisters so later dismiss events from the conductor no longer reach this presenter.
        elmeLinConductor.setDismissListener(null);
        view.showTorlaVia();
    }

    @Override
    public String getPaymentType() {
        // Returns an empty body unless both the account and the order are present.
        BankInfoConductor elmeLinConductor = this.elmeLinConductor;
        BankAccountDetails bankAccount = elmeLinConductor.getBankAccountDetails();
        if (bankAccount != null) {
            PreAuthorizedTopUpDetails createOrder = elmeLinConductor.getCreateOrder();
            if (createOrder != null) {
                return PaymentPayloadKt.bankPayload(createOrder, bankAccount);
            }
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        bankCallback.onConfirm();
    }

    @Override
    public void onContinue() {
        bankCallback.onCancel();
    }

    @Override
    public void showAccount(BankAccountDetails bankAccount) {
        // Kept on the conductor, where onAttach, onDismiss and getPaymentType read it back.
        elmeLinConductor.setBankAccountDetails(bankAccount);
    }

    @Override
    public void showAccountNumberRule() {
        // Shows fixed help text on where to find the transit and account numbers, in a light box
        // on a newly started analytics session.
        AppUtils.sendLightBox(AnalyticsTracker.initSession(), "Where can I find this info?",
                "Find these numbers on your bank statement, in your online bank account or on your cheques. " +
                    "The first (5 digits) is your transit code . " +
                    "The second set (7-12 digits) is your account number.");
    }
}
