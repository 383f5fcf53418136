/*
 * Drives a multi-page payment flow shown in topUpFrameLayout and keeps the page history in
 * pageStack, whose top is the current page. showNextPage reads the top page, pushes the next one
 * and replaces the fragment, adding each one to the fragment back stack; onBack and popPages
 * unwind the history. Payment state lives here for the pages to read and write: the method, the
 * existing order details, the card and the bank account. setPaymentDetails derives the method from
 * the order. The managed flag changes the first page, the review routing and back handling, and
 * many interface methods only delegate, so one field often backs several getters and setters.
 */
package app.elmelin.conductor

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.elmelin.bankinfo.BankInfoFragment
import app.elmelin.conductor.BankInfoConductor.Page
import app.elmelin.cancel.ManageElmeLinFragment
import app.elmelin.creditcard.ElmeLinReviewFragment
import app.elmelin.payment.ElmeLinPaymentValidation
import app.elmelin.payment.CreditCardChoice
import app.elmelin.payment.PaymentSelectionType
import app.elmelin.payment.PreAuthorizedTopUpDetails
import app.elmelin.preauth.CreditCardInfoFragment
import app.elmelin.preauth2.PreAuthOptionsFragment
import app.elmelin.selectamount.SelectAmountFragment
import app.billing.model.EmptyResponse
import app.nsi.login.TopUpPresenter
import app.nsi.login.TopUpView
import app.topup.model.CreditCard
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails
import java.util.Stack
import java.util.UUID

