/*
 * Runs the review step of auto top-up enrolment: onAttach fills the view from the shared
 * BankInfoConductor, and submitTransaction posts the pre-authorization whose callbacks move the
 * flow on. The conductor holds the state shared across steps, such as the order, payment type,
 * card or bank details, transaction id and progress and submitted flags. A success with a
 * transaction id can navigate to confirmation and, when an order exists, sends a PaymentEvent;
 * failures clear the view's selection. trackEvent maps each event kind to an AnalyticsTracker
 * call, and onComplete hands control back to the host activity.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.review

import android.content.Context
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity
import app.elmelin.conductor.BankInfoViewCallbacks as ElmeLinActivityCallback
import app.elmelin.creditcard.ElmeLinReviewView as CreateOrderCallback
import app.elmelin.conductor.BankInfoConductor
import app.elmelin.payment3.TopUpCallback
import app.elmelin.payment3.TopUpRequester
import app.elmelin.payment3.TopUpResponseHandler
import app.elmelin.confirm.ConfirmEmailPresenter
import app.elmelin.payment.PaymentSelectionType
import app.elmelin.payment.SubmitElmeLinPayment
import app.elmelin.payment.TopUpType
import app.elmelin.creditcard.ElmeLinPaymentView as ReviewView
import app.analytics.tracking.AnalyticsEvent
import app.analytics.tracking.AnalyticsEvent.DialogEvent
import app.analytics.tracking.AnalyticsEvent.FlowEvent
import app.analytics.tracking.AnalyticsEvent.MessageEvent
import app.analytics.tracking.AnalyticsEvent.PaymentEvent
import app.analytics.tracking.AnalyticsTracker
import app.landing.OverviewTab
import app.topup.model.CreditCard
import analytics.model.MsgSeverity
import app.payment.api.PaymentApi
import app.session.SessionStore
import app.ui.utils.stopAction as endAction
import app.elmelin.creditcard.ElmeLinPaymentView
import app.elmelin.creditcard.CreditCardPaymentView
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.HashMap

/**
 * Presents the auto top-up review step, submits the pre-authorized payment
 * and reports the outcome to the view and analytics.
 */
