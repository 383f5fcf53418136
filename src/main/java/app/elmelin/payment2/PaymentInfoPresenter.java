/*
 * Validates the payment chosen on the payment-information step and moves the flow on when the
 * check succeeds. Subclasses supply the payment type string, which is sent as the validation
 * payload along with the conductor's title and the stored headers. submitPayment and retry each
 * set the NsiLoginPresenter base's profile-loaded callback, to resubmit the payment or to restart
 * the transaction. A successful result is kept in the shared BankInfoConductor for later screens.
 */
package app.elmelin.payment2;

import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.ElmeLinPaymentValidation;
import app.elmelin.payment3.ValidateElmeLinRequester;
import app.network.headers.RequestHeaders;
import app.nsi.login.NsiLoginPresenter;
import app.payment.api.PaymentApi;
import app.ui.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentInfoPresenter extends NsiLoginPresenter implements PaymentInfoContract {
    public final PaymentInfoView paymentInfoView;
    public final BankInfoConductor conductor;
    public final PaymentApi topUpApi;
    public final RequestHeaders headersHelper;

    @Override
    public void submitPayment() {

        // Registered before the request, so if the base runs the profile-loaded callback, the same
        // submitPayment is repeated.
        this.setProfileLoadedCallback(new PaymentInfoPresenter.SubmitAction(this));
        // Opens the tracking action under the same label that onValidated records on success; this
        // class records nothing on failure.
        this.requestState.startAction("PREAUTHPAYMENT - Payment Validation API");

        (new ValidateElmeLinRequester(this, this.topUpApi)).validatePayment(this.conductor.getTitle(), this.headersHelper.headers, this.getPaymentType(), new ValidateElmeLinRequester.ValidationCallback() {
            @Override
            public void onValidated(ElmeLinPaymentValidation elmeLinPaymentValidation) {
                Intrinsics.checkNotNullParameter(elmeLinPaymentValidation, "elmeLinPaymentValidation");
                AppUtils.recordAction(PaymentInfoPresenter.this.requestState, "PREAUTHPAYMENT - Payment Validation API", (String) null);
                // Stored before showNextPage so the conductor already holds the result when that
                // screen opens.
                PaymentInfoPresenter.this.conductor.setPaymentValidation(elmeLinPaymentValidation);
                PaymentInfoPresenter.this.conductor.showNextPage();
            }
        });
    }

    @Override
    public void retry() {
        // Replaces any pending resubmit with a transaction restart, then shows the session-expired
        // prompt with logout.
        this.setProfileLoadedCallback(new PaymentInfoPresenter.RestartAction(this));
        this.getView().showSessionExpiredWithLogout();
    }

    /**
     * Sent as the validation payload, so each subclass decides what the request carries.
     */
    public abstract String getPaymentType();


    public PaymentInfoPresenter(PaymentInfoView paymentInfoView, BankInfoConductor elmeLinConductor, PaymentApi preAuthorizedTopUpApi) {
        super(paymentInfoView);
        Intrinsics.checkNotNullParameter(paymentInfoView, "paymentInfoView");
        Intrinsics.checkNotNullParameter(elmeLinConductor, "elmeLinConductor");
        Intrinsics.checkNotNullParameter(preAuthorizedTopUpApi, "preAuthorizedTopUpApi");
        this.paymentInfoView = paymentInfoView;
        this.conductor = elmeLinConductor;
        this.topUpApi = preAuthorizedTopUpApi;
        // Headers are built once, from the view's context at construction, and reused on every
        // submit.
        this.headersHelper = new RequestHeaders(paymentInfoView.getContext());
    }

    /**
     * Kotlin function-reference object for a no-argument call to submitPayment on the presenter
     * held as receiver.
     */
    private final class SubmitAction extends FunctionReferenceImpl implements Function0 {

        @Override
        public Unit invoke() {
            ((PaymentInfoPresenter) this.receiver).submitPayment();
            return Unit.INSTANCE;
        }

        SubmitAction(PaymentInfoPresenter presenter) {
            super(0, presenter, PaymentInfoPresenter.class, "submitPayment", "submitPayment()V", 0);
        }
    }

    /**
     * Its reference name says restartTransaction, but invoke calls it on the presenter's
     * conductor.
     */
    private final class RestartAction extends FunctionReferenceImpl implements Function0 {

        @Override
        public Unit invoke() {
            ((PaymentInfoPresenter) this.receiver).conductor.restartTransaction();
            return Unit.INSTANCE;
        }

        RestartAction(PaymentInfoPresenter presenter) {
            super(0, presenter, PaymentInfoPresenter.class, "restartTransaction", "restartTransaction()V", 0);
        }
    }
}
