/*
 * Runs a multi-step top-up flow. Each step is a fragment placed in one container by addFragment
 * and pushed onto the back stack, and the fragments call back into this activity through the
 * listener interfaces it implements. TopUpPresenter holds the state the steps share: the chosen
 * amount, the credit card, both validations, the amount list and the paymentConfirmed flag. The
 * card path goes from payment method to amount, then card details, validation and review, and ends
 * in setCallback. The voucher path goes through onCreditCardSelected, onTopUpRejected and
 * onPaymentConfirmed. Once paymentConfirmed is set, back closes the screen.
 */
package ca.mellevel.garnerel.mypcmobile.topup

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import app.analytics.tracking.AnalyticsTracker
import app.billing.model.TopUpValidation
import app.common.ui.DateFormat2 as DateFormatType
import app.common.ui.RateAppState
import app.ui.binding.TopUpFrameBinding as ActivityTopUpLayoutBinding
import app.ui.binding.BalanceTopUpBinding as ViewConfirmationLayoutBinding
import app.session.SessionStore
import app.payment.topup.*
import app.payment.topup.amount.TopUpAmountFragment
import app.topup.cc.confirm.CreditCardTopUpDetailsFragment as ReviewAndConfirmationFragment
import app.topup.amount.TopUpAmountSheetFragment
import app.topup.cc.edit.CreditCardEditFragment
import topup.creditcard.ui.TopUpCcInformationFragment
import app.topup.model.Confirmation
import app.topup.model.CreditCard
import app.topup.model.TopUpAmountList
import app.payment.method.PaymentMethodFragment
import app.topup.result.TopUpResultView
import app.topup.voucher.VoucherEntryFragment
import app.topup.payment.VoucherReviewFragment as ReviewVoucherFragment
import analytics.model.MsgSeverity
import app.ui.utils.base.BaseActivity
import app.ui.utils.formatDecimalAmount
import app.ui.utils.formatDoubleAmount
import app.ui.utils.toFormattedDateErd
import app.ui.utils.createLifecycleAwareLazy as lifecycleLazy
import app.ui.utils.requestAccessibilityFocus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

/**
 * Because presenter is lateinit and only assigned in onCreate, any callback that reads it must
 * arrive after onCreate has run.
 */
class TopUpActivity : BaseActivity(), View.OnClickListener, TopUpView, TopUpAmountFragment.AmountListener, PaymentMethodFragment.PaymentMethodListener, TopUpCcInformationFragment.CcInformationCallback, CreditCardEditFragment.CreditCardChangeCallback, TopUpAmountSheetFragment.AmountSelectionListener, ReviewAndConfirmationFragment.TopUpDetailsCallbacks, TopUpResultView {

    private lateinit var view: TopUpTopbarViewHolder
    /**
     * The binding is built lazily on first access, which happens in setContentView below, so later
     * reads reuse that same inflated layout.
     */
    val viewBinding: ActivityTopUpLayoutBinding by lifecycleLazy(this) { ActivityTopUpLayoutBinding.bind(layoutInflater.inflate(R.layout.activity_top_up_layout, null, false)) }

