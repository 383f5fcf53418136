/*
 * Validates an edited credit card through the top up binding and sends the outcome to the view.
 * When the validation has an empty error code, the card is handed to topUpCallback and the view is
 * told the update succeeded. When it has an error code, an analytics error event is logged and a
 * validation error dialog is shown. Parse and request failures go through showPaymentError to a
 * general server error view. topUpCallback must be set before updateCard is called, since it is
 * used without a null check.
 */
package app.topup.cc.edit;

import android.text.TextUtils;

import ca.mellevel.garnerel.mypcmobile.R;

import com.android.volley.VolleyError;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.error.codes.ErrorCode;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.MsgSeverity;
import analytics.model.ErrSource;
import app.billing.model.TopUpValidation;
import app.bankform.error.ErrorMessageView;
import app.payment.topup.TopUpView;
import app.topup.model.CreditCard;
import app.payment.topup.PaymentRepository.ValidationCallback;
import analytics.model.ErrorType;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;

public final class ChangeCardInfoPresenter extends NsiLoginPresenter implements TopUpNavigator {

    public final ChangeCardInfoView view;
    public TopUpView topUpCallback;
    public CreditCardEditFragment.CreditCardChangeCallback listener;

    public ChangeCardInfoPresenter(ChangeCardInfoView view) {
        super(view);
        this.view = view;
    }

    public void updateCard(CreditCard creditCard) {
        // Every callback branch hides this loading state first.
        view.showLoading();

        topUpCallback.getBinding().validateCreditCard(creditCard, new ValidationCallback() {
            @Override
            public void onValidated(TopUpValidation topUpValidation) {
                view.hideLoading();
                if (TextUtils.isEmpty(topUpValidation.getErrorCode())) {
                    // setOrderListener receives the card that was submitted, not anything from the
                    // validation result.
                    topUpCallback.setOrderListener(creditCard);
                    view.onUpdateSuccess();
                } else {
                    AnalyticsTracker.initSession().sendErrorEvent(
                            "", MsgSeverity.NoValue, "", "",
                            ErrorType.Technical,
                            ErrSource.Cache, null, "", ServiceIdPrefix.NoValue,
                            "top up:credit card",
                            "top up",
                            ErrorCode.Error185,
                            ProgressStatus.Completed,
                            ResultStatus.Failure,
                            "1030",
                            false,
                            "credit card error",
                            "we can\u2019t verify the credit card information you entered."
                    );
                    // Unlike server failures, this path does not call view.showError, so the
                    // listener is not asked to retry.
                    view.showErrorDialog(R.string.error_cc_info_validation_fail_title, R.string.error_cc_info_validation_fail_msg, R.string.close);
                }
            }

            @Override
            public void onParseError() {
                view.hideLoading();
                // Parse failures and request failures are shown the same way.
                showPaymentError(ChangeCardInfoPresenter.this, ErrorMessageView.ErrorType.GeneralServer);
            }

            @Override
            public void onRequestError(VolleyError volleyError) {
                view.hideLoading();
                showPaymentError(ChangeCardInfoPresenter.this, ErrorMessageView.ErrorType.GeneralServer);
            }
        });
    }

    public static final void showPaymentError(ChangeCardInfoPresenter presenter, ErrorMessageView.ErrorType errorType) {
        // showError runs before the error view appears; in ChangeCardInfoFragment it asks the
        // listener to retry. The empty navigator makes the error view's buttons do nothing.
        presenter.view.showError();
        presenter.view.showErrorView(errorType,
                new ChangeCardInfoEmptyNavigator(),
                "",
                "",
                "");

    }
}
