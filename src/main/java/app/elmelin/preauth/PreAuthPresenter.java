/*
 * Presenter for the card step of a pre-authorized top-up. Card edits from CreditCardView land in
 * the BankInfoConductor, which holds the flow's shared state: card, token, order and validation,
 * plus next-page navigation. submitPayment tokenizes the card number. On success the token is
 * stored, and validateTokenizedCreditCardInfo sends the card, order and token for validation,
 * advancing the conductor when the card passes. Static PaymentDetailsStore fields also hold the
 * payment method, which card changes and onDismiss set or clear.
 */
package app.elmelin.preauth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.model.ErrorType;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.MsgSeverity;
import analytics.model.ErrSource;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.BankInfoDismissListener;
import app.elmelin.payment.ElmeLinPaymentValidation;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment3.ValidateElmeLinRequester;
import app.elmelin.terms.PaymentDetailsStore;
import app.common.ui.PaymentPayloadKt;
import app.creditcard.CreditCardDetails2;
import app.creditcard.CreditCardView;
import app.error.codes.ErrorCode;
import app.nsi.login.NsiLoginPresenter;
import app.payment.api.PaymentApi;
import app.payment.api.PaymentRequester;
import app.payment.api.CreditCardTokenRequest;
import app.payment.tokenize.CreditCardTokenizer;
import app.session.SessionStore;
import app.topup.model.CreditCard;
import app.ui.utils.AppUtils;
import com.android.volley.VolleyError;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.HashMap;
import java.util.Objects;

public final class PreAuthPresenter extends NsiLoginPresenter implements PreAuthContract, CreditCardView.CreditCardViewListener, BankInfoDismissListener {
    public final BankInfoConductor elmeLinConductor;
    /**
     * Passed to the tokenizer together with the session's subscriber id.
     */
    public final String banId;
    public final PaymentApi preAuthApi;
    public final PaymentRequester paymentApi;
    /**
     * Request headers passed unchanged to both the tokenize call and the validation call.
     */
    public final HashMap<String, String> headers;
    public final PreAuthView creditCardInfoView;
    public final CoroutineScope scope;

    /**
     * All six arguments must be non-null. paymentApi is used for tokenizing, and
     * preAuthorizedTopUpApi is used for validation.
     */
    public PreAuthPresenter(
            PreAuthView creditCardInfoView,
            final BankInfoConductor elmeLinConductor,
            final PaymentRequester paymentApi,
            final PaymentApi preAuthorizedTopUpApi,
            final String banId,
            final HashMap<String, String> headers) {
        super(creditCardInfoView);
        Intrinsics.checkNotNullParameter(creditCardInfoView, "creditCardInfoView");
        Intrinsics.checkNotNullParameter(elmeLinConductor, "elmeLinConductor");
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(preAuthorizedTopUpApi, "preAuthorizedTopUpApi");
        Intrinsics.checkNotNullParameter(banId, "banId");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.creditCardInfoView = creditCardInfoView;
        this.elmeLinConductor = elmeLinConductor;
        this.paymentApi = paymentApi;
        this.preAuthApi = preAuthorizedTopUpApi;
        this.banId = banId;
        this.headers = headers;

        scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);

        ((CreditCardTokenRequest) paymentApi).initTokenizationService();
        // The cast above requires paymentApi to be a CreditCardTokenRequest, or construction throws.
        // Registering here lets onDismiss store the entered card; onDismiss unregisters again.
        this.elmeLinConductor.setDismissListener(this);

