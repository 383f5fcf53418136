/*
 * Validates a voucher number and routes the outcome. submitVoucher rejects any input that is not
 * exactly 16 characters long; otherwise it asks the binding from topUpCallback to validate the
 * number and handles the ValidationCallback result. A valid result goes to resultView. Three known
 * error codes each send an analytics error event and show their own dialog. Any other failure goes
 * through handleTopUpError, which covers unknown codes, parse errors and request errors. That
 * method's dialog resubmits the same number from either button through the view's retryVoucher.
 */
package app.topup.voucher;

import app.nsi.login.ActionCallback;
import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.error.codes.ErrorCode;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.MsgSeverity;
import analytics.model.ErrSource;
import app.billing.model.TopUpValidation;
import app.common.ui.ErrorDialogHelper;
import app.payment.topup.TopUpView;
import app.payment.topup.PaymentRepository.ValidationCallback;
import app.topup.result.TopUpResultView;
import analytics.model.ErrorType;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;

import ca.mellevel.garnerel.mypcmobile.R;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * Presents the voucher top up: validates the voucher number entered by the user and reports the result.
 */

public final class VoucherPresenter extends NsiLoginPresenter implements TopUpNavigator {

    /**
     * Kept with its concrete VoucherView type for showInvalidNumber, showErrorDialog and
     * retryVoucher, while hideLoading is reached through the inherited getView().
     */
    public final VoucherView viewContract;

    /**
     * Supplies the binding for the validation request; it must be assigned before a 16-character
     * number is submitted, because it is used without a null check.
     */
    public TopUpView topUpCallback;
    /**
     * Optional receiver of a valid validation; while null, a valid result is silently dropped.
     */
    public TopUpResultView resultView;

    /**
     * Creates the {@link VoucherPresenter}.
     *
     * @param viewContract
     *            The view for callbacks and navigation
     */
    public VoucherPresenter(VoucherView viewContract) {
        super(viewContract);
        this.viewContract = viewContract;
    }

    /**
     * Requests a voucher number validation to validate that the voucher number entered is valid.
     *
     * @param number
     *            The 16 digit voucher number that was entered by the user
     */
    public boolean submitVoucher(final String number) {
        // The length test alone already rejects empty input. For example, "1234 5678" has 9
        // characters, so it shows the inline error and returns false without sending any request.
        if (number.isEmpty() || number.length() != 16) {
            viewContract.showInvalidNumber();
            return false;

        } else {
            navigateBack();
            // The method returns true once the request is handed to the binding; the outcome is
            // reported only through these callbacks.
            topUpCallback.getBinding().validateVoucher(number, new ValidationCallback() {
                @Override
                public void onValidated(TopUpValidation topUpValidation) {
                    // Hides loading before branching, so the valid path and the three known-error
                    // paths clear it; the fallback path hides it again inside handleTopUpError.
                    getView().hideLoading();
                    // A valid validation is forwarded to resultView.onTopUpRejected.
                    if (topUpValidation.isValid()) {
                        if (resultView != null) {
                            resultView.onTopUpRejected(topUpValidation);
                        }
                    } else {
                        String errorCode = topUpValidation.getErrorCode();
                        // A null error code skips the switch and falls through to the generic
                        // handling below.
                        if (errorCode != null) {
                            switch (errorCode) {
                                // Both of these codes share the invalid-pin analytics event and
                                // dialog.
                                case "VOUCHER_VERIFICATION_FAILED":
                                case "VOUCHER_STATUS_INVALID":
                                    AnalyticsTracker.initSession().sendErrorEvent("", MsgSeverity.NoValue, "", "", ErrorType.Business, ErrSource.Cache, null, "", ServiceIdPrefix.NoValue, "top up:voucher", "top up", ErrorCode.VoucherInvalid, ProgressStatus.Completed, ResultStatus.Failure, "1030", false, "invalid top-up pin number", "the 16 digit top-up pin number you entered is invalid.");
                                    viewContract.showErrorDialog(R.string.error_voucher_invalid_title, R.string.error_voucher_invalid_message, R.string.close);
                                    // Each known case returns here so that it shows only its own
                                    // dialog and never also reaches handleTopUpError.
                                    return;
                                case "VOUCHER_ATTEMPT_MAXOUT":
                                    AnalyticsTracker.initSession().sendErrorEvent("", MsgSeverity.NoValue, "", "", ErrorType.Business, ErrSource.Cache, null, "", ServiceIdPrefix.NoValue, "top up:voucher", "top up", ErrorCode.VoucherAttemptMaxout, ProgressStatus.Completed, ResultStatus.Failure, "1030", false, "you are locked out", "the system locks you out for 30 minutes if more than 5 attempts have been made to enter a voucher code.");
                                    viewContract.showErrorDialog(R.string.error_voucher_attempt_title, R.string.error_voucher_attempt_message, R.string.close);
                                    return;
                                case "VOUCHER_STATUS_USED":
                                    AnalyticsTracker.initSession().sendErrorEvent("", MsgSeverity.NoValue, "", "", ErrorType.Business, ErrSource.Cache, null, "", ServiceIdPrefix.NoValue, "top up:voucher", "top up", ErrorCode.VoucherUsed, ProgressStatus.Completed, ResultStatus.Failure, "1030", false, "your top-up pin number has been redeemed", "this top-up pin number has already been used.");
                                    viewContract.showErrorDialog(R.string.error_voucher_redeemed_title, R.string.error_voucher_redeemed_message, R.string.close);
                                    return;
                            }
                        }
                        // Reached for a null code or a code not listed above; a fresh VolleyError
                        // carries no server details.
                        handleTopUpError(number, new VolleyError());
                    }
                }

                @Override
                public void onParseError() {
                    // A response that could not be parsed gets the same retryable dialog as any
                    // other failure.
                    handleTopUpError(number, new VolleyError());
                }

                @Override
                public void onRequestError(VolleyError volleyError) {
                    handleTopUpError(number, volleyError);
                }
            });

            return true;
        }
    }

    /**
     * Handles the top up {@link VolleyError} that occurred if the request was unsuccessful, using the error handling
     * utility.
     *
     * @param number
     *            The 16 digit voucher number that was entered by the user
     */
    public final void handleTopUpError(final String number, VolleyError volleyError) {
        // onParseError and onRequestError do not hide loading themselves, so it is done here.
        getView().hideLoading();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // Both buttons resubmit the same number through the view. If the failure persists, the
        // retry reaches this dialog again.
        ErrorDialogHelper.Companion.showError(this, volleyError, new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                viewContract.retryVoucher(number);
            }

            @Override
            public void onSecondaryAction() {
                viewContract.retryVoucher(number);
            }
        }, "top up", "1030", "top up:voucher");
    }
}
