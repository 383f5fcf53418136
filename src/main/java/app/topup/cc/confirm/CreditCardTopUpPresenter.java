/*
 * Drives the credit card top up confirmation. submitTopUp shows a loading state and asks the top
 * up binding for a voucher. A confirmation with no error code is handed back through
 * topUpCallback; parse failures, request failures and confirmations that carry an error code all
 * end in the same error dialog. That dialog's buttons go to a CreditCardTopUpNavigator, which
 * reads this presenter's public fields, so those fields must be set before an error can appear.
 * openChangeCardInfo sends the selected card to an edit fragment.
 */
package app.topup.cc.confirm;

import android.os.Bundle;
import android.text.TextUtils;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import com.android.volley.VolleyError;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.common.ui.ErrorDialogHelper;
import app.payment.topup.TopUpView;
import app.topup.cc.edit.CreditCardEditFragment;
import app.topup.model.Confirmation;
import app.topup.model.CreditCard;
import app.payment.topup.PaymentRepository.VoucherCallback;

public final class CreditCardTopUpPresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final CreditCardTopUpView view;

    /**
     * topUpAmount, creditCard and pageTitle are read only by the navigator, when it redraws the
     * confirmation page.
     */
    public TopUpAmount topUpAmount;

    /**
     * Must be set before submitTopUp or openChangeCardInfo is called, since both use it without a
     * null check.
     */
    public TopUpView topUpCallback;

    public CreditCard creditCard;

    public String pageTitle;

    public CreditCardTopUpPresenter(CreditCardTopUpView view) {
        super(view);
        this.view = view;
    }

    public void submitTopUp() {
        // Each of the three outcomes below hides this loading state before doing anything else.
        view.showLoading();
        topUpCallback.getBinding()
                .requestVoucherResult(new VoucherCallback() {
                    @Override
                    public void onParseError() {
                        view.hideLoading();
                        showErrorDialog(CreditCardTopUpPresenter.this, null, 1);
                    }

                    @Override
                    public void onRequestError(VolleyError volleyError) {
                        view.hideLoading();
                        ErrorDialogHelper.dialogManager
                                .showErrorDialog(
                                        CreditCardTopUpPresenter.this, volleyError,
                                        new CreditCardTopUpNavigator(CreditCardTopUpPresenter.this),
                                        "top up",
                                        "1030",
                                        "top up:credit card");
                    }

                    @Override
                    public void onVoucherResult(Confirmation paymentConfirmation) {
                        view.hideLoading();
                        // A confirmation counts as a success only when its error code id is null
                        // or empty; any other value gets the generic error dialog.
                        if (TextUtils.isEmpty(paymentConfirmation.getErrorCodeId())) {
                            topUpCallback.setCallback(paymentConfirmation);
                        } else {
                            showErrorDialog(CreditCardTopUpPresenter.this, null, 1);
                        }
                    }
                });
    }

    public boolean openChangeCardInfo() {
        // This local shadows the creditCard field, so the card sent on is the one topUpCallback
        // reports as selected, not the one on the confirmation page.
        CreditCard creditCard = topUpCallback.getSelectedTopUp();
        CreditCardEditFragment fragment = new CreditCardEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ca.mellevel.garnerel.mypcmobile.topup.cc.changeccinformation.ccinfo", creditCard);
        fragment.setArguments(bundle);

        topUpCallback.setPaymentListener(fragment);
        return true;
    }

    public static void showErrorDialog(CreditCardTopUpPresenter presenter, VolleyError error, int mask) {
        // bit 1 of the mask stands for a fresh, empty error
        VolleyError volleyError = (mask & 1) != 0 ? new VolleyError() : null;
        ErrorDialogHelper.dialogManager
                .showErrorDialog(
                        presenter, volleyError,
                        new CreditCardTopUpNavigator(presenter),
                        "top up",
                        "1030",
                        "top up:credit card");

    }
}
