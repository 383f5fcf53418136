/*
 * Renders the voucher top-up confirmation screen through a view binding and acts as the
 * PaymentView for a PaymentPresenter, which setValue supplies. Button taps reach onClick, where
 * redeeming opens a terms dialog whose acceptance submits the payment through the presenter. After
 * payment, showPaymentResult switches the screen into a transaction summary, fills in the amount,
 * balance and expiry, and sends one analytics flow event. Most methods reach the presenter through
 * safe calls and quietly skip work while it is unset. showPaymentResult instead requires both the
 * presenter and its validation to be present.
 */
package app.topup.payment

import android.app.Activity
import android.view.View
import androidx.core.text.HtmlCompat
import ca.mellevel.garnerel.mypcmobile.R
import analytics.model.MsgSeverity
import app.analytics.tracking.AnalyticsTracker
import app.billing.model.TopUpValidation
import app.common.ui.DialogManager.TermsListener as DialogCallback
import app.common.ui.DialogManager
import app.http.task.ClickTracer
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.topup.model.Confirmation
import app.ui.binding.ConfirmationDetailsBinding
import app.ui.binding.BalanceTopUpBinding as ViewConfirmationLayoutBinding
import app.ui.utils.deliverResult
import app.ui.utils.formatDoubleAmount
import app.ui.utils.formatFloatAmount
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil

class VoucherConfirmationView(private val viewBinding : ConfirmationDetailsBinding) : BaseView(viewBinding.root), PaymentView,
    View.OnClickListener, Mapper<PaymentPresenter> {

    private val binding = viewBinding
    /**
     * Assigned only through setValue. Remains null until then, so safe calls on it do nothing.
     */
    var presenter: PaymentPresenter? = null

    override fun showAmount(amount: Float) {
        binding.voucherCurrentBalanceTextView.visibility = View.VISIBLE

        binding.voucherCurrentBalanceTextView.text = context.resources?.getString(R.string.your_current_balance_is,
            amount.formatFloatAmount())
    }

    /**
     * The voucher amount goes into the second details item as HTML built from a string resource,
     * so markup in that resource is rendered.
     */
    override fun showValidationError(voucherValidation: TopUpValidation) {
        val voucherAmount = voucherValidation.voucherAmount
        voucherAmount.formatDoubleAmount()
        binding.secondDetailsItem.setItemValue(HtmlCompat.fromHtml(context.resources!!.getString(R.string.details_item_value_amount, voucherAmount.formatDoubleAmount()), HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    /**
     * Shows progress, swaps the content layout, re-wires the buttons through hideKeyboard, and
     * then hides progress, ignoring any exception. Payment is submitted through the presenter
     * last.
     */
    override fun dismissProgress() {
        showProgress()
        setContentLayout(R.layout.fragment_method_of_payment_layout)
        hideKeyboard()
        try {
            hideProgress()
        } catch (ex: Exception) {}
        presenter?.submitPayment()
    }

    /**
     * A null phone number is shown as an empty value rather than failing.
     */
    override fun showError(phoneNumber: String?) {
        binding.thirdDetailsItem.setItemValue(HtmlCompat.fromHtml(context.resources!!.getString(R.string.details_item_value, phoneNumber ?: ""), HtmlCompat.FROM_HTML_MODE_LEGACY))
    }

    override fun showLoading3() {
        binding.insufficientFundsView.visibility = View.VISIBLE
        binding.insufficientFundsView.apply {
            // When the presenter is unset, both amount labels receive the string form of null.
            val payString = presenter?.payAmount.toString()
            viewBinding.itemYourPlanValueTextView.text = resources.getString(R.string.amount, payString)
            val balanceString = presenter?.balance.toString()
            viewBinding.itemYourCurrentBalanceValueTextView.text = resources.getString(R.string.amount, balanceString)
            // Minimum top-up: the shortfall rounded up to a multiple of 5, at least 10
            val payAmount = presenter?.payAmount
            val balance = presenter?.balance
            var difference: Float? = null
            if (payAmount != null && balance != null) {
                // For example, pay 37.5 and balance 20 give a shortfall of 17.5; 17.5/5 = 3.5
                // rounds up to 4, so 20 is shown. A shortfall of 5 gives 5, raised to 10. A
                // balance above the pay amount gives a negative value, also raised to 10. If
                // either value is null, difference stays null and its string form is shown.
                difference = ceil((payAmount - balance) / 5.0).toFloat() * 5
                if (difference < 10) {
                    difference = 10f
                }
            }
            viewBinding.itemAddMinimumValueTextView.text = resources.getString(R.string.amount, difference.toString())
        }
    }

    override fun setValue(value: PaymentPresenter) {
        presenter = value
    }

    override fun <T> setPresenter(event: T) {
        deliverResult(event)
    }

    /**
     * Rebinds the same root as a BalanceTopUpBinding to reach actionButton. It makes this view the
     * click listener for the redeem, action and edit-payment buttons, and it hides the
     * current-balance text.
     */
    override fun hideKeyboard() {
        ViewConfirmationLayoutBinding.bind(viewBinding.root).apply {
            binding.redeemVoucherButton.setOnClickListener(this@VoucherConfirmationView)
            actionButton.setOnClickListener(this@VoucherConfirmationView)
            binding.editPaymentInformationButton.setOnClickListener(this@VoucherConfirmationView)
            binding.voucherCurrentBalanceTextView.visibility = View.GONE
        }
    }

    override fun showPaymentResult(confirmation: Confirmation) {
        // Hides the input controls and reveals confirmationView, turning the screen into a
        // summary.
        viewBinding.titleVoucherTextView.text = context.resources!!.getString(R.string.transaction_summary).toUpperCase()
        viewBinding.bottomBackgroundView.visibility = View.GONE
        viewBinding.redeemVoucherButton.visibility = View.GONE
        viewBinding.voucherCurrentBalanceTextView.visibility = View.GONE
        viewBinding.editPaymentInformationButton.visibility = View.GONE
        viewBinding.confirmationView.visibility = View.VISIBLE

        // Throws if the presenter or its validation is null. This happens before any summary text
        // is filled in.
        val amount = presenter?.validation!!.voucherAmount.formatDoubleAmount()
        ViewConfirmationLayoutBinding.bind(viewBinding.root).apply {
                // The analytics call below runs once per showPaymentResult call. Its display
                // message is the same confirmation text, lowercased with the default locale.
                amountAddedTextView.text = context.getString(R.string.you_have_added_amount_to_your_balance, amount)

                // Analytic Tracker
                AnalyticsTracker.initSession().setBreadcrumbs(
                        linkedSetOf(
                            "mobile",
                            "myservices",
                            "onetimetopup",
                            "confirmation"
                        ), true
                    ).sendFlowEvent(
                    "top up",
                    dispatchNow = true,
                    applicationId = "1030",
                    serviceId = AnalyticsTracker.initSession().buildUserProfile(),
                    checkoutOption = "payment method",
                    checkoutValue = "voucher",
                    displayMsg = context.getString(
                        R.string.you_have_added_amount_to_your_balance,
                        amount
                    ).toLowerCase(Locale.getDefault()),
                    displayMsgType = MsgSeverity.Confirmation,
                    flowTracking = "top up:voucher"


                )

            // The balance line is updated only when the confirmation carries a current balance.
            confirmation.currentBalance?.let { balance ->
                currentBalanceTextView.text = context.getString(R.string.your_balance_is_now, balance.formatDoubleAmount())
            }
            confirmation.topupExpiryDate?.let { dateString ->
                try {
                    val date =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(dateString)
                    val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
                    viewBinding.firstDetailsItem.setItemValue(HtmlCompat.fromHtml(
                        context.resources!!.getString(R.string.details_item_value, dateFormat),
                        HtmlCompat.FROM_HTML_MODE_LEGACY))
                    viewBinding.firstDetailsItem.setItemValueSubtitle(context.getString(R.string.expiry_hour))
                } catch (ex: Exception) {

                }
            }
        }
    }

    override fun onClick(view: View?) {
        val clickEvent = ClickTracer.ClickEvent.Clicked
        ClickTracer.onClickEnter(clickEvent, view)
        try {
            when(view?.id) {
                // The cast assumes the view's context is an Activity and throws otherwise.
                R.id.actionButton -> (context as Activity).onBackPressed()
                R.id.editPaymentInformationButton -> presenter?.topUpCallback?.clearSelection()
                R.id.redeemVoucherButton -> {
                    // This view is passed along with the callback below, which reacts only to
                    // acceptance.
                    DialogManager(context).showTermsDialog(callback, this)
                }
                else -> {}
            }
        } finally {
            ClickTracer.onClickExit(clickEvent)
        }
    }

    /**
     * Payment is submitted only from onAccept; onDecline does nothing.
     */
    private val callback = object : DialogCallback {
        override fun onDecline() {}
        override fun onAccept() {
            presenter?.submitPayment()
        }
    }
}
