/*
 * Drives a card update as two network steps, tokenizing and then submitting, through a
 * CreditCardUpdateWrapper. tokenizeCreditCard shows progress and calls submitCreditCardInfo once
 * onTokenized fires. On success the submission hides progress and reports to the UpdateCallback;
 * on error it shows an error dialog and reports failure. Before starting, each step registers a
 * function reference to itself through setProfileLoadedCallback. retry registers
 * restartTransaction before calling fetchProfile. The view, headers and banId are fixed at
 * construction and reused by every request.
 */
package app.payment.update;

import analytics.model.MsgSeverity;
import app.nsi.login.NsiLoginPresenter;
import app.analytics.tracking.AnalyticsEvent;
import app.analytics.tracking.AnalyticsTracker;

import app.ui.utils.AppUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UpdateCreditCardPresenter extends NsiLoginPresenter implements UpdateCreditCardContract {
    public final CreditCardUpdateWrapper updateWrapper;
    public final UpdateCallback updateCallback;

    public final UpdateCreditCardView updateView;
    public final HashMap<String, String> headers;
    public final String banId;

    @Override  // UpdateCreditCardContract
    public void setSubmitEnabled(boolean z) {
        UpdateCreditCardView updateCreditCardView = this.updateView;
        updateCreditCardView.setSubmitEnabled(z);
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.initSession();
        // The event must be an AnalyticsEvent.DialogEvent; any other type throws
        // ClassCastException here.
        AnalyticsEvent.DialogEvent dialogEvent = (AnalyticsEvent.DialogEvent) event;
        AppUtils.sendLightBox(analyticsTracker, dialogEvent.title, dialogEvent.content, MsgSeverity.NoValue, dialogEvent.eventMessages);
    }

    @Override
    public void retry() {
        setProfileLoadedCallback(new RestartTransactionRef(this));
        fetchProfile();
    }

    @Override  // UpdateCreditCardContract
    public void onFailure() {
        this.updateCallback.onFailure();
    }

    /**
     * A zero-argument function whose invoke calls restartTransaction on the receiver presenter's
     * wrapper and returns Unit.INSTANCE.
     */
    final class RestartTransactionRef extends FunctionReferenceImpl implements Function0 {
        @Override
        public Unit invoke() {
            ((UpdateCreditCardPresenter)this.receiver).updateWrapper.restartTransaction();
            return Unit.INSTANCE;
        }

       RestartTransactionRef( UpdateCreditCardPresenter updateCreditCardPresenter) {
            super(0, updateCreditCardPresenter, UpdateCreditCardPresenter.class, "restartTransaction", "restartTransaction()V", 0);
        }
    }


    public UpdateCreditCardPresenter(UpdateCreditCardView updateCreditCardView,
                                     CreditCardUpdateWrapper creditCardUpdateWrapper,
                                     UpdateCallback updateCallback,
                                     HashMap<String, String> headers, String banId) {
        super(updateCreditCardView);
        this.updateView = updateCreditCardView;
        this.updateWrapper = creditCardUpdateWrapper;
        this.updateCallback = updateCallback;
        this.headers = headers;
        this.banId = banId;
    }

    public void submitCreditCardInfo() {
         // Registered before the request, so after tokenizing, this submit step is the last one
         // registered.
         setProfileLoadedCallback(new SubmitCreditCardRef(this));
        updateView.showProgress();
        updateWrapper.submitCard(new CreditCardUpdateWrapper.UpdateListener() {
            @Override
            public void onSuccess() {
                updateView.hideProgress();
                updateCallback.onSuccess();
            }
            @Override
            public void onError(String str) {
                updateView.showErrorDialog(str);
                updateCallback.onFailure();
            }
        }, headers);
    }

    /**
     * Same pattern as RestartTransactionRef, bound to submitCreditCardInfo.
     */
    final class SubmitCreditCardRef extends FunctionReferenceImpl implements Function0 {
        @Override
        public Unit invoke() {
            ((UpdateCreditCardPresenter)this.receiver).submitCreditCardInfo();
            return Unit.INSTANCE;
        }

        SubmitCreditCardRef( UpdateCreditCardPresenter updateCreditCardPresenter) {
            super(0, updateCreditCardPresenter, UpdateCreditCardPresenter.class, "submitCreditCardInfo", "submitCreditCardInfo()V", 0);
        }
    }

    public void tokenizeCreditCard() {
        setProfileLoadedCallback(new TokenizeCardRef(this));
        updateView.showProgress();
        CreditCardUpdateWrapper creditCardUpdateWrapper = updateWrapper;
        // A missing SubscriberNo header is turned into the empty string before it reaches the
        // wrapper.
        String subscriberNo = headers.get("SubscriberNo");
        creditCardUpdateWrapper.tokenizeCard(new CreditCardUpdateWrapper.TokenizeCallback() {
            @Override
            public void onTokenized() {
                // Submission starts only after tokenization reports success.
                submitCreditCardInfo();
            }
        }, headers, banId, subscriberNo == null ? "" : subscriberNo);
    }

    /**
     * Same pattern as RestartTransactionRef, bound to tokenizeCreditCard.
     */
    final class TokenizeCardRef extends FunctionReferenceImpl implements Function0 {
        @Override
        public Unit invoke() {
            ((UpdateCreditCardPresenter)this.receiver).tokenizeCreditCard();
            return Unit.INSTANCE;
        }

         TokenizeCardRef(UpdateCreditCardPresenter updateCreditCardPresenter) {
            super(0, updateCreditCardPresenter, UpdateCreditCardPresenter.class, "tokenizeCreditCard", "tokenizeCreditCard()V", 0);
        }
    }


}
