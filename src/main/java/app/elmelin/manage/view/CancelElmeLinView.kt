/*
 * Fills the cancellation summary screen for a pre-authorized top-up. The payment method section
 * shows either bank account or credit card details, and a second section shows the cancellation
 * date, the top-up type and an optional email message. Each of the two show methods hides the
 * other method's view and sets the payment method title, so whichever is called last decides what
 * appears. Row values are wrapped in a bold resource string and rendered as HTML in legacy mode. A
 * click on the cancellation action button sends the presenter, cast to CancelNavigation, to the
 * overview.
 */
package app.elmelin.manage.view

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.nsi.login.BaseView
import app.elmelin.cancel.CancelNavigation
import app.elmelin.cancel.CancelScreen
import app.elmelin.payment.CancelPreAuthorizedTopUp
import app.common.ui.CardFormatter
import app.common.ui.PriceFormatter
import app.ui.binding.ElmeLinSummaryBinding
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails
import ca.mellevel.garnerel.mypcmobile.elmelin.model.CreditCardDetails
import app.ui.utils.fromHtml
import app.ui.utils.hideView
import app.ui.utils.makeViewVisible
import app.ui.utils.spaceOutCharacters
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.http.task.b
import app.util.StringUtils2

class CancelElmeLinView(val root: ViewGroup) : BaseView(root), CancelScreen, View.OnClickListener {

    private val viewBinding = ElmeLinSummaryBinding.bind(root)

    init {
        viewBinding.cancelButton.setOnClickListener(this)
    }

    /**
     * Shows the bank view and hides the card layout; a null holder name, bank name or masked
     * account number is shown as an empty string.
     */
    fun showBankAccountDetails(bankDetails: BankAccountDetails) {
        // Payment method
        setPaymentMethodTitle(R.string.auto_top_up_review_payment_method_bank_account)
        with(viewBinding) {
            elmeLinCCInfoLayout.root.also {
                it.hideView()
            }

            elmeLinBankInfoView.also {
                it.makeViewVisible()
            }
            with(elmeLinBankInfoView) {
                holderName = bankDetails.holderName.orEmpty()
                bankName = bankDetails.bankName.orEmpty()
                // The transit code is always set empty, whatever the details hold.
                setTransitCode("")
                setAccountNumber(bankDetails.accountNumberMasked.orEmpty())
            }
        }
    }

    /**
     * Only card type, number and expiry are filled; the holder and amount-with-tax rows are
     * hidden.
     */
    fun showCreditCardDetails(creditCardDetails: CreditCardDetails) {
        // Payment method
        setPaymentMethodTitle(R.string.auto_top_up_review_payment_method_credit_card)
        with(viewBinding) {
            elmeLinBankInfoView.also {
                it.hideView()
            }
            with(elmeLinCCInfoLayout) {
                root.also {
                    it.makeViewVisible()
                }
                cardHolderView.also {
                    it.hideView()
                }
                amountWithTaxView.also {
                    it.hideView()
                }
                cardTypeView.apply {
                    // The type name and the icon both come from the same creditCardType, so they
                    // always match.
                    setItemValue(PriceFormatter.formatBoldText(
                        root.context,
                        CardFormatter.cardTypeName(root.context, creditCardDetails.creditCardType)
                    ))
                    setItemCardIcon(CardFormatter.cardTypeIcon(creditCardDetails.creditCardType))
                }
                // A null masked number becomes an empty string before it goes through
                // maskCardNumber.
                val cardNumber = creditCardDetails.creditCardNumberMasked.orEmpty()
                    .let { cardNumberMasked -> CardFormatter.maskCardNumber(cardNumberMasked) }
                cardNumberView.setItemValue(PriceFormatter.formatBoldText(root.context, cardNumber))

                expirationDateView.setItemValue(PriceFormatter.formatBoldText(root.context, creditCardDetails.expirationDate.orEmpty()))

                // The accessibility description is set only when the masked number is non-null;
                // for example, "XXXXXXXXXXXX1234" gives "1234", which is spaced out before being
                // put into the string.
                creditCardDetails.creditCardNumberMasked?.let { cardNumberMasked ->
                    val lastFourDigits = StringUtils2.lastChars(cardNumberMasked, 4)
                    cardNumberView.setLayoutContentDescription(root.context.getString(
                        R.string.accessibility_review_no_card,
                        lastFourDigits.spaceOutCharacters()
                    ))
                }
            }
        }
    }