        // Any bank account details left in the shared store are cleared whenever this presenter is
        // built.
        PaymentDetailsStore.bankAccountDetails = null;
    }

    /**
     * Each attach clears previously entered card data from the view and hides the loading
     * indicator.
     */
    @Override
    public void onAttach() {
        getView().hideKeyboard();
        creditCardInfoView.clearCreditCardInfo();
        getView().hideLoading();
    }

    /**
     * Needs a card from getPaymentReview and an order from getCreateOrder, and returns without a
     * request if either is null. The payload also includes the conductor's tokenized card, so
     * submitPayment stores the token before calling this.
     */
    public void validateTokenizedCreditCardInfo() {
        // Registers a re-run of this same method with setProfileLoadedCallback before doing any
        // other work.
        setProfileLoadedCallback(() -> {
            validateTokenizedCreditCardInfo();
            return Unit.INSTANCE;
        });

        requestState.startAction("PREAUTHPAYMENT - Payment Validation API");

        final CreditCard creditCardInfo = elmeLinConductor.getPaymentReview();
        if (creditCardInfo != null) {
            final PreAuthorizedTopUpDetails topUpDetails = elmeLinConductor.getCreateOrder();
            if (topUpDetails != null) {
                final String requestBody = PaymentPayloadKt.creditCardPayload(
                        creditCardInfo, topUpDetails, elmeLinConductor.getTokenizedCreditCard());
                new ValidateElmeLinRequester(this, preAuthApi).validatePayment(
                        elmeLinConductor.getTitle(), headers, requestBody,
                        new ValidateElmeLinRequester.ValidationCallback() {
                            @Override
                            public void onValidated(@NonNull ElmeLinPaymentValidation elmeLinPaymentValidation) {
                                Intrinsics.checkNotNullParameter(elmeLinPaymentValidation, "elmeLinPaymentValidation");
                                getView().hideLoading();
                                AppUtils.stopAction(requestState, "PREAUTHPAYMENT - Payment Validation API", null);
                                // Only an explicit false counts as a rejection. A null isValid
                                // falls through to the error-code check, and with no error code
                                // the validation is accepted: isValid null with errorCode null
                                // leads to setPaymentValidation and then showNextPage.
                                if (Intrinsics.areEqual(elmeLinPaymentValidation.getIsValid(), Boolean.FALSE)) {
                                    showErrorDialog(
                                            "Your card cannot be processed",
                                            "We accept Visa (credit and debit), MasterCard and American Express. Please use another card for your Top-Up.",
                                            "We accept Visa (credit and debit), MasterCard and American Express. Please use another card for your Top-Up.");
                                    // The view receives a fixed code for this case, after the
                                    // analytics event above.
                                    creditCardInfoView.showErrorDialog("CREDIT_VERIFICATION_FAILED");
                                    return;
                                }
                                final String errorCode = elmeLinPaymentValidation.getErrorCode();
                                if (errorCode != null) {
                                    creditCardInfoView.showErrorDialog(errorCode);
                                    return;
                                }
                                elmeLinConductor.setPaymentValidation(elmeLinPaymentValidation);
                                elmeLinConductor.showNextPage();
                            }
                        });
            }
        }
    }

    /**
     * Unlike submitPayment, the registered callback restarts the whole transaction through the
     * conductor instead of repeating one request; the view then shows loading.
     */
    @Override
    public void retry() {
        setProfileLoadedCallback(() -> {
            elmeLinConductor.restartTransaction();
            return Unit.INSTANCE;
        });
        getView().showLoading();
    }

    /**
     * Tokenizes the entered card number, then chains into validation. It does nothing when the
     * conductor has no card or the card has no number.
     */
    @Override
    public void submitPayment() {
        setProfileLoadedCallback(() -> {
            submitPayment();
            return Unit.INSTANCE;
        });

        final CreditCard creditCardInfo = elmeLinConductor.getPaymentReview();
        if (creditCardInfo == null) {
            return;
        }
        final String cardNumber = creditCardInfo.getNumber();
        if (cardNumber == null) {
            return;
        }

        // Any token from an earlier attempt is cleared first, so the conductor never pairs the new
        // card with an old token while this request is pending.
        elmeLinConductor.setTokenizedCreditCard(null);

        Objects.requireNonNull(SessionStore.getInstance());
        // The subscriber id comes from the session's static value map; requireNonNull above throws
        // if getInstance returns null.
        final String subscriberId = SessionStore.sessionValues.get("SUBSCRIBER_ID");

        final String subscriberEvent = "PREAUTHPAYMENT - Tokenize CC API";

        final CreditCardTokenizer tokenizer = new CreditCardTokenizer(this, paymentApi);

        // navigateBack is called before the request is sent, whether or not a subscriber id is
        // present.
        navigateBack();

        requestState.startAction(subscriberEvent);

        // Without a subscriber id no tokenize request is made, and neither callback runs.
        if (subscriberId != null) {
            tokenizer.tokenize(
                    cardNumber, headers, banId, subscriberId, subscriberEvent,
                    new CreditCardTokenizer.TokenizerCallback() {
                        @Override
                        public void onSuccess(@NonNull String tokenizeCreditCard) {
                            Intrinsics.checkNotNullParameter(tokenizeCreditCard, "tokenizeCreditCard");
                            AppUtils.stopAction(requestState, subscriberEvent, null);
                            // The token is stored before validateTokenizedCreditCardInfo runs,
                            // because that method reads it back from the conductor for its
                            // payload.
                            elmeLinConductor.setTokenizedCreditCard(tokenizeCreditCard);

                            validateTokenizedCreditCardInfo();
                        }

                        @Override
                        public void onError(@NonNull VolleyError volleyError) {
                            Intrinsics.checkNotNullParameter(volleyError, "volleyError");
                            // The network failure is recorded under the same action name started
                            // above, then reported through showErrorDialog.
                            requestState.recordNetworkError(subscriberEvent, volleyError);

                            showErrorDialog(
                                    "Technical difficulties",
                                    "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later.",
                                    "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later.");
                        }
                    });
        }
    }

    /**
     * One flag drives both the payment toggle and the view's loading state.
     */
    @Override
    public void setLoading(final boolean enabled) {
        creditCardInfoView.setPaymentToggle(enabled);
        creditCardInfoView.setLoading(enabled);
    }

    // CreditCardView.CreditCardViewListener
    @Override
    public void onCardDataChanged(@Nullable CreditCardDetails2 creditCardDetails) {
        // A null card disables submit and clears the stored payment method, but leaves the card
        // the conductor already holds as it was. A non-null card is copied field by field into a
        // CreditCard for the conductor.
        if (creditCardDetails == null) {
            creditCardInfoView.setSubmitEnabled(false);

            PaymentDetailsStore.paymentMethod = null;
        } else {
            creditCardInfoView.setSubmitEnabled(true);
            final CreditCard creditCardInfo = new CreditCard(
                    creditCardDetails.holderName,
                    creditCardDetails.number,
                    creditCardDetails.expiry,
                    creditCardDetails.ccv,
                    creditCardDetails.type);
            elmeLinConductor.setCreditCard(creditCardInfo);
        }
    }

    /**
     * Copies the view's card into the shared store, or null when the view has none. It then
     * unregisters, so later dismissals no longer reach this presenter.
     */
    @Override
    public void onDismiss() {
        final CreditCard creditCard;
        if (creditCardInfoView.hasCardInfo()) {
            creditCard = creditCardInfoView.getCreditCardInfo();

        } else {
            creditCard = null;
        }
        PaymentDetailsStore.paymentMethod = creditCard;

        elmeLinConductor.setDismissListener(null);
    }

    /**
     * Sends an analytics error event through AnalyticsTracker, with displayMsg as the message and
     * title and content as the last arguments. The remaining fields are fixed values marking a
     * completed technical failure. Nothing in this method touches the view.
     */
    public final void showErrorDialog(String title, String content, String displayMsg) {
        final AnalyticsTracker tracker = AnalyticsTracker.initSession();
        tracker.sendErrorEvent(
                displayMsg,
                MsgSeverity.NoValue, "", "", ErrorType.Technical, ErrSource.Cache, null, "",
                ServiceIdPrefix.NoValue, "", "", ErrorCode.Error185, ProgressStatus.Completed,
                ResultStatus.Failure, "122", false,
                title, content
        );
    }

    /**
     * Forwards the flag to the conductor's setTorlaViaVisible; the view's own submit state is set
     * in onCardDataChanged instead.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        elmeLinConductor.setTorlaViaVisible(enabled);
    }
}
