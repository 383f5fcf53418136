/*
 * Shows a saved automatic top-up setup and lets the user change or cancel it. A presenter reaches
 * the view through setPresenter, which stores it in basePresenter, and then pushes the program
 * type, amounts and either card or bank details into the bound rows. Clicks on the change button
 * go straight to the presenter. Cancel first opens an email confirmation dialog whose callback
 * sends confirm, mismatch and submit events back to the presenter. The click listeners are
 * attached only in hideKeyboard, so buttons do nothing until that has run.
 */
package app.elmelin.manage.view

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import app.ui.utils.deliverResult
import app.ui.utils.fromHtml
import app.ui.utils.hideView
import app.ui.utils.makeViewVisible
import app.ui.utils.spaceOutCharacters
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.NsiLoginPresenter
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity
import app.elmelin.cancel.CancelClickListener
import app.elmelin.cancel.EmailMismatchClickListener
import app.elmelin.cancel.EmailValidator
import app.elmelin.cancel.CancelDetailsView
import app.elmelin.cancel.CancelMessageView
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails
import app.common.ui.CardFormatter
import app.common.ui.PriceFormatter
import app.ui.binding.ElmeLinManageBinding as ActivityElmeLinManageLayoutBinding
import app.ui.binding.EmailFormBinding as DialogElmeLinCancelLayoutBinding
import ca.mellevel.garnerel.mypcmobile.utility.AlertDialogUtility

/**
 * View for managing automatic top-up. Every presenter call casts `presenter` to
 * CancelMessageView, so a presenter of any other type fails with a
 * ClassCastException.
 */