    private lateinit var presenter: TopUpPresenter
    /**
     * Read from the launching intent, defaulting to false when the extra is absent, and only
     * exposed through isProcessing.
     */
    private var manageFeatures = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)
        manageFeatures = intent.getBooleanExtra("manageFeatures", false)
        /**
         * Set the initial fragment with animation
         */

        addFragment(PaymentMethodFragment().apply {
            arguments = Bundle().apply {
                // The first step always receives 0.0 as the balance from here.
                putDouble("currentBalance", 0.0)
            }
        }, "TopUpMethodFragment")
        val currentActivity = findViewById<View>(android.R.id.content)
        view = TopUpTopbarViewHolder(this, currentActivity)
        presenter = TopUpPresenter(view)
        view.hideKeyboard()
        presenter.amounts = presenter.amounts
        presenter.topUpCallback = this
        val topUpApiClient = TopUpApiClient(this)
        // topUpCallback is set on the line above because the repository receives it here, so its
        // results reach this activity.
        presenter.topUpPaymentManager = PaymentRepository(this, presenter.topUpCallback, topUpApiClient)
    }

    override fun onBackPressed() {
        // After a confirmed payment, back always finishes the activity instead of popping to an
        // earlier step.
        if(presenter.paymentConfirmed) {
            finish()
            return
        }
        // Going back from the first step of the flow closes the screen
        val fragment = supportFragmentManager.findFragmentByTag("TopUpMethodFragment")
        // replace destroys the view of the fragment it covers, so the first step's view and window
        // token exist only while it is the step on screen. This check holds only in that case.
        if (fragment != null && fragment.isAdded && !fragment.isHidden && fragment.view?.windowToken != null && fragment.requireView().visibility == View.VISIBLE) {
            finish()
            return
        }
        super.onBackPressed()
    }
    override fun getDefaultTopUp(): TopUpAmount? {
        return presenter.amount
    }
    override fun getSelectedTopUp(): CreditCard? {
        return presenter.creditCard
    }

    override fun onAmountSelected(topUpAmount: TopUpAmount) {
        // The cast assumes the review step is still in the fragment manager, which is true when
        // the amount is changed from that step.
        val fragment =
            supportFragmentManager.findFragmentByTag("ReviewAndConfirmationFragment") as ReviewAndConfirmationFragment
        presenter.amount = topUpAmount
        val cc = presenter.creditCard
        // Without a stored card, only the amount changes. With one, the flow steps back and
        // revalidates the card for the new amount, and the handler gets both the review fragment
        // and that amount.
        cc?.let { cReal ->
            presenter.navigateBack()
            presenter.topUpPaymentManager.validateCreditCard(
                cReal, ValidationResultHandler(presenter, fragment, topUpAmount)
            )
        }
    }

    override fun showError() {
        finish()
    }

    /**
     * This is the second amount path: it keeps the amount and moves on to entering card details.
     */
    override fun onAmountSelected2(topUpAmount: TopUpAmount) {
        presenter.amount = topUpAmount
        addFragment(TopUpCcInformationFragment(), "CcInformationFragment")
    }

    override fun onCardValidated(creditCard: CreditCard, topUpValidation: TopUpValidation) {
        presenter.creditCard = creditCard
        presenter.validation = topUpValidation
        // An amount must already be stored before a card is validated, or this throws.
        val topUpAmount = presenter.amount!!
        addFragment(ReviewAndConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("topUpAmountInformation", topUpAmount)
                putSerializable("creditCard", creditCard)
            }
        }, "ReviewAndConfirmationFragment")
    }

    /**
     * The edited card replaces the stored one and is pushed straight into the review step's
     * details view, so the screen and the presenter stay in step.
     */
    override fun setOrderListener(updatedCreditCard: CreditCard) {
        presenter.creditCard = updatedCreditCard
        val ccPaymentDetailsView =
            (supportFragmentManager.findFragmentByTag("ReviewAndConfirmationFragment") as ReviewAndConfirmationFragment).ccPaymentDetailsView
        ccPaymentDetailsView.setCreditCardDetails(updatedCreditCard)
    }

    override fun onClick(view: View) {
        currentFocus?.let {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // Back runs 100 ms later so the keyboard hide requested above is handled before the
        // fragment is popped.
        Handler().postDelayed({
            onBackPressed()
        }, 100)
    }

    override fun setPaymentListener(bottomSheetFragment: BottomSheetDialogFragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        bottomSheetFragment.show(fragmentManager, "bottom-sheet-fragment")
    }

    override fun clearSelection() {
        onBackPressed()
    }

    override fun onPaymentMethodSelected(currentBalance: Float, withTopUpAmounts: TopUpAmountList) {
        // The list is kept in the presenter so getTopUpAmounts and the amount step both read the
        // same array.
        presenter.amounts = withTopUpAmounts.amounts
        addFragment(TopUpAmountFragment().apply { arguments = Bundle().apply {
            putFloat("currentBalance", currentBalance)
            putParcelableArray("topUpList", presenter.amounts)
        }}, "TopUpAmountFragment")
    }

    override fun getTopUpAmounts(): Array<TopUpAmount> {
        return presenter.amounts
    }

    override fun updateAmount(currentStep: Int, totalSteps: Int) {
        // For step 3 of 5 the subtitle uses step_nr_of_total with 3 and 5. For any step of 1 or
        // less, such as 0, it shows step_nr with 1.
        if (currentStep > 1) {
            view.topbar?.subtitle = view.rootView.context.getString(R.string.step_nr_of_total, currentStep, totalSteps)
        } else {
            view.topbar?.subtitle = view.rootView.context.getString(R.string.step_nr, 1)
        }
        // Focus moves to the top bar so accessibility services announce the new step.
        view.topbar?.let { it.requestAccessibilityFocus() }
    }

    override fun onCreditCardSelected() {
        addFragment(VoucherEntryFragment(), "EditVoucherFragment")
    }
    override fun isProcessing(): Boolean {
        return manageFeatures
    }

    override fun getPresenter(): TopUpValidation? {
        return presenter.voucherValidation
    }

    /**
     * This turns the review step into a confirmation screen. It flags a post-transaction refresh,
     * hides the action buttons and divider, sends the analytics event, then fills in the added
     * amount and, if present, the new balance and expiry.
     */
    override fun setCallback(confirmation: Confirmation) {
        val fragment = supportFragmentManager.findFragmentByTag("ReviewAndConfirmationFragment") as ReviewAndConfirmationFragment
        // The flag is stored as the string form of true.
        SessionStore.getInstance().shouldRefreshAfterTransaction = true.toString()
        presenter.paymentConfirmed = true
        val topUpAmount = presenter.amount!!
        val ccPaymentDetailsView = fragment.ccPaymentDetailsView
        val detailsBinding = ccPaymentDetailsView.viewBinding
        detailsBinding.confirmationView.visibility = View.VISIBLE
        ccPaymentDetailsView.listener?.onDone()
        detailsBinding.dividerView.visibility = View.GONE
        detailsBinding.submitButton.visibility = View.GONE
        detailsBinding.firstButton.visibility = View.GONE
        detailsBinding.secondButton.visibility = View.GONE
        detailsBinding.descriptionTextView.text =
            ccPaymentDetailsView.context.resources!!.getString(R.string.transaction_summary).toUpperCase()

        // This formatted amount feeds only the lowercased analytics message. The visible text
        // below formats it again.
        val amount = topUpAmount.firstValue.formatDecimalAmount()
        val analyticsTracker = AnalyticsTracker.getInstance()
        analyticsTracker.setBreadcrumbs(arrayListOf("mobile", "myservices", "onetimetopup", "confirmation"), true)
        val paymentMethod = ccPaymentDetailsView.creditCardType.toLowerCase(Locale.getDefault())
        val displayMessage = ccPaymentDetailsView.context.getString(R.string.you_have_added_amount_to_your_balance, amount)
            .toLowerCase(Locale.getDefault())
        analyticsTracker.sendScreenEvent(
            eventMessage = "top up",
            dispatchNow = true,
            applicationId = "1030",
            screenName = AnalyticsTracker.getInstance().defaultPayload.pageInfo?.pageName.orEmpty(),
            checkoutOption = "payment method",
            checkoutValue = paymentMethod,
            displayMsg = displayMessage,
            displayMsgType = MsgSeverity.Confirmation,
            flowTracking = "top up:credit card"
        )

        val confirmationViewBinding = ViewConfirmationLayoutBinding.bind(detailsBinding.root)
        confirmationViewBinding.amountAddedTextView.text =
            ccPaymentDetailsView.context.resources!!.getString(R.string.you_have_added_amount_to_your_balance, topUpAmount.firstValue.formatDecimalAmount())
        // The balance line starts hidden and becomes visible only when the confirmation carries a
        // balance.
        confirmationViewBinding.currentBalanceTextView.visibility = View.GONE
        confirmation.currentBalance?.let { balance ->
            confirmationViewBinding.currentBalanceTextView.text =
                ccPaymentDetailsView.context.resources!!.getString(R.string.your_balance_is_now, balance.toDouble().formatDoubleAmount())
            confirmationViewBinding.currentBalanceTextView.visibility = View.VISIBLE
        }
        // The expiry row changes only when a date is returned. The resource string is parsed with
        // HtmlCompat in legacy mode so any markup in it renders.
        confirmation.topupExpiryDate?.let { expiryDate ->
            val topupExpired = expiryDate.toFormattedDateErd(ccPaymentDetailsView.context, DateFormatType.EffectiveDate)
            detailsBinding.detailsExpiryTopUpDetailsView.setItemValue(
                HtmlCompat.fromHtml(
                    ccPaymentDetailsView.context.resources!!.getString(R.string.details_item_value, topupExpired),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            detailsBinding.detailsExpiryTopUpDetailsView.setItemValueSubtitle(ccPaymentDetailsView.context.getString(R.string.expiry_hour))
        }
    }

    /**
     * This marks the rate prompt pending and stores the voucher validation, which getPresenter
     * returns, before opening the voucher review step.
     */
    override fun onTopUpRejected(topUpValidation: TopUpValidation) {
        RateAppState.ratePromptPending = true
        presenter.voucherValidation = topUpValidation
        addFragment(ReviewVoucherFragment(), "ReviewVoucherFragment")
    }
    override fun getBinding(): PaymentService {
        return presenter.topUpPaymentManager
    }


    override fun getFallbackPresenter(): TopUpValidation? {
        return presenter.validation
    }

    override fun onPaymentConfirmed(topUpConfirmation: Confirmation) {
        RateAppState.ratePromptPending = true
        SessionStore.getInstance().shouldRefreshAfterTransaction = true.toString()
        // The voucher review step must be in the fragment manager under this tag for the cast to
        // succeed.
        val fragment = supportFragmentManager.findFragmentByTag("ReviewVoucherFragment") as ReviewVoucherFragment
        presenter.paymentConfirmed = true
        (fragment.context as? TopUpActivity)?.hideTopbarAndStatusBar()
        fragment.presenter.viewContract.showPaymentResult(topUpConfirmation)
    }

    /**
     * replace keeps only one step's view alive at a time. The unnamed back-stack entry lets back
     * pop to the previous step using the pop animations. commit schedules the transaction rather
     * than running it at once.
     */
    fun addFragment(fragment: Fragment, fragmentTag: String) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_right, // enter
                R.anim.slide_out_left,  // exit
                android.R.anim.slide_in_left,   // popEnter
                android.R.anim.slide_out_right  // popExit
            )
            replace(R.id.topUpFrameLayout, fragment, fragmentTag)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Called by the card review step once its confirmation is done: the top-up counts as
     * completed for the rate-app prompt, as in the voucher flow.
     */
    fun completeTopUp() {
        RateAppState.ratePromptPending = true
    }

    fun hideTopbarAndStatusBar() {
        // The light status bar flag applies only on API 23 and later, and assigning it replaces
        // any other system UI flags. Colour and top bar changes apply on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = Color.WHITE
        viewBinding.topbar.visibility = View.GONE
    }
}