class ReviewPresenter(
    private val context: Context,
    private val reviewView: ElmeLinPaymentView,
    private val conductor: BankInfoConductor,
    private val topUpAPI: PaymentApi,
    private val fragmentCallback: CreateOrderCallback,
    private val headers: HashMap<String, String>
) : ConfirmEmailPresenter(reviewView), CreditCardPaymentView {
    private val job = Job()
    /**
     * Coroutines launched in scope are children of job, so cancelling job cancels all of them.
     */
    val scope = CoroutineScope(job)

    override fun submitTransaction() {
        // Registers this same method with setProfileLoadedCallback; retry registers
        // restartTransaction instead.
        setProfileLoadedCallback(::submitTransaction)
        reviewView.showLoading()
        val requester = TopUpRequester(this@ReviewPresenter, topUpAPI)
        val transactionId = conductor.transactionId
        // Without a created order, OrderFormId is sent as an empty string rather than left out.
        val orderFormId = conductor.createOrder?.orderFormId ?: ""
        val payload = JsonObject()
        val alternateEmail = JsonObject()
        alternateEmail.addProperty("Email", email)
        payload.add("alternateEmailId", alternateEmail)
        // The body becomes {"alternateEmailId":{"Email":<email>},"OrderFormId":<id>} and is sent
        // as a string below.
        payload.addProperty("OrderFormId", orderFormId)
        val callback = object : TopUpCallback {
            override fun onError(volleyError: VolleyError) {
                // A failed request hides the spinner and clears the selection; no analytics event
                // is sent.
                view.hideLoading()
                reviewView.clearSelection()
            }

            override fun onSuccess(response: SubmitElmeLinPayment) {
                // A null or empty transaction id is handled like a failure: the selection is
                // cleared and nothing is tracked.
                if (response.transactionId.isNullOrEmpty()) {
                    reviewView.clearSelection()
                } else {
                    val cardReview = conductor.paymentReview
                    val paymentInfo = conductor.paymentInfo
                    // Confirmation runs unless a top-up is in progress with both a card review and
                    // payment info, or a selection exists with a card review. Example:
                    // isTopUpInProgress true, paymentInfo null and isSelected false make both
                    // terms false, so it navigates.
                    if (!((conductor.isTopUpInProgress && cardReview != null && paymentInfo != null) ||
                            (conductor.isSelected && cardReview != null))) {
                        // The UX action spans navigation through hideLoading, while the inner
                        // Confirmation action is started and stopped back to back.
                        requestState.startAction("PREAUTHPAYMENT - Confirmation UX")
                        conductor.setSubmitted(true)
                        conductor.navigateToConfirmation()
                        requestState.startAction("PREAUTHPAYMENT - Confirmation")
                        requestState.endAction("PREAUTHPAYMENT - Confirmation")
                        reviewView.showPaymentOptions(response)
                        reviewView.hideLoading()
                        requestState.endAction("PREAUTHPAYMENT - Confirmation UX")
                        // Clears the progress flag that onAttach set to true.
                        conductor.isProgressVisible = false
                        reviewView.onResumed()
                    }
                    // Tracking runs whether or not the confirmation branch ran, as long as an
                    // order exists.
                    val createOrder = conductor.createOrder
                    if (createOrder != null) {
                        // When paymentReview is null or its type is not AX, MC or VI, the card
                        // type is reported as "debit".
                        val cardType = determineCardType(conductor.paymentReview)
                        // Uses the same category-to-label mapping as refreshPaymentDetails; a
                        // missing option or any other category gives an empty label.
                        val paymentMethodReadiness = when (createOrder.findOption(true)?.topUpCategory) {
                            TopUpType.AUTOMATIC -> "auto top up:low balance"
                            TopUpType.ALLOWANCE -> "auto top up:monthly"
                            else -> ""
                        }
                        trackEvent(PaymentEvent(paymentMethodReadiness, "payment method",
                            cardType, response.transactionId))
                    }
                }
            }
        }
        // Sends the payload with the headers and the conductor's transaction id;
        // TopUpResponseHandler gets the callback, SubmitElmeLinPayment as the response type and
        // the action name "PREAUTHPAYMENT - Submit API".
        requester.topUpApi.sendAuthorization(headers, transactionId, payload.toString(),
            TopUpResponseHandler(requester, callback, SubmitElmeLinPayment::class.java,
                requester.basePresenter, "PREAUTHPAYMENT - Submit API"))
    }

    /**
     * Maps the card's type code to the name used in analytics.
     */
    private fun determineCardType(cardReview: CreditCard?) =
        when (cardReview?.type) {
            "AX" -> "amex"
            "MC" -> "mastercard"
            "VI" -> "visa"
            else -> "debit"
        }

    /**
     * Hides the keyboard, fills the view from the conductor, then marks progress visible; the
     * success path of submitTransaction sets it back to false.
     */
    override fun onAttach() {
        view.hideKeyboard()
        refreshPaymentDetails()
        conductor.isProgressVisible = true
    }

    /**
     * Load/reload the available payment details into the view.
     */
    fun refreshPaymentDetails() {
        // With no created order this part is skipped; otherwise it logs the flow label and shows
        // the order with the selected payment type.
        conductor.createOrder?.let {
            val apm = when (it.findOption(true)?.topUpCategory) {
                TopUpType.AUTOMATIC -> "auto top up:low balance"
                TopUpType.ALLOWANCE -> "auto top up:monthly"
                else -> ""
            }
            trackEvent(FlowEvent(apm))
            reviewView.showPaymentMethod(it, conductor.selectedPaymentType)
        }
        // Update UI state based on current selections
        when (conductor.presenterState) {
            // A new card shows its tokenized details from paymentReview, if present.
            PaymentSelectionType.NEW_CREDIT_CARD -> {
                conductor.paymentReview?.let {
                    reviewView.showTokenizedCard(it)
                }
            }
            PaymentSelectionType.EXISTING_CREDIT_CARD -> {
                // Clears any selected card before showing the saved card details from the order.
                conductor.selectedCard = null
                conductor.createOrder?.existingPaymentDetails?.creditCardDetails?.apply {
                    reviewView.showCreditCard(this)
                }
            }
            else -> conductor.bankAccountDetails?.apply {
                // Every other state lands here; the flag is true only for NEW_BANK_ACCOUNT, so an
                // existing account passes false.
                reviewView.showBankAccount(this, conductor.presenterState == PaymentSelectionType.NEW_BANK_ACCOUNT)
            }
        }
    }

    /**
     * Each branch calls AnalyticsTracker.initSession() again; event kinds other than the four
     * handled are ignored.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        when (event) {
            is FlowEvent ->
                AnalyticsTracker.initSession().sendScreenEvent(
                    dispatchNow = true,
                    screenName = ReviewPresenter::class.java.simpleName,
                    serviceId = AnalyticsTracker.initSession().buildUserProfile(),
                    flowTracking = event.flowTracking
                )
            is MessageEvent -> {
                AnalyticsTracker.initSession().sendFlowEvent(
                    event.eventMessage
                )
            }
            is PaymentEvent -> {
                // Payment events go out as a confirmation screen event with a fixed message and
                // application id, and the event's paymentMethod and paymentValue fill the checkout
                // fields.
                AnalyticsTracker.initSession().sendScreenEvent(
                    dispatchNow = true,
                    screenName = ReviewView::class.java.simpleName,
                    displayMsg = "you are now signed up for automatic top up",
                    displayMsgType = MsgSeverity.Confirmation,
                    transactionId = event.transactionID,
                    checkoutOption = event.paymentMethod,
                    checkoutValue = event.paymentValue,
                    eventMessage = "auto top up",
                    applicationId = "122",
                    serviceId = AnalyticsTracker.initSession().buildUserProfile(),
                    flowTracking = event.flowTracking
                )
            }
            is DialogEvent ->
                AnalyticsTracker.initSession().trackDialog(
                    linkName = event.title,
                    message = event.content,
                    code = event.eventMessages ?: "",
                )
            else -> {}
        }
    }

    override fun onBackClicked() {
        fragmentCallback.submitReview()
    }

    override fun onComplete() {
        // Stores OVERVIEW as the main screen's tab through a new MainActivity instance and the
        // presenter's context.
        MainActivity().saveOverviewTab(OverviewTab.OVERVIEW, context)
        // The main screen reloads its overview (now with the enrolment), as after a top-up.
        SessionStore.getInstance().setShouldRefreshAfterTransaction(true.toString())
        // The root view's context must be the host activity implementing
        // ElmeLinActivityCallback, otherwise this cast throws ClassCastException.
        val activityContext = reviewView.getRootView().context
        (activityContext as ElmeLinActivityCallback).onBankInfoSubmit()
    }

    /**
     * Registers restartTransaction, which restarts through the conductor, as the profile-loaded
     * callback in place of submitTransaction, and hides the spinner.
     */
    override fun retry() {
        setProfileLoadedCallback(::restartTransaction)
        reviewView.hideLoading()
    }

    private fun restartTransaction() {
        conductor.restartTransaction()
    }

    /**
     * Each resume sets the conductor's banking info state to true.
     */
    override fun onResume() {
        conductor.setBankingInfoState(true)
    }

    /**
     * Cancel opens the edit dialog on the fragment instead of leaving the step.
     */
    override fun onCancelClicked() {
        fragmentCallback.openEditDialog()
    }
}