class ManageElmeLinView(val root: ViewGroup) : BaseView(root),
    CancelDetailsView, View.OnClickListener, Mapper<NsiLoginPresenter> {
    /**
     * Bound to the root passed in, so that root must be inflated from the manage layout; every
     * show method writes through this one binding.
     */
    private val viewBinding = ActivityElmeLinManageLayoutBinding.bind(root)

    override fun onClick(v: View) {
        // Clicks from any other view id fall through and are ignored.
        when (v.id) {
            R.id.cancelTopUpButton -> {
                showCancelDialog()
            }

            R.id.changeTopUpInformationButton -> {
                (basePresenter as CancelMessageView).onChangeClicked()
            }
        }
    }

    /**
     * The Float goes through getString formatting into the bold template, and the result is parsed
     * as HTML. The value is written to the elmeLinAmount row.
     */
    override fun showMinBalance(minBalance: Float) {
        viewBinding.paymentDetailsInfo.elmeLinAmount.setItemValue(
            HtmlCompat.fromHtml(
                viewBinding.root.context.getString(
                    R.string.details_item_value_bold_amount,
                    minBalance
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Resolves the accountType string resource, wraps it in the bold template, parses it as legacy
     * HTML and writes it to the method-of-payment row.
     */
    override fun showDetailValue(@StringRes accountType: Int) {
        viewBinding.paymentDetailsInfo.elmeLinMethodOfPayment.setItemValue(
            HtmlCompat.fromHtml(
                viewBinding.root.context.getString(
                    R.string.details_item_value_bold,
                    root.context.getString(accountType)
                ) ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Hides the minimum-balance and low-balance rows and labels the program as the allowance
     * option; nothing here makes those rows visible again.
     */
    override fun showAllowanceDetail() {
        viewBinding.paymentDetailsInfo.elmeLinMinBalance.hideView()
        viewBinding.paymentDetailsInfo.elmeLinAmountForLowBalance.hideView()

        viewBinding.paymentDetailsInfo.elmeLinProgram.setItemValue(
            HtmlCompat.fromHtml(
                viewBinding.paymentDetailsInfo.root.context.getString(
                    R.string.details_item_value_bold,
                    viewBinding.paymentDetailsInfo.root.context.getString(
                        R.string.automatic_top_up_review_options_allowance_title
                    )
                ) ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }

    /**
     * Fills both amount rows and labels the program as automatic, but does not change their
     * visibility, so rows hidden earlier by showAllowanceDetail stay hidden.
     */
    override fun showTopUpAmounts(minBalance: Float, lowBalanceAmount: Float) {
        viewBinding.paymentDetailsInfo.elmeLinAmountForLowBalance.setItemValue(
            PriceFormatter.formatBoldAmount(
                viewBinding.paymentDetailsInfo.root.context,
                lowBalanceAmount
            )
        )

        viewBinding.paymentDetailsInfo.elmeLinMinBalance.setItemValue(
            PriceFormatter.formatBoldAmount(
                viewBinding.paymentDetailsInfo.root.context,
                minBalance
            )
        )

        viewBinding.paymentDetailsInfo.elmeLinProgram.setItemValue(
            PriceFormatter.formatBoldText(
                viewBinding.paymentDetailsInfo.root.context,
                viewBinding.paymentDetailsInfo.root.context.getString(
                    R.string.automatic_top_up_review_options_automatic_title
                )
            )
        )
    }

    /**
     * Runnable that keeps the binding and card details until it runs, then sets only the card-type
     * icon.
     */
    private class CardIconUpdater(
        private val viewBinding: ActivityElmeLinManageLayoutBinding,
        private val creditCardDetails: CreditCardDetails
    ) : Runnable {
        override fun run() {
            with(viewBinding.elmeLinCCInfo) {
                cardTypeView
                    .setItemCardIcon(CardFormatter.cardTypeIcon(creditCardDetails.creditCardType))
            }
        }
    }

    /**
     * setPresenter accepts any T and does no typed assignment itself; basePresenter is set only
     * through setValue.
     */
    override fun <T> setPresenter(presenter: T) {
        deliverResult(presenter)
    }

    /** The presenter's setPresenter(this) hands itself over here (AppUtils.deliverResult). */
    override fun setValue(value: NsiLoginPresenter) {
        basePresenter = value
    }

    /**
     * Shows the card section and hides the bank section, the cardholder row and the
     * amount-with-tax row, so the two payment layouts are never shown together by these methods.
     */
    override fun showCreditCardDetails(creditCardDetails: CreditCardDetails) {
        with(viewBinding.elmeLinCCInfo) {
            root.makeViewVisible()
            cardHolderView.hideView()
            amountWithTaxView.hideView()
            cardTypeView
                .setItemValue(
                    PriceFormatter.formatBoldText(
                        root.context,
                        CardFormatter.cardTypeName(
                            root.context,
                            creditCardDetails.creditCardType
                        )
                    )
                )
            expirationDateView
                .setItemValue(
                    PriceFormatter.formatBoldText(
                        root.context,
                        creditCardDetails.expirationDate
                    )
                )
            // A null masked number is shown as the formatted form of an empty string.
            cardNumberView
                .setItemValue(
                    PriceFormatter.formatBoldText(
                        root.context,
                        CardFormatter.maskCardNumber(
                            creditCardDetails.creditCardNumberMasked ?: ""
                        )
                    )
                )

            viewBinding.elmeLinBankInfo.hideView()

            // The content description is set only when the masked number is non-null; for example
            // "****1234" reads out its last four characters "1234" spaced apart, and a string
            // shorter than four is used whole.
            creditCardDetails.creditCardNumberMasked?.let {
                cardNumberView.setLayoutContentDescription(
                    viewBinding.root.context.getString(
                        R.string.accessibility_review_no_card,
                        it.takeLast(4).spaceOutCharacters()
                    )
                )
            }
        }

        // Sets the card icon after a short delay.
        Handler().postDelayed(
            CardIconUpdater(
                viewBinding,
                creditCardDetails
            ), 10
        )
    }

    /**
     * Mirror of showCreditCardDetails: hides the card section, retitles the payment header for a
     * bank account and shows the bank rows.
     */
    override fun showBankAccountDetails(bankAccountDetails: BankAccountDetails) {
        viewBinding.elmeLinCCInfo.root.hideView()

        viewBinding.paymentInfoHeaderView.setSectionText(
            viewBinding.root.context.getString(R.string.bank_account_information)
        )
        with(viewBinding.elmeLinBankInfo) {
            makeViewVisible()
            setHolderName(bankAccountDetails.holderName.orEmpty())
            setBankName(bankAccountDetails.bankName.orEmpty())
            // The transit code is always written blank here; null holder, bank and account values
            // become empty strings.
            setTransitCode("")
            setAccountNumber(bankAccountDetails.accountNumberMasked.orEmpty())
        }

        // The header id is assigned after the bank rows are filled.
        viewBinding.paymentInfoHeaderView.setSetSectionHeaderId(R.id.paymentInfoSectionHeaderView)
    }

    /**
     * Runs the base behaviour first, then wires both buttons to onClick and sets the
     * payment-method header id.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()

        viewBinding.changeButton.setOnClickListener(this)
        viewBinding.cancelTopUpButton.setOnClickListener(this)

        viewBinding.headerView.setSetSectionHeaderId(R.id.paymentMethodSectionHeaderView)
    }

    /**
     * Builds a new dialog on each call; the callback below is how the email listeners report back,
     * and each path forwards to the presenter or the hosting activity.
     */
    fun showCancelDialog() {
        val context = root.context
        val callback = object : EmailValidator.CancelCallback {
            override fun onCancelConfirmed() {
                // Clears accessibility focus from the cancel button and makes it reachable again
                val cancelTopUpButton = viewBinding.cancelTopUpButton
                cancelTopUpButton.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,
                    null
                )
                cancelTopUpButton.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_FOCUS,
                    null
                )
                cancelTopUpButton.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_SELECTION,
                    null
                )
                // The button is switched to NO_HIDE_DESCENDANTS and then back, so it ends as
                // important for accessibility.
                cancelTopUpButton.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                cancelTopUpButton.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                (this@ManageElmeLinView.context as? ElmeLinActivity)?.viewHolder?.showError()
            }

            // Passes fixed title and description resources to the presenter's invalid-email alert.
            override fun onEmailMismatch() {
                (basePresenter as CancelMessageView).showInvalidEmailAlert(
                    this@ManageElmeLinView.context.getString(R.string.auto_top_up_dialog_cancel_email_error_title),
                    this@ManageElmeLinView.context.getString(R.string.auto_top_up_dialog_cancel_email_error_description)
                )
            }

            // The submitted address goes to the presenter unchanged.
            override fun onEmailSubmitted(confirmationEmail: String) {
                (basePresenter as CancelMessageView).onEmailConfirmed(confirmationEmail)
            }
        }
        // Inflated with no parent because the dialog supplies the container.
        val binding =
            DialogElmeLinCancelLayoutBinding.inflate(LayoutInflater.from(context), null, false)

        val cancelMessage =
            context.getString(R.string.automatic_top_up_cancel_dialog_message_with_email)
        // Screen readers get the description string followed by the email message, while the
        // visible text uses a different lead string before the same message.
        val accessibleCancelMessage =
            context.getString(
                R.string.automatic_top_up_cancel_dialog_message_description
            ) + cancelMessage

        // Converting the parsed HTML to a plain string drops markup from what is announced.
        binding.accessibilityTextView.contentDescription =
            fromHtml(accessibleCancelMessage).toString()

        binding.accessibilityTextView.text = fromHtml(context.getString(
            R.string.automatic_top_up_cancel_dialog_message
        ).plus(cancelMessage))

        // Both boxes get the same call except for the numeric argument and the final boolean,
        // which is false for the first box and true for the second.
        EmailValidator.INSTANCE.updateDescription(
            context,
            -1,
            4,
            binding.emailEmailTextBox, false
        )
        EmailValidator.INSTANCE.updateDescription(
            context,
            -1,
            9,
            binding.confirmationEmailTextBox, true
        )

        // Listeners are bound in both directions, each box paired with the other, with the boolean
        // flipped in the second call.
        EmailValidator.INSTANCE.bindListeners(
            binding.emailEmailTextBox,
            binding.confirmationEmailTextBox,
            false
        )
        EmailValidator.INSTANCE.bindListeners(
            binding.confirmationEmailTextBox,
            binding.emailEmailTextBox,
            true
        )

        // The positive button gets the form binding so it can read both boxes; both listeners
        // report through the same callback.
        val displayOptionsListener = EmailMismatchClickListener(binding, callback, context)
        val negativeAction = CancelClickListener(callback, context)

        val builder = AlertDialog.Builder(context, R.style.NMF_Styles_AlertDialog_Default)
        builder.setView(binding.root)

        builder.setPositiveButton(R.string.auto_top_up_cta_continue, displayOptionsListener)
        builder.setNegativeButton(R.string.cancel, negativeAction)

        val alertDialog = builder.create()

        // Subscribes the dialog to the context's destroy event before showing it.
        AlertDialogUtility.subscribeToOnDestroy(context, alertDialog)

        // The presenter's showEmailConfirmation is called only after the dialog is already on
        // screen, with fixed English text instead of string resources.
        alertDialog.show()

        (basePresenter as CancelMessageView).showEmailConfirmation(
            "Are you sure you want to cancel Automatic Top-Up?",
            "Your account will no longer be topped up automatically. " +
                "Remember to maintain a positive balance"
        )
    }
}
