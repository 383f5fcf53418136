/*
 * Binds the credit card info layout to a pre-authorized payment presenter. It sets up the embedded
 * card form, reads the form's fields into a CreditCard, and turns a click on the review button
 * into a payment submission. Each method that needs the presenter casts basePresenter to the
 * pre-auth presenter or contract type, so basePresenter must be set and of that type before those
 * methods run. Pressing the review button disables it, shows progress and calls submitPayment, and
 * setSubmitEnabled is how the button gets enabled again.
 */
package app.elmelin.creditcardinfo

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import app.nsi.login.BaseView
import app.analytics.tracking.AnalyticsTracker
import app.elmelin.preauth.PreAuthContract
import app.elmelin.preauth.PreAuthPresenter as CreditCardInfoPresenter
import app.elmelin.preauth.PreAuthView
import app.common.ui.DialogManager
import app.topup.model.CreditCard
import app.ui.binding.FragmentElmeLinCreditCardInfoLayoutBinding
import ca.evtara.nmf.ui.creditcard.AutofillCreditCardHolderNameTextInputEditText
import ca.mellevel.garnerel.mypcmobile.R
import app.ui.utils.deliverResult
import app.creditcard.BottomSheetLauncher
import app.ui.utils.setButtonEnabledState
import app.ui.utils.sendLightBox as showInfoWithTracking
import app.ui.utils.recordAction as trackAction
import androidx.fragment.app.FragmentManager
import app.http.task.b

class CreditCardInfoView(val root: ViewGroup, fragmentManagerRetriever: FragmentManager) : BaseView(root), PreAuthView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Kept so that clearCreditCardInfo can build the form's bottom-sheet launcher from it later.
     */
    private val fragmentManagerProvider = fragmentManagerRetriever

    val viewBinding = FragmentElmeLinCreditCardInfoLayoutBinding.bind(root)

    init {
        // The constructor registers click handling only for the review button, even though the
        // class also implements the checked-change listener.
        viewBinding.reviewInfoButton.setOnClickListener(this)
    }

    /**
     * Sets up the card form rather than emptying it: the presenter becomes the form's callback,
     * auto-validation is turned on, and info dialogs go through a bottom sheet built on the stored
     * fragment manager.
     */
    override fun clearCreditCardInfo() {
        (basePresenter as CreditCardInfoPresenter).let { creditCardInfoPresenter ->
            viewBinding.creditCardFormView.run {
                callback = creditCardInfoPresenter
                setAutoValidating(true)
                setSaveMyCCSwitchVisible(false)
                setNameInfoIconVisible(false)
                infoDialogManager = BottomSheetLauncher(fragmentManagerProvider)
                dateInputDefaultHint = context.getString(R.string.credit_card_form_hint_expiry_date)
                unmaskLastFourDigits = true
                // By default the security code field accepts up to four characters.
                setDefaultCcvTextMaxLength(4)
                val nameInput: EditText = findViewById<AutofillCreditCardHolderNameTextInputEditText>(R.id.nameInputET)
                // Replaces whatever input type the holder-name field had with plain text.
                nameInput.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * Only a true value does anything: it opens the card security code info box, with the
     * presenter as the receiver of the call; false is ignored.
     */
    override fun setPaymentToggle(checked: Boolean) {
        (basePresenter as CreditCardInfoPresenter).run {
            if (checked) {
                showInfoWithTracking(
                    AnalyticsTracker.initSession(), "Card Security Code",
                    "The card security code is located on the back of the Mastercard and Visa credit or debit cards and it is typically a separate group of 3 digits to the right of the signature strip.",
                    billingPeriod = "104"
                )
            }
        }
    }

    override fun showErrorDialog(code: String) {
        // Only this exact code gets the invalid-card dialog with a close button.
        if (code == "CREDIT_VERIFICATION_FAILED") {
            val dialog = DialogManager(context)
            dialog.showErrorDialog(
                R.string.automatic_top_invalid_credit_card_title,
                R.string.automatic_top_invalid_credit_card_description, R.string.button_close, null
            )
        } else {
            // Every other code is passed to the base implementation as an empty string, not as the
            // code that came in.
            super.showErrorDialog("")
        }
    }

    override fun getCreditCardInfo(): CreditCard {
        viewBinding.creditCardFormView.run {
            // The security code text decides which collect call runs, for example "123" leads to
            // collectAndFlagCreditCard and "" leads to collectCreditCard; either way the returned
            // card is read from the form's text afterwards, with null as the last argument.
            if (creditCardCcvText.toString().isNotEmpty()) {
                collectAndFlagCreditCard()
            } else {
                collectCreditCard()
            }
            return CreditCard(
                holderNameText.toString(),
                creditCardNumberText.toString(),
                creditCardExpiryText.toString(),
                creditCardCcvText.toString(),
                null
            )
        }
    }

    override fun setLoading(checked: Boolean) {
        (basePresenter as CreditCardInfoPresenter).run {
            // When checked is true, the same CVV modal label is passed to both startAction and
            // trackAction on the presenter's requestState; false records nothing.
            if (checked) {
                requestState.startAction("PREAUTHPAYMENT - CVV Info Modal Window")
                requestState.trackAction("PREAUTHPAYMENT - CVV Info Modal Window")
            }
        }
    }

    override fun <T> setPresenter(item: T) {
        // The presenter item is handed to deliverResult unchanged.
        deliverResult(item)
    }

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // required function
    }

    override fun hasCardInfo(): Boolean {
        // True only when the form's own card validation passes.
        return viewBinding.creditCardFormView.validateCreditCard()
    }

    override fun onClick(clickedView: View?) {
        b.e(b.c.Clicked, clickedView)
        try {
            when (clickedView?.id) {
                R.id.reviewInfoButton -> {
                    with(viewBinding) {
                        reviewInfoButton.run {
                            // The button is disabled only if it was enabled; clearing focus and
                            // then requesting it again on the root first takes focus away from
                            // whichever field held it.
                            if (isEnabled) {
                                root.clearFocus()
                                root.requestFocus()
                                setButtonEnabledState(false)
                            }
                        }
                    }
                    // Progress and submitPayment run even when the button was already disabled.
                    showProgress()
                    (basePresenter as PreAuthContract).submitPayment()
                }
                else -> Unit
            }
        } finally {
            // This call sits in finally so it follows the opening call at the top of onClick even
            // when submitPayment throws.
            b.g(b.c.Clicked)
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        val reviewButton = viewBinding.reviewInfoButton
        // The review button's enabled state comes from the caller; this is how the button is
        // re-enabled after a click disables it.
        reviewButton.setButtonEnabledState(isEnabled)
    }
}
