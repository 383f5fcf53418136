package app.topup.payment;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.analytics.tracking.AnalyticsTracker;
import app.billing.model.TopUpValidation;
import app.common.ui.ErrorDialogHelper;
import app.payment.topup.PaymentService;
import app.payment.topup.TopUpView;
import app.payment.topup.PaymentRepository.VoucherCallback;
import app.topup.result.TopUpResultView;
import app.topup.model.Confirmation;
import analytics.model.MsgSeverity;

import com.android.volley.VolleyError;

/**
 * Presents the voucher top up payment: requests the top up result and reports it.
 */

public final class PaymentPresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final PaymentView viewContract;

    public Float payAmount;
    public Float balance;
    public TopUpValidation validation;

    public TopUpView topUpCallback;
    public TopUpResultView resultView;


    /**
     * Creates the {@link PaymentPresenter}.
     *
     * @param viewContract
     *            The view for callbacks and navigation
     */
    public PaymentPresenter(PaymentView viewContract) {
        super(viewContract);
        this.viewContract = viewContract;
    }

    /**
     * Handles the error by displaying the error dialog.
     *
     * @param error
     *            The {@link VolleyError} returned
     */
    public static final void handleError(PaymentPresenter presenter, VolleyError error) {
        // Unlike the voucher flow, this error dialog offers no retry; both of its actions only
        // dismiss progress.
        ErrorDialogHelper.Companion.showError(presenter, error, new PaymentDialogListener(presenter), "top up", "1030", "top up:voucher");
    }

    /**
     * Handles the top up payment request by calling the {@link PaymentRepository} and returning the result of the top up
     * encapsulated in the interface of {@link TopUpResultView}
     */
    public boolean submitPayment() {
        // This runs before the callback checks. With no topUpCallback or repository, the screen
        // navigates back without sending a request or showing an error.
        navigateBack();
        if (topUpCallback != null) {
            PaymentService binding;
            if ((binding = topUpCallback.getBinding()) != null) {
                final PaymentPresenter presenter = this;
                binding.requestVoucherResult(new VoucherCallback() {

                    @Override
                    public void onVoucherResult(Confirmation paymentConfirmation) {
                        viewContract.hideLoading();
                        String errorCodeId = paymentConfirmation.getErrorCodeId();
                        // Success means the error code id is null or empty. Any non-empty id shows
                        // the generic error dialog instead.
                        if (errorCodeId != null && errorCodeId.length() != 0 ? false : true) {
                            if (resultView != null) {
                                // The confirmation is delivered only if a resultView is attached.
                                resultView.onPaymentConfirmed(paymentConfirmation);
                            }
                        } else {
                            // A new VolleyError has no network response, so only generic error
                            // details reach the dialog.
                            handleError(presenter, new VolleyError());
                        }
                    }

                    @Override
                    public void onParseError() {
                        viewContract.hideLoading();
                        handleError(presenter, new VolleyError());
                    }

                    @Override
                    public void onRequestError(VolleyError volleyError) {
                        viewContract.hideLoading();
                        handleError(presenter, volleyError);
                    }
                });
            }
        }

        // Always returns true, even when no request was sent.
        return true;
    }

    /**
     * Sends the review screen analytics event, with a warning message if the plan needs to be reactivated.
     *
     * @param isReactivation
     *            Whether the reactivation warning is shown
     */
    public final void showReactivationWarning(boolean isReactivation) {
        AnalyticsTracker event = AnalyticsTracker.initSession();
        // The breadcrumb trail identifies the review screen of the one-time top up.
        event.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "onetimetopup", "review"}), true);

        // The warning message and its severity are set only when reactivating.
        event.sendScreenEvent(true, "", isReactivation ? "pay minimum to reactivate your plan" : "", isReactivation ? MsgSeverity.Warning : MsgSeverity.NoValue, "", "", "", "", "", null, null, null, null, "top up:voucher");
    }
}
