/*
 * Sends a card to the host's binding for server validation and turns the outcome into UI
 * reactions. validateCreditCard keeps the card in creditCardSaved, shows progress and registers a
 * callback. Parse and request failures both go through handleVolleyError, whose dialog either
 * resubmits the saved card or refills the form with it. A reply with an empty error code goes on
 * to ccInformationCallback, and any other code is logged to analytics and shown in a dialog. Both
 * callback fields must be set after construction and before validateCreditCard runs, since
 * topUpCallback is dereferenced directly there and in the session dialog.
 */
package topup.creditcard.ui;

import ca.mellevel.garnerel.mypcmobile.R;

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
import app.bankform.error.ErrorMessageView;
import app.payment.topup.TopUpView;
import app.topup.model.CreditCard;
import app.payment.topup.PaymentRepository.ValidationCallback;

import analytics.model.ErrorType;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;

import com.android.volley.VolleyError;

public final class CcInformationPresenter extends NsiLoginPresenter implements TopUpNavigator {

    /**
     * Receives cards that passed validation; it may stay null, and then a valid result is dropped
     * after progress is hidden.
     */
    public TopUpCcInformationFragment.CcInformationCallback ccInformationCallback;
    public TopUpView topUpCallback;
    /**
     * Last card passed to validateCreditCard, read again by the retry and review actions of the
     * failure dialog.
     */
    public CreditCard creditCardSaved;
    public final CcInformationView viewContract;

    public CcInformationPresenter(CcInformationView viewContract) {
        super(viewContract);
        this.viewContract = viewContract;
    }

    @Override
    public void reportError(ErrorMessageView.ErrorType errorType, ActionCallback callback, String actionElement, String applicationId, String flowTracking) {
        // Session expiry gets its own dialog whose secondary action hands control to
        // topUpCallback.showError and whose primary action does nothing; every other type keeps
        // the inherited handling.
        if(errorType == ErrorMessageView.ErrorType.SessionExpired) {
            viewContract.showDialog(R.string.session_expired_title, R.string.session_expired_message, R.string.close, new ActionCallback() {
                @Override
                public void onSecondaryAction() {
                    topUpCallback.showError();
                }

                @Override
                public void onPrimaryAction() {
                }
            });
        } else {
            super.reportError(errorType, callback, actionElement, applicationId, flowTracking);
        }
    }

    public final void handleVolleyError(VolleyError volleyError) {
        // The progress shown by validateCreditCard is hidden first so it does not stay over the
        // error dialog.
        viewContract.hideProgress();
        ErrorDialogHelper.Companion.showError(this, volleyError, new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                //user has chosen to retry request again
                viewContract.submitCreditCard(creditCardSaved);
            }

            @Override
            public void onSecondaryAction() {
                // Review path: the layout is set again, the field listeners and submit click are
                // wired anew through hideKeyboard, then the saved card's values are written back
                // into the boxes.
                viewContract.setContentLayout(R.layout.fragment_top_up_cc_information_layout);
                viewContract.hideKeyboard();
                //user has chosen to review information
                viewContract.displayCreditCard(creditCardSaved);
            }
        }, "top up", "1030", "top up:credit card");
    }

    public void validateCreditCard(CreditCard creditCard) {
        // Stored before the request starts so a failure dialog can resend or redisplay this exact
        // card.
        creditCardSaved = creditCard;
        viewContract.showProgress();
        topUpCallback.getBinding().validateCreditCard(creditCard, new ValidationCallback() {
            @Override
            public void onParseError() {
                // A reply that cannot be parsed is wrapped in an empty VolleyError so it shows the
                // same retry and review dialog as a network failure.
                handleVolleyError(new VolleyError());
            }

            @Override
            public void onRequestError(VolleyError volleyError) {
                handleVolleyError(volleyError);
            }

            @Override
            public void onValidated(TopUpValidation topUpValidation) {
                viewContract.hideProgress();
                String errorCode = topUpValidation.getErrorCode();
                // A null or empty error code means the card passed; any other code, whatever its
                // value, leads to the analytics event and the failure dialog.
                if(errorCode == null || errorCode.length() == 0) {
                    if(ccInformationCallback != null) {
                        ccInformationCallback.onCardValidated(creditCard, topUpValidation);
                    }
                } else {
                    AnalyticsTracker.getInstance().sendErrorEvent("", MsgSeverity.NoValue, "", "",
                            ErrorType.Technical, ErrSource.Cache, null, "", ServiceIdPrefix.NoValue, "top up:credit card", "top up",
                            ErrorCode.Error185, ProgressStatus.Completed, ResultStatus.Failure, "1030", false,
                            "credit card error", "we can\u2019t verify the credit card information you entered.");
                   viewContract.showErrorDialog(R.string.error_cc_info_validation_fail_title,
                           R.string.error_cc_info_validation_fail_msg,
                           R.string.close);
                }
            }
        });
    }

}
