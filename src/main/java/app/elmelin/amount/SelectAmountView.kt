/*
 * Drives the auto top-up amount screen. It fills the payment method radio buttons and the amount
 * lists from the presenter's show calls, and sends the user's choices back to the presenter. Each
 * of those return calls casts basePresenter to SelectAmountPresenterContract, so setValue must
 * have run first. Click and amount listeners are attached only in hideKeyboard, so before that
 * runs no user input reaches the presenter. The radioButtons list is the shared state that keeps
 * the payment options mutually exclusive.
 */
package app.elmelin.amount

import android.view.View
import app.elmelin.payment.PaymentSelectionType
import app.elmelin.selectamount.SelectAmountView as SelectAmountPresenterContract
import app.elmelin.selectamount.SelectAmountDataView
import app.common.ui.CardFormatter
import app.util.StringUtils2
import app.http.task.ClickTracer
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.nsi.login.NsiLoginPresenter
import app.ui.binding.ElmeLinAmountSelectionBinding
import app.ui.utils.hideView
import app.ui.utils.setButtonEnabledState
import app.ui.utils.setVisibleOrGone
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.elmelin.model.ExistingPaymentDetails
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption
import ca.mellevel.garnerel.mypcmobile.elmelin.selectamount.view.ElmeLinAmountRecyclerView
import ca.mellevel.garnerel.mypcmobile.view.MultilineRadioButton

/**
 * Every presenter call casts to SelectAmountPresenterContract, so the presenter inherited from
 * BaseView must implement it or a ClassCastException follows.
 */
