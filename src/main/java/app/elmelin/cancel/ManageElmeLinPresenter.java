/*
 * Loads the customer's current pre-authorized top-up for the manage screen and handles its
 * cancellation. onAttach prepares the request headers and analytics, then loadTopUpDetails fetches
 * the program; setCreateOrderResult stores the result in the conductor and renders the payment
 * method and amounts. Cancellation starts in onEmailConfirmed, which stores the email and calls
 * cancelElmeLin; that sends a JSON payload built from the stored order and email, and the response
 * goes to cancelled, which asks the renderer to show the dialog and logs analytics. The headers,
 * the email and the conductor's stored order are state shared by these steps.
 */
package app.elmelin.cancel;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.ExistingPaymentDetails;

import app.nsi.login.BaseView;
import app.nsi.login.NsiLoginPresenter;
import app.analytics.tracking.AnalyticsTracker;
import app.analytics.tracking.ServiceErrorCode;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.elmelin.payment.TopUpType;
import app.elmelin.payment3.CreateOrderCallback;
import app.elmelin.payment3.CreateOrderRequester;
import app.elmelin.payment3.PreAuthRequester;
import app.elmelin.payment3.PreAuthResponseHandler;
import app.network.headers.RequestHeaders;
import analytics.model.ErrSource;
import analytics.model.ErrorType;
import analytics.model.MsgSeverity;
import analytics.model.ProgressStatus;
import app.payment.api.PaymentApi;
import app.ui.utils.AppUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.google.gson.JsonObject;

/**
 * MVP Presenter for preauthorized manage view and model
 * Used in ManageElmeLinFragment
 */
public final class ManageElmeLinPresenter extends NsiLoginPresenter implements CancelMessageView {

    public final CancelDetailsView manageElmeLinView;
    public final PaymentApi topUpApi;
    public final BankInfoConductor conductor;
    public final CancelDetailsRenderer callback;
    /**
     * Replaced with a new requester on every cancel or load call; only the latest is kept.
     */
    public PreAuthRequester cancelService;
    public CreateOrderRequester loadService;

    public RequestHeaders headersHelper;
    /**
     * Empty until onEmailConfirmed; read by both the cancel payload and the cancel dialog.
     */
    public String email;

    public ManageElmeLinPresenter(
            CancelDetailsView manageElmeLinView,
            PaymentApi topUpAPI,
            BankInfoConductor elmeLinConductor,
            CancelDetailsRenderer manageElmeLinCallback) {
        super(manageElmeLinView);
        this.manageElmeLinView = manageElmeLinView;
        this.topUpApi = topUpAPI;
        this.conductor = elmeLinConductor;
        this.callback = manageElmeLinCallback;
        this.email="";
        ((BaseView) manageElmeLinView).attachPresenter(this);
    }

    @Override
    public void onAttach() {
        getView().hideKeyboard();
        // Created here rather than in the constructor. loadTopUpDetails and cancelElmeLin read
        // its headers, so they must run after start().
        headersHelper = new RequestHeaders(manageElmeLinView.getContext());
        // Starts the manage action; setCreateOrderResult records it again and clears currentFlow
        // once the details have been rendered.
        requestState.startAction("PREAUTHPAYMENT - Manage Top-Up Program");
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Manage Top-Up Program", null);
        requestState.currentFlow = "PREAUTHPAYMENT - Manage Top-Up Program UX";
        AnalyticsTracker.Companion.initSession().sendScreenEvent(
                true,
                ManageElmeLinPresenter.class.getSimpleName(),
                "", MsgSeverity.NoValue, "", "", "", "", "", null, null, null,
                AnalyticsTracker.Companion.initSession().buildUserProfile());
        // Runs last because the request reads headersHelper.headers, which is assigned just above.
        loadTopUpDetails();
    }

