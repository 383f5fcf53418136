/*
 * Fills a payment confirmation screen with the top-up amount, the tax-inclusive total, the card
 * holder, a masked card number, the expiry and the card type, and routes its button clicks. A
 * presenter is injected through setValue, and every call to it is null-safe, so nothing reaches it
 * before injection. hideKeyboard must run before any button responds, because it is what registers
 * this view as the click listener. onClick then dispatches by view id. The top-up is submitted
 * through the presenter, either from close or after the terms dialog is accepted.
 */
package app.topup.cc.confirm

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import app.billing.model.TopUpValidation
import app.common.ui.DialogManager
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.TopUpNavigator
import app.topup.amount.TopUpAmountSheetFragment
import app.ui.binding.PaymentConfirmationBinding
import app.ui.binding.BalanceTopUpBinding as ViewConfirmationLayoutBinding
import app.ui.utils.formatDecimalAmount
import app.ui.utils.base.BaseActivity
import ca.evtara.nmf.ui.payment.model.TopUpAmount
import ca.mellevel.garnerel.mypcmobile.R
import app.topup.model.CreditCard
import java.text.DecimalFormat
import java.util.LinkedList

class PaymentConfirmationView(val viewBinding: PaymentConfirmationBinding) :
    BaseView(viewBinding.root), CreditCardTopUpView, View.OnClickListener,
    Mapper<CreditCardTopUpPresenter> {
    /**
     * Stays null until setValue runs, and the null-safe calls below turn clicks before that into
     * no-ops.
     */
    private var presenter: CreditCardTopUpPresenter? = null
    override fun setValue(value: CreditCardTopUpPresenter?) {
        presenter = value
    }

    /**
     * Told when the action button is tapped, before the screen navigates back.
     */
    var listener: ConfirmationListener? = null
    override fun close() {
        presenter?.submitTopUp()
    }

    /**
     * Binds the same root a second time with the action-bar binding to reach actionButton, then
     * makes this view the listener for four buttons; until this runs, none of them reach onClick.
     */
    override fun hideKeyboard() {

        val topupActionBar = ViewConfirmationLayoutBinding.bind(
            viewBinding.root
        )

        viewBinding.secondButton.setOnClickListener(this)
        viewBinding.firstButton.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        topupActionBar.actionButton.setOnClickListener(this)
    }

    /**
     * Writes the selected phone line into the eighth detail row through the shared
     * details_item_value template.
     */
    override fun showTitle(selectedPhoneLine: String?) {

        viewBinding.eighthDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value,
                selectedPhoneLine
            ).fromHtml()
        )
    }

    /**
     * Decline leaves the screen as it is, and only acceptance submits the top-up.
     */
    private val paymentListener = object : DialogManager.TermsListener {
        override fun onDecline() {

        }

        override fun onAccept() {

            presenter?.submitTopUp()

        }

    }

    override fun onClick(v: View?) {
        q.b.a.c.b.e(q.b.a.c.b.c.Clicked, v)
        try {
            // A null view, or an id with no branch, falls through with no action.
            when (v?.id) {
                R.id.editPaymentInformationButton -> {
                    presenter?.let {
                        // The sheet is not shown here; it is handed to the presenter's callback as
                        // the payment listener.
                        val modalBox = TopUpAmountSheetFragment()
                        modalBox.arguments = Bundle().apply {
                            putSerializable("ARG_TOP_UP_AMOUNT_LIST", null)
                        }
                        it.topUpCallback.setPaymentListener(modalBox)
                    }
                }
                R.id.changeCreditCardInformationButton -> {
                    presenter?.openChangeCardInfo()

                }

                R.id.makePaymentButton -> {
                    // Passing paymentListener means the payment is submitted only from its
                    // onAccept.
                    DialogManager(context).showTermsDialog(paymentListener, this)

                }

                R.id.actionButton -> {
                    // The listener runs first, and the cast that follows throws ClassCastException
                    // unless the hosting context is a BaseActivity.
                    listener?.onDone()

                    (context as BaseActivity).onBackPressed()
                }

            }
        } finally {
            q.b.a.c.b.g(q.b.a.c.b.c.Clicked)
        }
    }

    override fun showConfirmation(
        topUpData: TopUpAmount?,
        creditCard: CreditCard?,
        paymentData: TopUpValidation?
    ) {
        setTopUpDetails(topUpData, paymentData)
        setCreditCardDetails(creditCard)
    }

    fun setTopUpDetails(
        topUpData: TopUpAmount?,
        paymentData: TopUpValidation?
    ) {

        val topUpAmount = topUpData?.let { it.firstValue.formatDecimalAmount() }

        viewBinding.seventhDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value_amount, topUpAmount
            ).fromHtml()
        )
        viewBinding.detailsExpiryTopUpDetailsView.visibility = View.GONE
        // This pattern keeps at least one integer digit and exactly two decimals, with no
        // grouping: 7 becomes 7.00 and 1234.5 becomes 1234.50.
        val selectedPaymentAmount =
            DecimalFormat("###0.00").format(paymentData?.selectedPaymentAmount)

        viewBinding.seventhDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value_amount, selectedPaymentAmount
            ).fromHtml()
        )

        // Gives the same output as the pattern above, for example 0.5 becomes 0.50.
        val paymentAmountAfterTax =
            DecimalFormat("##0.00").format(paymentData?.paymentAmountAfterTax)

        viewBinding.firstDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value_with_taxes, paymentAmountAfterTax
            ).fromHtml()
        )

    }

    /**
     * This is a field that each call does not reset: it starts as --- and an unrecognised leading
     * digit leaves whatever an earlier call set.
     */
    var creditCardType = "---"

    fun setCreditCardDetails(creditCard: CreditCard?) {

        viewBinding.sixthDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value, creditCard?.holderName
            ).fromHtml()
        )

        // The non-null assertion throws on a null card or number before any row after the holder
        // name is filled.
        val stringCardNumber = creditCard?.number!!
        var maskedCardNumber = ""
        // Masks the first twelve digits in groups of four and keeps the rest
        try {
            // Every character becomes '*', then spaces go in at 4, 9 and 14. For 378282246310005
            // (15 digits), the first 15 characters are "**** **** **** " and substring(12) appends
            // 005, giving **** **** **** 005. A 16-digit number keeps its last four.
            val firstTwelve =LinkedList(stringCardNumber.toCharArray().apply { fill('*') }.toList())
            firstTwelve.apply {
                add(4, ' ')
                add(9, ' ')
                add(14, ' ')
            }
            // With fewer than 12 characters one of the index calls throws, and the catch leaves
            // maskedCardNumber empty.
            maskedCardNumber =
                firstTwelve.joinToString("").slice(0..14) + stringCardNumber.substring(12)
        } catch (e: Exception) {

        }


        viewBinding.thirdDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value, maskedCardNumber
            ).fromHtml()
        )

        viewBinding.detailsCardExpiryDateDetailsView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value, creditCard?.expiry.toString()
            ).fromHtml()
        )
        viewBinding.detailsCardExpiryDateDetailsView.visibility = View.VISIBLE
        // The warning icon stays unless the first character parses to 4 (VISA), 5 (MASTERCARD) or
        // 3 (AMEX).
        var cardIcon = R.drawable.icon_status_warning
        creditCard?.number?.slice(0..0)?.toInt()?.let {
            when (it) {
                4 -> {
                    creditCardType = "VISA"
                    cardIcon = R.drawable.icon_payment_card_visa
                }
                5 -> {
                    creditCardType = "MASTERCARD"
                    cardIcon = R.drawable.icon_payment_card_master_card
                }
                3 -> {
                    creditCardType = "AMEX"
                    cardIcon = R.drawable.icon_payment_card_amex
                }
            }
        }


        viewBinding.fourthDetailsItemView.setItemValue(
            context.resources!!.getString(
                R.string.details_item_value, creditCardType
            ).fromHtml()
        )
        viewBinding.fourthDetailsItemView.setItemCardIcon(cardIcon)

    }

    /**
     * Implemented by the host to hear when the action button finishes the screen.
     */
    interface ConfirmationListener {
        fun onDone()
    }
}

/**
 * Parses the formatted resource text as HTML in legacy mode, so markup in the template renders as
 * styled text.
 */
private fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