    fun showCancellationDetails(cancellation: CancelPreAuthorizedTopUp, confirmationEmail: String) {
        with(viewBinding) {
            // Nothing in this method runs when the root has no context.
            root.context?.let { context ->
                // Cancellation date, formatted in the app language; left as is when it can't be parsed
                val formattedDate = cancellation.cancellationDate?.let { cancellationDate ->
                    val preferences = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                    preferences.edit()
                    preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
                    context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                        .getString("DEVICE_LANGUAGE_KEY", "")
                    // A missing or null CURRENT_LANGUAGE value becomes "", which triggers the
                    // device-locale fallback below.
                    var appLanguage = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                        .getString("CURRENT_LANGUAGE", "") ?: ""
                    if (appLanguage.isEmpty()) {
                        // No saved language: fall back to the device locale
                        val configuration = context.resources.configuration
                        // API 24 and above takes the first locale in the list, older versions use
                        // the single locale field, and toString gives a tag such as "fr_CA".
                        appLanguage = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0]
                        else configuration.locale).toString()
                    }
                    // Any value starting with "fr", ignoring case (for example "fr_CA" or "FR"),
                    // picks French, and everything else, such as "en_US" or "es", picks English;
                    // the same locale names the month.
                    val locale: Locale = if (appLanguage.startsWith("fr", true)) Locale.FRENCH else Locale.ENGLISH
                    // The text must match month/day/year, then time and an AM/PM marker; anything
                    // else throws ParseException.
                    val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", locale)
                    val calendar = Calendar.getInstance()
                    try {
                        calendar.time = dateFormat.parse(cancellationDate)
                        // On success, the day number, the full month name in the chosen locale and
                        // the year fill erd_date_format.
                        context.getString(
                            R.string.erd_date_format,
                            calendar.get(Calendar.DAY_OF_MONTH).toString(),
                            calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale),
                            calendar.get(Calendar.YEAR).toString()
                        )
                    } catch (exception: ParseException) {
                        // Unparseable text is shown as it was received, and a null date ends up as
                        // an empty string through orEmpty.
                        cancellationDate
                    }
                }.orEmpty()
                cancellationDateItem.setItemValue(HtmlCompat.fromHtml(
                    context.getString(R.string.details_item_value_bold, formattedDate) ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ))

                // Top up type
                val topUpTypeStringRes = when (cancellation.topUpType) {
                    "AutomaticAllowanceTopup" -> R.string.auto_top_up_cancellation_type_auto_allowance
                    else -> R.string.auto_top_up_cancellation_type_allowance
                }

                topUpTypeItem.setItemValue(HtmlCompat.fromHtml(
                    context.getString(R.string.details_item_value_bold, context.getString(topUpTypeStringRes)) ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ))

                // Cancellation confirmation email
                if (confirmationEmail.isNotBlank()) {
                    cancellationMessageTextView.text = fromHtml(context.getString(R.string.auto_top_up_cancellation_message_with_email, confirmationEmail))
                }
            }
        }
    }

    /**
     * Called first by both show methods, so the payment method row always shows the title of the
     * most recent one.
     */
    fun setPaymentMethodTitle(titleRes: Int) {
        with(viewBinding) {
            val paymentMethod = root.context.getString(titleRes)
            paymentMethodItem.setItemValue(HtmlCompat.fromHtml(
                root.context.getString(R.string.details_item_value_bold, paymentMethod) ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ))
        }
    }

    /**
     * b.g sits in finally so it runs even if cancelElmeLin throws.
     */
    override fun onClick(v: View) {
        b.e(b.c.Clicked, v)
        try {
            // Only a view whose id is cancellationActionButton navigates; any other id does
            // nothing, though the closing call still runs.
            when (v.id) {
                R.id.cancellationActionButton -> {
                    (basePresenter as CancelNavigation).navigateToOverview()
                }
                else -> Unit
            }
        } finally {
            b.g(b.c.Clicked)
        }
    }
}