    /**
     * Registers itself as the profile-loaded callback so the base presenter can repeat it, then
     * requests the program details and passes the result to setCreateOrderResult.
     */
    public void loadTopUpDetails() {
        // retried through the base presenter when the request has to be repeated
        this.setProfileLoadedCallback(() -> {
            loadTopUpDetails();
            return Unit.INSTANCE;
        });
        CreateOrderRequester loadService1 = new CreateOrderRequester(this, topUpApi);
        this.loadService = loadService1;
        loadService1.createOrder(
                headersHelper.headers,
                conductor.getTitle(),
                new CreateOrderCallback() {
                    @Override
                    public void onOrderCreated(
                            PreAuthorizedTopUpDetails createOrder) {
                        setCreateOrderResult(createOrder);
                    }
                }
        );
    }

    private void setCreateOrderResult(PreAuthorizedTopUpDetails createOrder) {
        // Stored first so getJsonPayload can later read the order form id from the conductor.
        conductor.setCreateOrder(createOrder);
        ExistingPaymentDetails existingPayment = createOrder.getExistingPaymentDetails();
        // Card and bank details are checked separately, so either, both or none may be shown; a
        // null existing payment shows neither.
        if (existingPayment != null) {
            CreditCardDetails creditCard = existingPayment.getCreditCardDetails();
            if (creditCard != null) {
                manageElmeLinView.showCreditCardDetails(creditCard);
            }
            BankAccountDetails bankAccount = existingPayment.getBankAccountDetails();
            if (bankAccount != null) {
                manageElmeLinView.showBankAccountDetails(bankAccount);
            }
        }
        TopUpType selectedTopUpType = createOrder.getSelectedTopUpType();
        final PreAuthorizedTopUpOption selectedOption = createOrder.findOption(true);
        // When no option is found, no amounts or payment method label are shown, but the action
        // below is still recorded.
        if (selectedOption != null) {
            // Automatic top-ups show the balance-drop and low-balance amounts. Any other type shows
            // the allowance detail instead; both show the monthly amount (the elmeLinAmount row).
            if (selectedTopUpType == TopUpType.AUTOMATIC) {
                manageElmeLinView.showTopUpAmounts(
                        selectedOption.getBalanceDropAmount(),
                        selectedOption.getLowBalanceTopUpAmount()
                );
            } else {
                manageElmeLinView.showAllowanceDetail();
            }
            manageElmeLinView.showMinBalance(selectedOption.getMonthlyTopUpAmount());
            final CancelDetailsView view1 = manageElmeLinView;
            int paymentMethodId;
            // An unknown method is labelled as a credit card, the same as a card. Any other
            // payment type throws NoWhenBranchMatchedException.
            switch (createOrder.getSelectedPaymentType()) {
                case UNKNOWN:
                case CREDIT_CARD:
                    paymentMethodId = R.string.auto_top_up_review_payment_method_credit_card;
                    break;

                case BANK:
                    paymentMethodId =
                            R.string.auto_top_up_review_payment_method_bank_account;
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }
            view1.showDetailValue(paymentMethodId);

        }
        // Closes the flow that onAttach opened by recording the action and setting currentFlow to
        // null.
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Manage Top-Up Program UX", null);
        requestState.currentFlow = null;
    }

    @Override
    public void onChangeClicked() {
        requestState.startAction("PREAUTHPAYMENT - Change Top-Up Information CTA");
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Change Top-Up Information CTA", null);
        // Tracking runs first, then the conductor moves on to the next page.
        conductor.showNextPage();
    }

    /**
     * Registers itself for repetition, shows loading, and sends the cancellation with the current
     * headers, the conductor's title as transaction id, and the JSON payload; the handler delivers
     * a CancelPreAuthorizedTopUp to cancelled.
     */
    public void cancelElmeLin() {
        setProfileLoadedCallback(() -> {
            cancelElmeLin();
            return Unit.INSTANCE;
        });
        // Loading shows before the request is sent; the outcome reaches the user through the
        // cancel dialog callback.
        manageElmeLinView.showLoading();
        PreAuthRequester cancelService1 = new PreAuthRequester(this, topUpApi);
        this.cancelService = cancelService1;
        String transactionId = conductor.getTitle();
        PreAuthRequester.PreAuthResultCallback resultCallback = new PreAuthRequester.PreAuthResultCallback() {
            @Override
            public void onResult(CancelPreAuthorizedTopUp response) {
                cancelled(response);
            }
        };
        // The requester's API object is called directly; the response handler receives the
        // requester, the result callback, the expected response class, the base presenter and the
        // action name.
        cancelService1.preAuthorizedTopUpApi.sendCancellation(
                headersHelper.headers,
                transactionId,
                new PreAuthResponseHandler(cancelService1, resultCallback, CancelPreAuthorizedTopUp.class,
                        cancelService1.basePresenter, "PREAUTHPAYMENT - Cancel API"),
                getJsonPayload()
        );
    }

