/*
 * Routes validation outcomes to the top-up screen. On success, the validated amount and result go
 * to the summary view and progress is hidden. On a parse or request error, progress is hidden and
 * an error is shown whose actions do nothing.
 */
package app.payment.topup;

import app.billing.model.TopUpValidation;
import app.topup.cc.confirm.PaymentCallback;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationResultHandler implements PaymentRepository.ValidationCallback {

    /**
     * Amount given at construction and passed on unchanged to the summary view with the validation
     * result.
     */
    public final TopUpAmount amount;
    public final PaymentCallback summaryView;
    public final TopUpPresenter presenter;

    public ValidationResultHandler(TopUpPresenter presenter, PaymentCallback summaryView, TopUpAmount amount) {
        this.presenter = presenter;
        this.summaryView = summaryView;
        this.amount = amount;
    }

    @Override
    public void onParseError() {
        presenter.view.hideProgress();
        // EmptyActionListener means neither action of the error dialog triggers any further step
        // here.
        presenter.view.showError(new EmptyActionListener());
    }

    @Override
    public void onRequestError(VolleyError volleyError) {
        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
        // The Volley error itself is not shown; both error kinds give the same display.
        presenter.view.hideProgress();
        presenter.view.showError(new EmptyActionListener());
    }

    @Override
    public void onValidated(TopUpValidation topUpValidation) {
        Intrinsics.checkNotNullParameter(topUpValidation, "topUpValidation");
        // The summary view is told before progress is hidden.
        summaryView.onValidated(amount, topUpValidation);
        presenter.view.hideProgress();
    }
}
