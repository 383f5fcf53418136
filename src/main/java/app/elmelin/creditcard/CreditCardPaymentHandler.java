/*
 * Runs the new-credit-card step of a pre-authorized top-up. setTransactionSource stores a card,
 * and tokenizeCard exchanges its number for a token through the payment requester. submitCard then
 * builds a payload from the card, the conductor's created order and that token, and sends it for
 * validation. setPresenter must run before either network call, because both hand the presenter to
 * their requesters and throw while it is unset. CreditCardValidationCallback handles the
 * validation result and writes an accepted card back into the shared BankInfoConductor.
 */
package app.elmelin.creditcard;

import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment3.ValidateElmeLinRequester;
import app.common.ui.PaymentPayloadKt;
import app.nsi.login.TopUpNavigator;
import app.payment.api.PaymentApi;
import app.payment.api.PaymentRequester;
import app.payment.api.CreditCardTokenRequest;
import app.payment.tokenize.CreditCardTokenizer;
import app.payment.update.CreditCardUpdateWrapper;
import app.topup.model.CreditCard;

import com.android.volley.VolleyError;

import java.util.HashMap;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardPaymentHandler implements CreditCardUpdateWrapper {
    /**
     * Tokenization requester; the constructor casts it to CreditCardTokenRequest, so it must also
     * implement that type.
     */
    public final PaymentRequester paymentApi;
    /**
     * Pre-authorized top-up API that submitCard hands to ValidateElmeLinRequester.
     */
    public final PaymentApi preAuthApi;
    /**
     * Card set through setTransactionSource; tokenizeCard and submitCard both return without doing
     * anything while it is null.
     */
    public CreditCard creditCard;
    public final BankInfoConductor conductor;
    /**
     * Token shared between the two calls. tokenizeCard clears it when it starts, and only a
     * successful tokenization fills it again, so submitCard may read null.
     */
    public String tokenizedCard;
    /**
     * Null until setPresenter runs; tokenizeCard and submitCard throw
     * UninitializedPropertyAccessException if they reach it first.
     */
    public TopUpNavigator basePresenter;

    @Override
    public void setPresenter(TopUpNavigator basePresenter) {
        // A null presenter is rejected here, so the field cannot be reset to null through this
        // setter.
        Intrinsics.checkNotNullParameter(basePresenter, "<set-?>");
        this.basePresenter = basePresenter;
    }

    @Override
    public void restartTransaction() {
        this.conductor.restartTransaction();
    }

    @Override
    public CreditCard getTransactionSource() {
        // Reads the review card from the conductor, not the creditCard field that
        // setTransactionSource sets.
        return this.conductor.getPaymentReview();
    }

    @Override
    public void setTransactionSource(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    @Override
    public void tokenizeCard(final CreditCardUpdateWrapper.TokenizeCallback listener, HashMap<String, String> headers, String banId, String subscriberNo) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(banId, "banId");
        Intrinsics.checkNotNullParameter(subscriberNo, "subscriberNo");
        // When there is no card or it has no number, the method returns without calling the
        // listener.
        CreditCard card = this.creditCard;
        if (card != null) {
            String cardNumber = card.getNumber();
            if (cardNumber != null) {
                // Cleared before the request, so submitCard cannot pick up an earlier card's token
                // while this one is pending.
                this.tokenizedCard = null;
                TopUpNavigator presenter = this.basePresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basePresenter");
                }

                // A new tokenizer is built on each call, using the current presenter and the
                // shared payment requester.
                CreditCardTokenizer creditCardTokenizer = new CreditCardTokenizer(presenter, this.paymentApi);
                creditCardTokenizer.tokenize(cardNumber, headers, banId, subscriberNo, "PreAuthPaymentFlow - Tokenize Credit Card API", new CreditCardTokenizer.TokenizerCallback() {
                    @Override
                    public void onSuccess(String tokenizeCreditCard) {
                        Intrinsics.checkNotNullParameter(tokenizeCreditCard, "tokenizeCreditCard");
                        // The token is stored before onTokenized fires, so a submitCard call made
                        // from that callback already sees it.
                        CreditCardPaymentHandler.this.tokenizedCard = tokenizeCreditCard;
                        listener.onTokenized();
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        Intrinsics.checkNotNullParameter(volleyError, "volleyError");
                        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
                    }
                });
            }
        }

    }

    @Override
    public void submitCard(final CreditCardUpdateWrapper.UpdateListener listener, HashMap<String, String> headers) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(headers, "headers");
        // A missing card or a missing created order in the conductor ends the call silently, and
        // the listener hears nothing.
        CreditCard card = this.creditCard;
        if (card != null) {
            PreAuthorizedTopUpDetails createOrder = this.conductor.getCreateOrder();
            if (createOrder != null) {
                // tokenizedCard is passed as it stands, which is null if tokenization has not
                // succeeded.
                String payload = PaymentPayloadKt.creditCardPayload(card, createOrder, this.tokenizedCard);
                TopUpNavigator presenter = this.basePresenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("basePresenter");
                }

                ValidateElmeLinRequester validateElmeLinRequester = new ValidateElmeLinRequester(presenter, this.preAuthApi);
                // The same card is passed in both card positions; the callback keeps only the last
                // one.
                validateElmeLinRequester.validatePayment(this.conductor.getTitle(), headers, payload, new CreditCardValidationCallback(card, this, headers, listener, card));
            }
        }

    }

    /**
     * paymentAPI must be a CreditCardTokenRequest, or the cast below throws; tokenization is set up
     * once for each handler.
     */
    public CreditCardPaymentHandler(PaymentRequester paymentAPI, PaymentApi preAuthorizedTopUpApi, final BankInfoConductor conductor) {
        Intrinsics.checkNotNullParameter(paymentAPI, "paymentAPI");
        Intrinsics.checkNotNullParameter(preAuthorizedTopUpApi, "preAuthorizedTopUpApi");
        Intrinsics.checkNotNullParameter(conductor, "conductor");
        this.paymentApi = paymentAPI;
        this.preAuthApi = preAuthorizedTopUpApi;
        this.conductor = conductor;
        ((CreditCardTokenRequest) paymentAPI).initTokenizationService();
    }
}