    /**
     * Builds the cancel body. With email "me" and order form id "77" the result is
     * {"alternateEmailId":{"Email":"me"},"OrderFormId":"77"}.
     */
    private String getJsonPayload() {
        String email = "";
        PreAuthorizedTopUpDetails createOrder = conductor.getCreateOrder();
        String orderFormId = createOrder != null ? createOrder.getOrderFormId() : null;
        // The local email is the empty string, so a missing order or missing form id sends an
        // empty OrderFormId.
        if (orderFormId == null) {
            orderFormId = email;
        }
        String emailAddress = this.email;
        JsonObject object = new JsonObject();
        JsonObject allowEmail = new JsonObject();
        allowEmail.addProperty("Email", emailAddress);
        object.add("alternateEmailId", allowEmail);
        object.addProperty("OrderFormId", orderFormId);
        String json = object.toString();
        return json;
    }

    /**
     * The dialog receives the email stored by onEmailConfirmed, and the display event is sent
     * after the dialog is requested.
     */
    private void cancelled(CancelPreAuthorizedTopUp pay) {
        ManageElmeLinPresenter presenter = this;
        CancelDetailsRenderer renderer = callback;
        String email = presenter.email;
        renderer.showCancelDialog(pay, email);
        presenter.trackCancelPreauthApiResponse();
    }

    @Override
    public void retry() {
        this.setProfileLoadedCallback(() -> {
            restartTransaction();
            return Unit.INSTANCE;
        });
        this.manageElmeLinView.showLoading();
    }

    private void restartTransaction() {
        conductor.restartTransaction();
    }

    @Override
    public void onEmailConfirmed(String confirmationEmail) {
        // Must be set before cancelElmeLin, because the payload and the dialog both read this
        // field.
        this.email = confirmationEmail;
        cancelElmeLin();
    }

    @Override
    public void showEmailConfirmation(String title, String content) {
        // Logs that the email confirmation modal was displayed, with the title and content passed
        // in.
        requestState.startAction("PREAUTHPAYMENT - Confirm the Email Modal Window");
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Confirm the Email Modal Window", null);
        AnalyticsTracker.Companion.initSession().sendDisplayEvent(
                title,
                content,
                "", MsgSeverity.NoValue,
                "cancel preauthorized top up",
                "181",
                false,
                AnalyticsTracker.Companion.initSession().buildUserProfile(),
                Boolean.TRUE);
    }


    @Override
    public void showInvalidEmailAlert(String title, String content) {
        requestState.startAction("PREAUTHPAYMENT - Invalid Email Alert");
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Invalid Email Alert", null);
        // Logs a front-end input validation failure with the email-mismatch error code.
        AnalyticsTracker.Companion.initSession().sendFailureEvent(
                title,
                content,
                ServiceErrorCode.NOT_MATCH_EMAIL_ERROR,
                ErrorType.UserInputValidation,
                ErrSource.FrontEnd,
                "cancel preauthorized top up",
                "181",
                ProgressStatus.Completed);
    }

    private void trackCancelPreauthApiResponse() {
        // The label is the cancellation title with periods removed and lowercased; a title such as
        // "Done." becomes "done".
        AnalyticsTracker.Companion.initSession().sendDisplayEvent(
                getView().getContext().getString(R.string.auto_top_up_cancellation_title),
                "",
                getView().getContext()
                        .getString(R.string.auto_top_up_cancellation_title)
                        .replace(".", "")
                        .toLowerCase(),
                MsgSeverity.Confirmation,
                "cancel preauthorized top up",
                "181",
                false,
                AnalyticsTracker.Companion.initSession().buildUserProfile(),
                Boolean.FALSE);

    }
}
