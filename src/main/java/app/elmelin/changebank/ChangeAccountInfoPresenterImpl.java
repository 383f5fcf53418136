/*
 * Validates a newly chosen bank account against the payment gateway and tells the view the
 * outcome. The constructor wires itself into the view. setAccount stores the choice that
 * submitPayment later sends. submitPayment shows loading, builds language, region and session
 * headers plus a body from the conductor's order and the account, then calls the requester. Its
 * callback either reports the changed account or shows an error code.
 */
package app.elmelin.changebank;

import analytics.model.MsgSeverity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.nsi.login.NsiLoginPresenter;
import app.analytics.tracking.AnalyticsEvent;
import app.analytics.tracking.AnalyticsTracker;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.ElmeLinPaymentValidation;
import app.elmelin.payment.BankItem;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment3.ValidateElmeLinRequester;
import app.common.ui.PaymentPayloadKt;
import app.session.SessionStore;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import app.payment.api.PaymentApi;
import app.ui.utils.AppUtils;
import app.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeAccountInfoPresenterImpl extends NsiLoginPresenter implements ChangeAccountInfoPresenter {
    /**
     * Set only through setAccount. While it is null, submitPayment sends an empty body.
     */
    public BankAccountDetails selectedAccount;
    public final BankInfoConductor conductor;
    public final PaymentApi api;
    public final ChangeAccountInfoView changeAccountInfoView;

    public ChangeAccountInfoPresenterImpl(ChangeAccountInfoView changeAccountInfoView, BankInfoConductor bankInfoConductor, PaymentApi paymentApi) {
        super(changeAccountInfoView);
        Intrinsics.checkNotNullParameter(changeAccountInfoView, "changeAccountInfoView");
        Intrinsics.checkNotNullParameter(bankInfoConductor, "elmeLinConductor");
        Intrinsics.checkNotNullParameter(paymentApi, "preAuthorizedTopUpApi");
        this.changeAccountInfoView = changeAccountInfoView;
        this.conductor = bankInfoConductor;
        this.api = paymentApi;
        // Constructing the presenter changes the view, so the view must be ready to draw its
        // initial state.
        changeAccountInfoView.setPresenter(this);
        changeAccountInfoView.showInitialState();
    }

    @Override
    public void setAccount(BankAccountDetails bankAccountDetails) {
        this.selectedAccount = bankAccountDetails;
    }

    @Override
    public void submitPayment() {
        final class SubmitPaymentReference extends FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
            @Override
            public Unit invoke() {
                ((ChangeAccountInfoPresenterImpl) receiver).submitPayment();
                return Unit.INSTANCE;
            }

            public SubmitPaymentReference(ChangeAccountInfoPresenterImpl changeAccountInfoPresenterImpl) {
                super(0, changeAccountInfoPresenterImpl, ChangeAccountInfoPresenterImpl.class, "submitPayment", "submitPayment()V", 0);
            }
        }
        // Hands the base presenter a function reference that calls submitPayment again when
        // invoked. It is registered on every submission.
        setProfileLoadedCallback(new SubmitPaymentReference(this));
        // Loading is shown before validation and hidden on its result.
        this.changeAccountInfoView.showLoading();
        // A new requester is made for each submission, using this presenter and the payment API.
        ValidateElmeLinRequester validateElmeLinRequester = new ValidateElmeLinRequester(this, this.api);
        // The conductor's title is passed as the first argument of validatePayment.
        String paymentGateway = this.conductor.getTitle();
        Context context = this.changeAccountInfoView.getContext();
        // Request headers built from the stored session and language settings
        HashMap hashMap = PreferenceUtils.newHeaders(context, "mContext");
        SessionStore companion = SessionStore.Companion;
        SessionStore session = PreferenceUtils.getSessionStore(context, "context", context, "context");
        PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        String requestBody = "";
        PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue",
                "DEVICE_LANGUAGE_KEY", "");
        // The language stored in the app's preferences wins. If it is null or empty, the device
        // locale below is used, read through getLocale on API 24 and up and through
        // configuration.locale before that.
        String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
        if (language == null) {
            language = "";
        }
        if (!(language.length() > 0)) {
            Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
            language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale)
                    .toString();
            Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
        }
        // Defaults to EN and switches to FR for any language starting with "fr", ignoring case.
        // For example, "fr_CA" gives FR, while "en_US" or "es" stays EN.
        hashMap.put("Accept-Language", "EN");
        if (kotlin.text.StringsKt.startsWith(language, "fr", true)) {
            hashMap.put("Accept-Language", "FR");
        }
        Objects.requireNonNull(session);
        HashMap<String, String> sessionValues = SessionStore.sessionValues;
        CharSequence province = sessionValues.get("PROVINCE");
        if (province == null) {
            province = "";
        }
        // A missing or empty province in the session values becomes "ON".
        hashMap.put("Province", province.length() == 0 ? "ON" : province);
        // The value returned here becomes the Cookie header. When it is null, a literal empty
        // jwttoken cookie is used instead.
        String jwtToken = (String) PreferenceUtils.putAndRead(hashMap, "brand", "B", session, sessionValues, "JWT_TOKEN");
        String subscriberId = (String) PreferenceUtils.putAndRead(hashMap, "Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken,
                session, sessionValues, "SUBSCRIBER_ID");
        // A null subscriber value still sends SubscriberNo, as an empty string.
        hashMap.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
        hashMap.put("Connection", "close");
        CharSequence banId = (String) PreferenceUtils.putAndRead(hashMap, "applicationID", "PC_ANDROID", session, sessionValues, "BAN_ID");
        // BanId is added only for a non-empty value. Otherwise the header is omitted entirely.
        if (!(banId == null || banId.length() == 0)) {
            String valueOf = String.valueOf(banId);
            Intrinsics.checkNotNullParameter(valueOf, "value");
            hashMap.put("BanId", valueOf);
        }
        BankInfoConductor bankInfoConductor = this.conductor;
        BankAccountDetails bankAccountDetails = this.selectedAccount;
        // The body stays empty unless both an account and the conductor's create order exist.
        if (bankAccountDetails != null) {
            PreAuthorizedTopUpDetails createOrder = bankInfoConductor.getCreateOrder();
            if (createOrder != null) {
                requestBody = PaymentPayloadKt.bankPayload(createOrder, bankAccountDetails);
            }
        }
        validateElmeLinRequester.validatePayment(paymentGateway, hashMap, requestBody, new ValidateElmeLinRequester.ValidationCallback() {
            @Override
            public void onValidated(ElmeLinPaymentValidation elmeLinPaymentValidation) {
                // A null isValid counts as not valid, and then the view shows the error dialog.
                Intrinsics.checkNotNullParameter(elmeLinPaymentValidation, "elmeLinPaymentValidation");
                Boolean isValid = elmeLinPaymentValidation.getIsValid();
                // On success, notifyAccountChanged gets the account held at callback time. That
                // value can differ from the one sent if setAccount ran in between.
                if (isValid != null ? isValid.booleanValue() : false) {
                    ChangeAccountInfoPresenterImpl.this.changeAccountInfoView.hideLoading();
                    ChangeAccountInfoPresenterImpl changeAccountInfoPresenterImpl = ChangeAccountInfoPresenterImpl.this;
                    changeAccountInfoPresenterImpl.changeAccountInfoView.notifyAccountChanged(changeAccountInfoPresenterImpl.selectedAccount);
                } else {
                    ChangeAccountInfoPresenterImpl.this.changeAccountInfoView.hideLoading();
                    String errorCode = elmeLinPaymentValidation.getErrorCode();
                    // A null error code is passed to the dialog as an empty string.
                    ChangeAccountInfoPresenterImpl.this.changeAccountInfoView.showErrorDialog(errorCode != null ? errorCode : "");
                }
            }
        });
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker initSession = AnalyticsTracker.initSession();
        // Every event is cast to DialogEvent, so any other AnalyticsEvent type throws a
        // ClassCastException here.
        AnalyticsEvent.DialogEvent dialogEvent = (AnalyticsEvent.DialogEvent) analyticsEvent;
        // The event's title, content and messages are sent as a lightbox with NoValue severity.
        AppUtils.sendLightBox(initSession, dialogEvent.title, dialogEvent.content, MsgSeverity.NoValue, dialogEvent.eventMessages);
    }

    @Override
    public void retry() {
        // Retrying calls the view's onFormShown again. It does not resend the validation request.
        this.changeAccountInfoView.onFormShown();
    }

    @Override
    public void selectBank(BankItem bankItem) {
        Intrinsics.checkNotNullParameter(bankItem, "bankItem");
        // The picked bank goes straight to the view, and selectedAccount is left unchanged.
        this.changeAccountInfoView.showSelectedBank(bankItem);
    }
}
