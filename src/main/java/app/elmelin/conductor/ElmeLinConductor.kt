package app.elmelin.conductor

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.elmelin.bankinfo.BankInfoFragment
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
    val activityCallback: BankInfoViewCallbacks
) : BankInfoConductor, TopUpView {
    override var isManaged: Boolean = false
    override var planFeatureId: String? = null
    override val title: String
    get() {
        // The session id is created lazily on first read and reused until showBackButton resets it
        // to "", so the next read after a reset yields a fresh UUID.
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId
    }

    private var listener: BankInfoDismissListener? = null
    override val isEnabled: Boolean
        get() = false
    override var isSelected: Boolean = false
    override val presenterState: PaymentSelectionType
        get() =  paymentMethod
    override val createOrder: PreAuthorizedTopUpDetails?
        get() =  paymentDetails

    var conductorView: TopUpPresenter = conductorView
    val baseStackSize = 1
    var sessionId = ""
    override var selectedCard: CreditCard? = null
    override var bankAccount: BankAccountDetails? = null
    override val creditCard: EmptyResponse?
        get() = null
    private var paymentMethod = PaymentSelectionType.UNKNOWN
    var paymentType = CreditCardChoice.SAVED_CREDIT_CARD
    private var paymentDetails: PreAuthorizedTopUpDetails? = null
    private var isBusy = false
    override var isLoading = false
    override var label: String? = null

    private val view = conductorView
    private val pageStack = Stack<Page>()


    override fun showTitle(tag: Int, resId: Int?) {
        view.setTitle(tag, resId);
    }

    fun replaceFragment(fragment: Fragment, id: Int) {
        view.host.supportFragmentManager.beginTransaction().apply {
            replace(id, fragment)
            // Each replacement goes on the fragment back stack, so system back undoes one page at
            // a time.
            addToBackStack(null)
            commit()
        }
    }

    fun showPlanFeatureFragment() {

        view.showBackButton()
        view.stop()
        val details = planFeatureId
        replaceFragment(
            fragment = ElmeLinReviewFragment().apply {
                arguments = Bundle().apply {
                    // The plan feature id may be null, and it is passed through unchanged.
                    putString("PLAN_FEATURE_ID", details)
                }
                setTargetFragment(targetFragment, 0)
            },id = R.id.topUpFrameLayout
        )
    }

    /**
     * While isLoading is true, navigation is skipped and the flow is submitted straight away.
     * Otherwise a busy state only updates loading and stays put, and a managed flow deeper than
     * the base page pops back to it.
     */
    fun onBack() {
        if (!isLoading) {
            if (isBusy) {
                (view as BankInfoPresenterContract).setLoading(isManaged)
                return
            } else {
                if (isManaged && pageStack.size > this.baseStackSize) {
                    popPages()
                    return
                }
            }
        }
        activityCallback.onBankInfoSubmit()
    }

    override fun goBack() {
        if (!isManaged) {
            view.start()
        }
    }

    override fun showBackButton() {
        // Order matters: session, loading flag, payment details (which also resets the payment
        // method to UNKNOWN) and the page stack are all cleared before showBankInfo rebuilds the
        // first page from an empty stack.
        sessionId = ""
        setBackButtonVisible(false)
        setPaymentDetails(createOrder = null)
        activityCallback.onBankInfoClose()
        pageStack.removeAllElements()
        showBankInfo()
    }

    override fun hideBackButton() {
        (view as BankInfoPresenterContract).showError()
    }

    override fun showProgress() {
        view.hideBackButton()
        view.onResume()
    }


    override fun showBankInfo() {
        val pageOptions = Page.OPTIONS
        val pageReview = Page.PAYMENT_REVIEW
        // An empty stack is treated as NO_PAGE, so the dispatch below always has a page to branch
        // on.
        val page1 = if (pageStack.empty()) Page.NO_PAGE else pageStack.peek()


        // Branches follow the declaration order of Page
        when (page1.ordinal) {
            0 -> {
                if (isManaged) {
                    pageStack.push(Page.MANAGE)
                    replaceFragment(
                        fragment = ManageElmeLinFragment(),
                        id = R.id.topUpFrameLayout
                    )
                    return
                }

                pageStack.push(pageOptions)
                if (!isManaged) {
                    view.start()
                }

                replaceFragment(fragment =PreAuthOptionsFragment(), id = R.id.topUpFrameLayout)
            }

            1 -> {
                pageStack.push(pageOptions)
                replaceFragment(fragment = PreAuthOptionsFragment(), id = R.id.topUpFrameLayout)
            }

            2 -> {
                pageStack.push(Page.SELECT_AMOUNT)
                view.hideToolbar()
                replaceFragment(fragment = SelectAmountFragment(), id = R.id.topUpFrameLayout)
            }

            3 -> {
                if (isManaged && paymentMethod == PaymentSelectionType.EXISTING_CREDIT_CARD) {
                    pageStack.push(pageReview)
                    showPlanFeatureFragment()
                    return
                }
                if (isManaged && paymentMethod == PaymentSelectionType.EXISTING_BANK_ACCOUNT) {
                    // The saved bank account from the payment details is copied only when no
                    // account has been chosen yet, so an existing selection is never overwritten.
                    if (bankAccount == null && paymentDetails?.existingPaymentDetails?.bankAccountDetails != null) {
                        paymentDetails?.existingPaymentDetails?.bankAccountDetails?.also { bankAccount = it }
                    }
                    pageStack.push(pageReview)
                    showPlanFeatureFragment()
                    return
                }
                if (paymentMethod == PaymentSelectionType.NEW_CREDIT_CARD) {
                    // The previously chosen card is dropped before the card entry page opens.
                    selectedCard = null
                    pageStack.push(Page.CREDIT_CARD)
                    view.showBackButton()
                    view.stop()
                    replaceFragment(fragment = CreditCardInfoFragment(), id = R.id.topUpFrameLayout)
                    return
                }
                // If no payment method matches, nothing is pushed and the current fragment stays.
                if (paymentMethod == PaymentSelectionType.NEW_BANK_ACCOUNT) {
                    bankAccount = null
                    pageStack.push(Page.BANK)
                    replaceFragment(fragment = BankInfoFragment(), id = R.id.topUpFrameLayout)
                    return
                }

            }
            4 -> {
                // ADD_NEW_CARD is recorded on the stack without replacing the shown fragment.
                if (paymentType == CreditCardChoice.ADD_NEW_CREDIT_CARD) {
                    pageStack.push(Page.ADD_NEW_CARD)
                    return
                }

                pageStack.push(pageReview)
                showPlanFeatureFragment()
                return
            }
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
     * The first showBankInfo pushes the start page onto the emptied stack. When managed, the
     * second call then advances from that newly pushed page.
     */
    override fun clearState() {
        activityCallback.onBankInfoClose()
        pageStack.removeAllElements()
        showBankInfo()

        if (isManaged) {
            showBankInfo()
        }
    }

    override fun showErrorCode(errorCode: Int) {
        (view as BankInfoPresenterContract).showErrorCode(errorCode)
    }

    override fun setPaymentMethod(method: PaymentSelectionType) {
        paymentMethod = method
    }

    override fun setBackButtonVisible(visible: Boolean) {
        // This flag is what onBack checks to bypass in-flow navigation.
        isLoading = visible
    }

    override fun setBusy(busy: Boolean) {
        isBusy = busy
    }

    fun popPages() {
        // The range is fixed when the loop starts, so it runs size - baseStackSize times even as
        // the stack shrinks. For example, 4 pages with a base of 1 pops 3 and leaves the bottom
        // page, with both callbacks firing once per pop.
        for (i in baseStackSize until pageStack.size) {
            pageStack.pop()
            activityCallback.onBankInfoReady()
            activityCallback.onBankInfoError()
        }
    }

    override fun setPaymentDetails(createOrder: PreAuthorizedTopUpDetails?) {
        paymentDetails = createOrder

        // A bank account takes precedence when both a bank account and a card are present. Null
        // details map to UNKNOWN.
        val bankFound = createOrder?.existingPaymentDetails?.bankAccountDetails != null
        val accountFound = createOrder?.existingPaymentDetails?.creditCardDetails != null

        setPaymentMethod(when {
            bankFound -> PaymentSelectionType.EXISTING_BANK_ACCOUNT
            accountFound -> PaymentSelectionType.EXISTING_CREDIT_CARD

            else -> PaymentSelectionType.UNKNOWN
        })
    }

    override fun setListener(listener1: BankInfoDismissListener?) {
        listener = listener1
    }

    override fun onToggle(isEnabled: Boolean) {
    }

    override fun setSkipped(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    override fun onPaymentEvent(paymentValidation: ElmeLinPaymentValidation) {
    }

    override fun finish() {
    }
}