class SelectAmountView(view: View):
    BaseView(view),
    SelectAmountDataView,
    View.OnClickListener,
    ElmeLinAmountRecyclerView.OnAmountSelectedListener,
    Mapper<NsiLoginPresenter> {

    /**
     * Every widget lookup below goes through this binding of the view passed to the constructor.
     */
    private val binding = ElmeLinAmountSelectionBinding.bind(view)

    /** The presenter's setPresenter(this) hands itself over here (AppUtils.deliverResult). */
    override fun setValue(value: NsiLoginPresenter) {
        // Holds the presenter for every later cast; a callback that arrives before this call has
        // no presenter to cast.
        basePresenter = value
    }

    /**
     * Property initializers run in declaration order, so this must stay below binding or it would
     * read an uninitialized binding.
     */
    private val radioButtons = listOf(binding.currentPaymentMethodRadioButton,
        binding.modifyPaymentMethodRadioButton,
        binding.otherPaymentMethodRadioButton)

    /**
     * Splits the digits after the first three and after the first six, so "5551234567" becomes
     * "(555) 123-4567" and "123456" becomes "(123) 456-".
     */
    override fun showErrorMessage(step: Int, phoneNumber: String, descriptionResId: Int) {
        var number = phoneNumber
        // format as (XXX) XXX-XXXX; a number of fewer than six characters is shown as it is
        if (phoneNumber.isNotBlank() && phoneNumber.length >= 6) {
            val areaCode = phoneNumber.substring(0, 3)
            val middle = phoneNumber.substring(3, 6)
            val end = phoneNumber.substring(6)
            number = "($areaCode) $middle-$end"
        }
        // descriptionResId must be a format string with one placeholder, which receives the
        // formatted or raw number.
        binding.amountSelectionDescriptionTextView.text = binding.root.context
            .getString(descriptionResId, number)

        // The step number is filled into the payment method subtitle format.
        binding.paymentMethodSubtitleTextView.text = binding.root.context
            .getString(R.string.auto_top_up_step2_subtitle_payment_method,step)
    }

    /**
     * With null details only two options are shown, new bank account and credit card. Otherwise
     * three are shown, in order: the current method, a new one of the same kind and a new one of
     * the other kind.
     */
    override fun showExistingPaymentDetails(details: ExistingPaymentDetails?) {

        binding.paymentMethodGroup.setVisibleOrGone(true)

        binding.monthlyAmountSubtitleTextView.text = binding.root.context
            .getString(R.string.auto_top_up_step2_subtitle_monthly_amount)
        if (details == null) {
            binding.currentPaymentMethodRadioButton.setTitleText(
                binding.root.context.getString(R.string.auto_top_up_step2_payment_method_bank_account)
            )
            // The empty subtitle replaces any card or account text that an earlier call with
            // details put on this button.
            binding.currentPaymentMethodRadioButton.setSubtitleText("")

            binding.otherPaymentMethodRadioButton.setTitleText(
                binding.root.context.getString(R.string.auto_top_up_step2_payment_method_credit_card)
            )
            // A button is checked only if the presenter's optionsState matches its type, so any
            // other state leaves both unchecked.
            binding.currentPaymentMethodRadioButton.isChecked =
                (basePresenter as SelectAmountPresenterContract).optionsState == PaymentSelectionType.NEW_BANK_ACCOUNT
            // The modify option is hidden here, and the branch with details makes it visible
            // again.
            binding.modifyPaymentMethodRadioButton.hideView()
            binding.otherPaymentMethodRadioButton.isChecked =
                (basePresenter as SelectAmountPresenterContract).optionsState == PaymentSelectionType.NEW_CREDIT_CARD

            // Only the two visible buttons get listeners in this branch, so the hidden modify
            // button keeps whatever listener it had before.
            bindPaymentOption(
                PaymentSelectionType.NEW_BANK_ACCOUNT,
                binding.currentPaymentMethodRadioButton
            )
            bindPaymentOption(
                PaymentSelectionType.NEW_CREDIT_CARD,
                binding.otherPaymentMethodRadioButton
            )
        } else {

            // A bank account takes precedence: credit card details are read only when
            // bankAccountDetails is null.
            val hasBankAccount = details.bankAccountDetails != null
            // These are the fallbacks for missing fields. A null name gives an empty type, and a
            // null masked number gives "x" as the digits source.
            var value = ""
            var valueLast = "x"
            val defaultReferenceType: String
            val defaultReferenceNumber: String
            binding.modifyPaymentMethodRadioButton.setVisibleOrGone(true)
            if (hasBankAccount) {
                binding.currentPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_current_bank_account)
                )
                // Bank accounts show the last three characters of the masked number. Cards show
                // four.
                details.bankAccountDetails?.run {
                    defaultReferenceType = bankName ?: value
                    defaultReferenceNumber = accountNumberMasked ?: valueLast
                    value = defaultReferenceType
                    valueLast = defaultReferenceNumber
                    binding.currentPaymentMethodRadioButton.setSubtitleText(
                        binding.root.context.getString(
                            R.string.auto_top_up_step2_card_type_and_last_digits,
                            value,
                            StringUtils2.lastChars(valueLast, 3)
                        )
                    )
                }
                binding.modifyPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_new_bank_account)
                )

                binding.otherPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_credit_card)
                )
            } else {
                binding.currentPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_current_credit_card)
                )
                // If creditCardDetails is also null, this block is skipped and the subtitle keeps
                // its previous text.
                details.creditCardDetails?.run {
                    defaultReferenceType = creditCardType ?: value
                    defaultReferenceNumber = creditCardNumberMasked ?: valueLast
                    // The raw card type, or the empty fallback, is turned into a display name
                    // through CardFormatter before formatting.
                    value = CardFormatter.cardTypeName(binding.root.context, defaultReferenceType)
                    valueLast = defaultReferenceNumber
                    binding.currentPaymentMethodRadioButton.setSubtitleText(
                        binding.root.context.getString(
                            R.string.auto_top_up_step2_card_type_and_last_digits,
                            value,
                            StringUtils2.lastChars(valueLast, 4)
                        )
                    )
                }
                binding.modifyPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_new_credit_card)
                )

                binding.otherPaymentMethodRadioButton.setTitleText(
                    binding.root.context.getString(R.string.auto_top_up_step2_payment_method_bank_account)
                )
            }

            // This maps the three buttons to selection types. With a bank account they are
            // existing bank, new bank and new card. Without one they are existing card, new card
            // and new bank.
            val existingType =
                if (hasBankAccount) PaymentSelectionType.EXISTING_BANK_ACCOUNT else PaymentSelectionType.EXISTING_CREDIT_CARD
            val modifyType =
                if (hasBankAccount) PaymentSelectionType.NEW_BANK_ACCOUNT else PaymentSelectionType.NEW_CREDIT_CARD
            val otherType =
                if (hasBankAccount) PaymentSelectionType.NEW_CREDIT_CARD else PaymentSelectionType.NEW_BANK_ACCOUNT

            // The three types differ in each case, so at most one button ends up checked.
            binding.currentPaymentMethodRadioButton.isChecked =
                (basePresenter as SelectAmountPresenterContract).optionsState == existingType
            binding.modifyPaymentMethodRadioButton.isChecked =
                (basePresenter as SelectAmountPresenterContract).optionsState == modifyType
            binding.otherPaymentMethodRadioButton.isChecked =
                (basePresenter as SelectAmountPresenterContract).optionsState == otherType

            bindPaymentOption(existingType, binding.currentPaymentMethodRadioButton)
            bindPaymentOption(modifyType, binding.modifyPaymentMethodRadioButton)
            bindPaymentOption(otherType, binding.otherPaymentMethodRadioButton)

        }
    }

    /**
     * The id of the reporting list decides the presenter call. Low balance sets the default, low
     * top-up sets the selection, and monthly highlights. Ids not listed here are ignored.
     */
    override fun onElmeLinAmountListener(view: View, option: TopUpOption) {
        when (view.id) {
            R.id.lowBalanceAmountRecyclerView -> {
                (basePresenter as SelectAmountPresenterContract).setDefaultOption(option)
            }
            R.id.lowTopUpBalanceAmountRecyclerView -> {
                (basePresenter as SelectAmountPresenterContract).setSelectedOption(option)

            }
            R.id.monthlyAmountRecyclerView -> {
                (basePresenter as SelectAmountPresenterContract).highlightOption(option)
            }
        }
    }

    /**
     * Only the continue button is handled. The finally clause ensures ClickTracer.exit pairs with
     * enter even if the presenter call throws.
     */
    override fun onClick(view: View?) {
        ClickTracer.enter(ClickTracer.ClickEvent.Clicked, view)
        try {
            when (view?.id) {
                R.id.amountSelectionContinueButton -> (basePresenter as SelectAmountPresenterContract).showNoOptions()
            }
        } finally {
            ClickTracer.exit(ClickTracer.ClickEvent.Clicked)
        }
    }

    /**
     * Listeners are wired here, after the base behaviour. Until this method runs, the continue
     * button and the three amount lists do not report to this class.
     */
    override fun hideKeyboard() {
        super.hideKeyboard()
        binding.amountSelectionContinueButton.setOnClickListener(this)
        binding.monthlyAmountRecyclerView.onElmeLinAmountListener = this
        binding.lowBalanceAmountRecyclerView.onElmeLinAmountListener = this
        binding.lowTopUpBalanceAmountRecyclerView.onElmeLinAmountListener = this
    }

    /**
     * The flag is passed straight to the continue button's enabled state.
     */
    override fun setLoadingVisible(enabled: Boolean) {
        binding.amountSelectionContinueButton.setButtonEnabledState(enabled)
    }

    /**
     * The listener captures this button and its type. On a click it unchecks the other buttons in
     * radioButtons and then stores the type in the presenter, so the presenter's optionsState
     * follows the last button clicked.
     */
    private fun bindPaymentOption(
        paymentType: PaymentSelectionType,
        radioButton: MultilineRadioButton
    ) {
        radioButton.setCheckedListener(View.OnClickListener {
            ClickTracer.enter(ClickTracer.ClickEvent.Clicked, it)
            try {
                //uncheck all others
                for (button in radioButtons) {
                    if (button != radioButton) {
                        button.isChecked = false
                    }
                }
                (basePresenter as SelectAmountPresenterContract).setOptionsState(paymentType)
            } finally {
                ClickTracer.exit(ClickTracer.ClickEvent.Clicked)
            }
        })
    }

    /**
     * Monthly mode shows only the monthly list and hides both low-balance lists and their
     * subtitles.
     */
    override fun showAmountOptions(
        monthlyAmountArray: Array<TopUpOption>,
        option: TopUpOption?,
    ) {
        binding.titleTextView.setText(R.string.auto_top_up_step2_allowance)

        binding.monthlyAmountRecyclerView
            .displayTopUpOptions(options = monthlyAmountArray,
                displayCheckbox = false,
                option = 99)

        binding.lowBalanceAmountRecyclerView.hideView()
        binding.lowTopUpAmountSubtitleTextView.hideView()
        binding.lowBalanceAmountSubtitleTextView.hideView()
        binding.lowTopUpBalanceAmountRecyclerView.hideView()
    }
    /**
     * Auto mode fills and shows both low-balance lists and their subtitles. The monthly list's
     * visibility is left as it was.
     */
    override fun showOptionsWithDefault(
        lowBalanceAmountArray: Array<TopUpOption>,
        elmeLinBalanceArray: Array<TopUpOption>,
        lowBalanceDefault: TopUpOption?,
        lowTopUpDefault: TopUpOption?,
    ) {
        binding.titleTextView.setText(R.string.auto_top_up_step2_allowance_auto)

        binding.lowBalanceAmountRecyclerView
            .displayTopUpOptions(options = lowBalanceAmountArray,
                displayCheckbox = false,
                option = 97)

        binding.lowTopUpBalanceAmountRecyclerView
            .displayTopUpOptions(options = elmeLinBalanceArray,
                displayCheckbox = false,
                option = 98)

        binding.lowBalanceAmountSubtitleTextView.setVisibleOrGone(true)
        binding.lowBalanceAmountRecyclerView.setVisibleOrGone(true)
        binding.lowTopUpAmountSubtitleTextView.setVisibleOrGone(true)
        binding.lowTopUpBalanceAmountRecyclerView.setVisibleOrGone(true)
    }
}