class ElmeLinConductor constructor(
    conductorView: TopUpPresenter,
    @JvmField val activityCallback: BankInfoViewCallbacks
) : BankInfoConductor, TopUpView {
    @JvmField var managed: Boolean = false
    @JvmField var planFeatureId: String? = null
    /**
     * Creates a random UUID on the first call, or again after showBackButton empties sessionId,
     * and returns the same value until then; getTransactionId returns this too.
     */
    override fun getTitle(): String {
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId
    }

    @JvmField var backHandler: BankInfoDismissListener? = null
    override fun isEnabled(): Boolean = false
    private var selected: Boolean = false
    override fun getPresenterState(): PaymentSelectionType = paymentMethod
    override fun getCreateOrder(): PreAuthorizedTopUpDetails? = paymentDetails

    var conductorView: TopUpPresenter = conductorView
    /**
     * This is the number of pages popPages leaves on the stack, and the size above which managed
     * back navigation pops pages instead of exiting.
     */
    @JvmField val baseStackSize = 1
    @JvmField var sessionId = ""
    private var selectedCard: CreditCard? = null
    private var bankAccount: BankAccountDetails? = null
    override fun getPaymentInfo(): EmptyResponse? = null
    private var paymentMethod = PaymentSelectionType.UNKNOWN
    var paymentType = CreditCardChoice.SAVED_CREDIT_CARD
    @JvmField var paymentDetails: PreAuthorizedTopUpDetails? = null
    private var isBusy = false
    @JvmField var loading = false
    private var label: String? = null

    /**
     * view is taken from the constructor argument, so reassigning conductorView later does not
     * change the presenter that every call below uses.
     */
    private val view = conductorView
    @JvmField val pageStack = Stack<Page>()


    override fun showTitle(tag: Int, resId: Int?) {
        view.setTitle(tag, resId);
    }

    /**
     * Each replacement is added to the fragment back stack without a name; commit schedules the
     * transaction rather than running it at once.
     */
    fun replaceFragment(fragment: Fragment, id: Int) {
        view.activity.supportFragmentManager.beginTransaction().apply {
            replace(id, fragment)
            addToBackStack(null)
            commit()
        }
    }

    fun showPlanFeatureFragment() {

        view.showActionBar()
        view.restoreStatusBarColor()
        val details = planFeatureId
        replaceFragment(
            fragment = ElmeLinReviewFragment().apply {
                arguments = Bundle().apply {
                    putString("PLAN_FEATURE_ID", details)
                }
                setTargetFragment(targetFragment, 0)
            },id = R.id.topUpFrameLayout
        )
    }

    /**
     * Trace: while loading is set, every press goes straight to onBankInfoSubmit. Otherwise a busy
     * flow shows the exit dialog. A managed flow with more than baseStackSize pages pops back, so
     * MANAGE plus PAYMENT_REVIEW (size 2) returns to MANAGE. Anything else falls through to
     * onBankInfoSubmit.
     */
    fun onBack() {
        if (!loading) {
            if (isBusy) {
                (view as BankInfoPresenterContract).showExitDialog(managed)
                return
            } else {
                if (managed && pageStack.size > this.baseStackSize) {
                    popPages()
                    return
                }
            }
        }
        activityCallback.onBankInfoSubmit()
    }

    /**
     * Only unmanaged flows hide the up arrow.
     */
    override fun goBack() {
        if (!managed) {
            view.hideUpArrow()
        }
    }

    override fun showBackButton() {
        // Order matters: session, loading flag, payment details (which also resets the payment
        // method to UNKNOWN) and the page stack are all cleared before showNextPage rebuilds the
        // first page from an empty stack.
        sessionId = ""
        setBackButtonVisible(false)
        setPaymentDetails(createOrder = null)
        activityCallback.onBankInfoClose()
        pageStack.removeAllElements()
        showNextPage()
    }

    override fun hideBackButton() {
        (view as BankInfoPresenterContract).showError()
    }

    /**
     * showPlanFeatureFragment and the new-card page restore the action bar and status bar that
     * this hides.
     */
    override fun showProgress() {
        view.hideActionBar()
        view.whitenStatusBar()
    }


    override fun showNextPage() {
        val pageOptions = Page.OPTIONS
        val pageReview = Page.PAYMENT_REVIEW
        // An empty stack is read as NO_PAGE.
        val page1 = if (pageStack.empty()) Page.NO_PAGE else pageStack.peek()


        // Branches follow the declaration order of Page
        when (page1.ordinal) {
            // Example: with an empty stack and an unmanaged flow, OPTIONS is pushed, the up arrow
            // is hidden and PreAuthOptionsFragment is shown. When managed, MANAGE is pushed
            // instead and the method returns, so the !managed check below always holds here.
            0 -> {
                if (managed) {
                    pageStack.push(Page.MANAGE)
                    replaceFragment(
                        fragment = ManageElmeLinFragment(),
                        id = R.id.topUpFrameLayout
                    )
                    return
                }

                pageStack.push(pageOptions)
                if (!managed) {
                    view.hideUpArrow()
                }

                replaceFragment(fragment =PreAuthOptionsFragment(), id = R.id.topUpFrameLayout)
            }

            1 -> {
                pageStack.push(pageOptions)
                replaceFragment(fragment = PreAuthOptionsFragment(), id = R.id.topUpFrameLayout)
            }

            2 -> {
                pageStack.push(Page.SELECT_AMOUNT)
                view.showUpArrow()
                replaceFragment(fragment = SelectAmountFragment(), id = R.id.topUpFrameLayout)
            }

            // The page is chosen by paymentMethod. When none of the four cases match, such as
            // UNKNOWN or an existing method while unmanaged, nothing is pushed and the screen
            // stays as it is.
            3 -> {
                if (managed && paymentMethod == PaymentSelectionType.EXISTING_CREDIT_CARD) {
                    pageStack.push(pageReview)
                    showPlanFeatureFragment()
                    return
                }
                if (managed && paymentMethod == PaymentSelectionType.EXISTING_BANK_ACCOUNT) {
                    // Example: when managed with EXISTING_BANK_ACCOUNT and no bank account set
                    // yet, the order's saved account is copied in before the review page opens.
                    if (bankAccount == null && paymentDetails?.existingPaymentDetails?.bankAccountDetails != null) {
                        paymentDetails?.existingPaymentDetails?.bankAccountDetails?.also { bankAccount = it }
                    }
                    pageStack.push(pageReview)
                    showPlanFeatureFragment()
                    return
                }
                if (paymentMethod == PaymentSelectionType.NEW_CREDIT_CARD) {
                    // The card is cleared so the new-card page starts without a previously chosen
                    // card; the bank branch clears bankAccount for the same reason.
                    selectedCard = null
                    pageStack.push(Page.CREDIT_CARD)
                    view.showActionBar()
                    view.restoreStatusBarColor()
                    replaceFragment(fragment = CreditCardInfoFragment(), id = R.id.topUpFrameLayout)
                    return
                }
                if (paymentMethod == PaymentSelectionType.NEW_BANK_ACCOUNT) {
                    bankAccount = null
                    pageStack.push(Page.BANK)
                    replaceFragment(fragment = BankInfoFragment(), id = R.id.topUpFrameLayout)
                    return
                }

            }
            4 -> {
                // ADD_NEW_CARD is pushed without replacing the fragment, so the visible page does
                // not change here.
                if (paymentType == CreditCardChoice.ADD_NEW_CREDIT_CARD) {
                    pageStack.push(Page.ADD_NEW_CARD)
                    return
                }

                pageStack.push(pageReview)
                showPlanFeatureFragment()
                return
            }
            // Ordinals above 6 match no branch and leave the stack unchanged.
            5, 6 -> {
                pageStack.push(pageReview)
                showPlanFeatureFragment()
                return
            }

        }
    }


    override fun showOptions() {
        (view as BankInfoPresenterContract).hideError()
    }


    /**
     * The first showNextPage pushes the start page onto the emptied stack. When managed, the
     * second call then advances from that newly pushed page.
     */
    override fun clearState() {
        // Unlike showBackButton, this keeps the session id, the loading flag and the payment
        // details, and only rebuilds the pages.
        activityCallback.onBankInfoClose()
        pageStack.removeAllElements()
        showNextPage()

        if (managed) {
            showNextPage()
        }
    }

    override fun setStep(errorCode: Int) {
        (view as BankInfoPresenterContract).updateSubtitle(errorCode)
    }

    override fun setPaymentOption(method: PaymentSelectionType) {
        paymentMethod = method
    }

    /**
     * This only sets loading, which makes onBack skip the dialog and the popping; setSubmitted
     * writes the same flag.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        loading = visible
    }

    /**
     * isBusy makes onBack show the exit dialog; setProgressVisible and setBankingInfoState also
     * write it, and isProgressVisible reads it.
     */
    override fun setTorlaViaVisible(busy: Boolean) {
        isBusy = busy
    }

    fun popPages() {
        // The range is fixed before any popping, so a stack of size 3 gives two pops and leaves
        // one page; each pop notifies onBankInfoReady and then onBankInfoError.
        for (i in baseStackSize until pageStack.size) {
            pageStack.pop()
            activityCallback.onBankInfoReady()
            activityCallback.onBankInfoError()
        }
    }

    fun setPaymentDetails(createOrder: PreAuthorizedTopUpDetails?) {
        paymentDetails = createOrder

        // A saved bank account wins over a saved card when both are present; a null order, or one
        // with neither, gives UNKNOWN.
        val bankFound = createOrder?.existingPaymentDetails?.bankAccountDetails != null
        val accountFound = createOrder?.existingPaymentDetails?.creditCardDetails != null

        setPaymentOption(when {
            bankFound -> PaymentSelectionType.EXISTING_BANK_ACCOUNT
            accountFound -> PaymentSelectionType.EXISTING_CREDIT_CARD

            else -> PaymentSelectionType.UNKNOWN
        })
    }

    override fun setDismissListener(listener1: BankInfoDismissListener?) {
        backHandler = listener1
    }

    override fun setHeaderVisible(isEnabled: Boolean) {
    }

    override fun setDeepLink(isSelected: Boolean) {
        this.selected = isSelected
    }

    override fun setPaymentValidation(paymentValidation: ElmeLinPaymentValidation) {
    }

    override fun finish() {
    }

    override fun isTopUpInProgress(): Boolean = managed
    /**
     * planFeatureId backs both this getter and setPlanFeatureId, and it is what the review page
     * receives as PLAN_FEATURE_ID.
     */
    override fun getSelectedPaymentType(): String? = planFeatureId
    override fun setPlanFeatureId(subtitle: String?) { planFeatureId = subtitle }
    override fun getTokenizedCreditCard(): String? = label
    override fun setTokenizedCreditCard(title: String?) { label = title }
    override fun isSelected(): Boolean = selected
    override fun isLoading(): Boolean = loading
    /**
     * selectedCard backs getSelectedCard, getPaymentReview, setSelectedCard and setCreditCard
     * alike.
     */
    override fun getSelectedCard(): CreditCard? = selectedCard
    override fun setSelectedCard(card: CreditCard?) { selectedCard = card }
    override fun getPaymentReview(): CreditCard? = selectedCard
    override fun setCreditCard(creditCard: CreditCard?) { selectedCard = creditCard }
    override fun getBankAccountDetails(): BankAccountDetails? = bankAccount
    override fun setBankAccountDetails(info: BankAccountDetails?) { bankAccount = info }
    override fun setCreateOrder(order: PreAuthorizedTopUpDetails?) = setPaymentDetails(order)
    override fun getTransactionId(): String = getTitle()
    /**
     * restartTransaction performs the full reset in showBackButton.
     */
    override fun restartTransaction() = showBackButton()
    override fun setSubmitted(submitted: Boolean) = setBackButtonVisible(submitted)
    override fun navigateToConfirmation() = showOptions()
    override fun isProgressVisible(): Boolean = isBusy
    override fun setProgressVisible(visible: Boolean) = setTorlaViaVisible(visible)
    override fun setBankingInfoState(visible: Boolean) = setTorlaViaVisible(visible)
}
