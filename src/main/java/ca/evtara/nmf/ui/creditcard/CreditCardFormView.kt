/*
 * Implements a credit card entry form: a ConstraintLayout that inflates its own layout and serves
 * as the CreditCardView for a lazily built CreditCardFormPresenter. Focus changes drive most of
 * the flow. Gaining focus clears a field's error styling, and losing it passes the field's text to
 * the presenter's matching change handler. A CardNumberFormatter on the number field calls back
 * into onCardTypeChanged, which switches the brand icons, the CCV length limit and the mask used
 * when the number is not being edited. The collect methods validate the presenter's cardState,
 * flag each field through the set*Valid methods and return that state in canonical form.
 */
package ca.evtara.nmf.ui.creditcard

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.creditcard.BottomSheetNavigator
import app.creditcard.CardNumberFormatter
import app.creditcard.CreditCardAccessibilityDelegate
import app.creditcard.CreditCardDetails2
import app.creditcard.CreditCardField
import app.creditcard.CreditCardFieldState
import app.creditcard.CreditCardFormListener
import app.creditcard.CreditCardFormPresenter
import app.creditcard.CreditCardView
import app.creditcard.CreditCardValidationKt.isValidCardNumber
import app.creditcard.CreditCardValidationKt.isValidCcvLength
import app.creditcard.CreditCardValidationKt.isValidExpiryDate
import app.creditcard.CreditCardValidationKt.isValidHolderName
import app.ui.utils.hideSoftKeyboard
import app.ui.utils.requestAccessibilityFocus
import app.ui.utils.setVisibleOrGone
import app.text.MaskTextWatcher
import app.ui.utils.toCanonicalErd
import app.ui.textbox.MaskedTransformationMethod
import com.google.android.material.textfield.TextInputLayout
import ca.mellevel.garnerel.mypcmobile.R
import com.google.android.material.textfield.TextInputEditText
import unnamed.CreditCardActionListener

class CreditCardFormView(context: Context,
        attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0), CreditCardView,
        CardNumberFormatter.CardTypeListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Fetched on first use, which happens only inside announceAccessibilityError.
     */
    private val accessibilityManager by lazy {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    /**
     * Built on first access with this view passed in. The analytics, callback, infoDialogManager
     * and unmaskLastFourDigits properties hold no state of their own and read or write fields on
     * this presenter, so touching any of them creates it.
     */
    val viewModel by lazy {
        CreditCardFormPresenter(this)
    }
    /**
     * Stays null until setOnFocusFieldCallback is called. Until then, focus changes are still
     * handled locally but are not forwarded.
     */
    private var focusListener: CreditCardView.FieldFocusListener? = null
    /**
     * Replaced by onCardTypeChanged with the mask reported by the formatter. It is read only when
     * the number field loses focus, so a new mask shows up at the next blur.
     */
    var cardMask = "#### #### #### ####"

    // The form's views, looked up in the inflated view_credit_card_form_layout.
    private val nameInputET get() = findViewById<AutofillCreditCardHolderNameTextInputEditText>(R.id.nameInputET)!!
    private val cardInputEditText get() = findViewById<AutofillCreditCardNumberTextInputEditText>(R.id.cardInputEditText)!!
    private val dateInputET get() = findViewById<AutofillCreditCardExpiryTextInputEditText>(R.id.dateInputET)!!
    private val ccvInputET get() = findViewById<TextInputEditText>(R.id.ccvInputET)!!
    private val nameInputLayout get() = findViewById<TextInputLayout>(R.id.nameInputLayout)!!
    private val cardNumberInputLayout get() = findViewById<TextInputLayout>(R.id.cardNumberInputLayout)!!
    private val dateInputLayout get() = findViewById<TextInputLayout>(R.id.dateInputLayout)!!
    private val cvvInputLayout get() = findViewById<TextInputLayout>(R.id.cvvInputLayout)!!
    private val nameOnCardInfoErrorTV get() = findViewById<TextView>(R.id.nameOnCardInfoErrorTV)!!
    private val cardInfoErrorTV get() = findViewById<TextView>(R.id.cardInfoErrorTV)!!
    private val dateInfoErrorTV get() = findViewById<TextView>(R.id.dateInfoErrorTV)!!
    private val ccvErrorTV get() = findViewById<TextView>(R.id.ccvErrorTV)!!
    private val nameInfoIconIV get() = findViewById<View>(R.id.nameInfoIconIV)!!
    private val cvvInfoIconIV get() = findViewById<View>(R.id.cvvInfoIconIV)!!
    private val clearNameIconIV get() = findViewById<View>(R.id.clearNameIconIV)!!
    private val clearCCNumberIconIV get() = findViewById<View>(R.id.clearCCNumberIconIV)!!
    private val visaIV get() = findViewById<View>(R.id.visaIV)!!
    private val masterIV get() = findViewById<View>(R.id.masterIV)!!
    private val amexIV get() = findViewById<View>(R.id.amexIV)!!
    private val saveMyCardSwitch get() = findViewById<CompoundButton>(R.id.saveMyCardSwitch)!!
    private val saveMyCardSwitchLayout get() = findViewById<View>(R.id.saveMyCardSwitchLayout)!!

    /**
     * The inflate must run first, because every view getter above calls findViewById on each
     * access and throws via !! if the id is not in the inflated layout. Only the CCV field gets
     * the editor action listener, so the Done key is handled there alone.
     */
    init {
        ViewGroup.inflate(context, R.layout.view_credit_card_form_layout, this)
        nameInputET.onFocusChangeListener = this
        cardInputEditText.onFocusChangeListener = this
        dateInputET.onFocusChangeListener = this
        ccvInputET.onFocusChangeListener = this
        ccvInputET.setOnEditorActionListener(this)
        saveMyCardSwitch.setOnCheckedChangeListener(this)
        // Each click target gets its own CreditCardActionListener that holds this view and is told
        // apart from the others by an integer from 0 to 4.
        nameInfoIconIV.setOnClickListener(
                CreditCardActionListener(0, this))
        cvvInfoIconIV.setOnClickListener(
                CreditCardActionListener(1, this))
        clearNameIconIV.setOnClickListener(
                CreditCardActionListener(2, this))
        clearCCNumberIconIV.setOnClickListener(
                CreditCardActionListener(3, this))
        cardInputEditText.setOnClickListener(
                CreditCardActionListener(4, this))

        saveMyCardSwitch.accessibilityDelegate = CreditCardAccessibilityDelegate(this)

        // Reformats the number as it is typed and reports card type changes back to this view
        // through onCardTypeChanged.
        cardInputEditText.addTextChangedListener(CardNumberFormatter(0, 1).apply {
            cardTypeListener = this@CreditCardFormView
        })
        // Applies the two-group pattern to the expiry text as it is typed.
        dateInputET.addTextChangedListener(MaskTextWatcher("##/##"))
    }

    /**
     * These four properties read and write the field contents directly. Setting one calls setText,
     * which runs the watchers attached in init, so text written here is reformatted like typed
     * text.
     */
    var creditCardNumberText: Editable?
        get() = cardInputEditText.text
        set(value) = cardInputEditText.setText(value)

    var creditCardExpiryText: Editable?
        get() = dateInputET.text
        set(value) = dateInputET.setText(value)

    var creditCardCcvText: Editable?
        get() = ccvInputET.text
        set(value) = ccvInputET.setText(value)

    var holderNameText: Editable?
        get() = nameInputET.text
        set(value) = nameInputET.setText(value)

    /**
     * This and the three properties below forward to presenter fields. unmaskLastFourDigits maps
     * to the presenter's isEditing.
     */
    var analytics: CreditCardFormListener?
        get() = viewModel.formListener
        set(value) {
            viewModel.formListener = value
        }

    var callback: CreditCardView.CreditCardViewListener?
        get() = viewModel.viewListener
        set(value) {
            viewModel.viewListener = value
        }
    var infoDialogManager: BottomSheetNavigator?
        get() = viewModel.navigator
        set(value) {
            viewModel.navigator = value
        }
    /**
     * Read when the number field loses focus, together with cardMask, to build the masked display.
     */
    var unmaskLastFourDigits: Boolean
        get() = viewModel.isEditing
        set(value) {
            viewModel.isEditing = value
        }

    /**
     * A true argument puts the field in its error state: error hint appearance, critical colour
     * tint, error text shown, and the analytics onFormReset call. False restores the caption style
     * and divider tint. Callers pass negated validity, for example !cardState.isHolderNameValid,
     * so an invalid name arrives here as true.
     */
    override fun setHolderNameValid(valid: Boolean) {
        val colorStateList: ColorStateList?
        if (valid) {
            nameInputLayout.setHintTextAppearance(R.style.CreditCard_Styles_EditText_Error)
            colorStateList =
                    nameInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.critical_color))
                    }
            if (colorStateList != null) {
                nameInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }

            analytics?.onFormReset()
        } else {
            nameInputLayout.setHintTextAppearance(R.style.NMF_Styles_Text_Caption2)
            colorStateList =
                    nameInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider))
                    }
            if (colorStateList != null) {
                nameInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
        }
        // The error text's visibility follows the same flag.
        nameOnCardInfoErrorTV.setVisibleOrGone(valid)
        // The content description switches between the error string and the plain hint.
        val accessibilityResId: Int = if (valid) {
            R.string.credit_card_form_content_description_error_holdername
        } else {
            R.string.credit_card_form_hint_holdername
        }
        nameInputET.contentDescription = context.getString(accessibilityResId)
        // Focus request and announcement run in both branches. Because onFocusChange calls this
        // with false, a screen reader also hears the hint each time the field gains focus.
        nameInputET.requestAccessibilityFocus()
        nameInputET.announceAccessibilityError(accessibilityResId)
    }

    /**
     * Same flag convention as setHolderNameValid, applied to the number field. Only the true
     * branch calls the analytics onFieldsValid.
     */
    override fun setNumberValid(valid: Boolean) {
        var colorStateList: ColorStateList?
        if (valid) {
            cardNumberInputLayout.setHintTextAppearance(R.style.CreditCard_Styles_EditText_Error)
            colorStateList =
                    cardNumberInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.critical_color))
                    }
            if (colorStateList != null) {
                cardInputEditText?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
            analytics?.onFieldsValid()
        } else {
            cardNumberInputLayout.setHintTextAppearance(R.style.NMF_Styles_Text_Caption2)
            colorStateList =
                    cardNumberInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider))
                    }
            if (colorStateList != null) {
                cardInputEditText?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
        }
        cardInfoErrorTV.setVisibleOrGone(valid)
        val accessibilityResId: Int = if (valid) {
            R.string.credit_card_form_content_description_error_card_number
        } else {
            R.string.credit_card_form_hint_card_number
        }
        cardInputEditText.contentDescription = context.getString(accessibilityResId)
        cardInputEditText.requestAccessibilityFocus()
        cardInputEditText.announceAccessibilityError(accessibilityResId)
    }

    /**
     * Same flag convention for the expiry field, with the analytics onFormCompleted call in the
     * true branch. Accessibility text is picked separately because it also depends on whether the
     * field is empty.
     */
    override fun setExpiryValid(valid: Boolean) {
        var colorStateList: ColorStateList?
        if (valid) {
            dateInputLayout.setHintTextAppearance(R.style.CreditCard_Styles_EditText_Error)
            colorStateList =
                    cardNumberInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.critical_color))
                    }
            if (colorStateList != null) {
                dateInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
            analytics?.onFormCompleted()
        } else {
            dateInputLayout.setHintTextAppearance(R.style.NMF_Styles_Text_Caption2)
            colorStateList =
                    cardNumberInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider))
                    }
            if (colorStateList != null) {
                dateInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
        }
        dateInfoErrorTV.setVisibleOrGone(valid)
        // The flag is passed on as error, so true selects the error description unless the field
        // is empty.
        setExpiryAccessibility(valid)
    }

    /**
     * Same flag convention for the CCV field, with the analytics onFieldsInvalid call in the true
     * branch.
     */
    override fun setCcvValid(valid: Boolean) {
        val colorStateList: ColorStateList?
        if (valid) {
            cvvInputLayout.setHintTextAppearance(R.style.CreditCard_Styles_EditText_Error)
            colorStateList =
                    cvvInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.critical_color))
                    }
            if (colorStateList != null) {
                ccvInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
            analytics?.onFieldsInvalid()
        } else {
            cvvInputLayout.setHintTextAppearance(R.style.NMF_Styles_Text_Caption2)
            colorStateList =
                    cvvInputLayout?.run {
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider))
                    }
            if (colorStateList != null) {
                ccvInputET?.run {
                    ViewCompat.setBackgroundTintList(this, colorStateList)
                }
            }
        }
        ccvErrorTV.setVisibleOrGone(valid)
        val accessibilityResId: Int = if (valid) {
            R.string.credit_card_content_description_error
        } else {
            R.string.credit_card_form_hint_cvv
        }
        ccvInputET.contentDescription = context.getString(accessibilityResId)
        ccvInputET.requestAccessibilityFocus()
        ccvInputET.announceAccessibilityError(accessibilityResId)
    }

    private fun setExpiryAccessibility(error: Boolean) {
        // The empty check comes first, so an empty or null expiry always gets the empty
        // description, even when flagged. Example: empty text with error true gives expiry_empty,
        // while non-empty text with error true gives expiry_error.
        val accessibilityResId: Int = when {
            creditCardExpiryText.isNullOrEmpty() ->
                R.string.credit_card_form_content_description_expiry_empty
            error -> R.string.credit_card_form_content_description_expiry_error
            else -> R.string.credit_card_form_content_description_expiry_filled
        }
        dateInputET.contentDescription = context.getString(accessibilityResId)
        dateInputET.requestAccessibilityFocus()
        dateInputET.announceAccessibilityError(accessibilityResId)
    }

    /**
     * Forwards to the TextInputLayout's hint, not the EditText's.
     */
    var dateInputDefaultHint: CharSequence?
        get() = dateInputLayout.hint
        set(value) {
            dateInputLayout.hint = value
        }

    /**
     * For each of the four fields, gaining focus clears the error state by passing false and
     * losing focus hands the current text to the presenter. The focus listener, if set, is told
     * first in every case.
     */
    override fun onFocusChange(formFieldView: View, hasFocus: Boolean) {
        // Each branch compares against a fresh findViewById lookup. Only these four views are
        // registered, so no other view arrives here.
        when (formFieldView) {
            nameInputET ->  {
                focusListener?.onFieldFocusChanged(formFieldView, CreditCardField.CARD_HOLDER_NAME, hasFocus)
                if (hasFocus) {
                    setHolderNameValid(false)
                    clearNameIconIV.visibility = View.VISIBLE
                } else {
                    viewModel.onHolderNameChanged(holderNameText.toString())
                    clearNameIconIV.visibility = View.GONE
                }
            }

            cardInputEditText ->  {
                focusListener?.onFieldFocusChanged(formFieldView, CreditCardField.CARD_NUMBER, hasFocus)
                if (hasFocus) {
                    setNumberValid(false)
                    clearCCNumberIconIV.visibility = View.VISIBLE
                    // While editing, the masked display is replaced so the full number is visible.
                    cardInputEditText.transformationMethod = HideReturnsTransformationMethod()
                } else {
                    viewModel.onNumberChanged(creditCardNumberText.toString())
                    clearCCNumberIconIV.visibility = View.GONE
                    // Built from the current cardMask and unmask flag at blur time. A later change
                    // to either takes effect only at the next blur.
                    cardInputEditText.transformationMethod = MaskedTransformationMethod(unmaskLastFourDigits, cardMask)
                }
            }

            dateInputET -> {
                focusListener?.onFieldFocusChanged(formFieldView, CreditCardField.EXPIRY_DATE, hasFocus)
                if (hasFocus) {
                    setExpiryValid(false)
                } else {
                    viewModel.onExpiryChanged(creditCardExpiryText.toString())
                }
            }

            ccvInputET -> {
                focusListener?.onFieldFocusChanged(formFieldView, CreditCardField.CCV, hasFocus)
                if (hasFocus) {
                    setCcvValid(false)
                } else {
                    viewModel.onCcvChanged(creditCardCcvText.toString())
                }
            }
        }
    }

    /**
     * Done on the CCV field acts as a blur: the CCV text goes to the presenter through the
     * lost-focus branch even though focus has not moved. Then the keyboard is hidden. Returning
     * true consumes the action, while any other action returns false and keeps default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onFocusChange(v as View, false)
            hideSoftKeyboard()
            return true
        }
        return false
    }

    /**
     * Overwrites any earlier listener; only one is kept.
     */
    override fun setOnFocusFieldCallback(listener: CreditCardView.FieldFocusListener) {
        focusListener = listener
    }

    /**
     * cardType is compared against drawable ids. Visa shows only the Visa icon, MasterCard only
     * the MasterCard icon, Amex only the Amex icon, and any other value shows all three. Example:
     * the Amex id hides Visa and MasterCard in the when, and the check below leaves Amex visible.
     */
    override fun onCardTypeChanged(cardType: Int, maxLength: Int, creditCardMask: String) {
        // maxLength limits the CCV field, not the number. Assigning a new array replaces any
        // filters the CCV field had.
        ccvInputET.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        cardMask = creditCardMask
        when (cardType) {
            R.drawable.icon_payment_card_visa -> {
                visaIV.visibility = View.VISIBLE
                masterIV.visibility = View.GONE
            }

            R.drawable.icon_payment_card_master_card -> {
                visaIV.visibility = View.GONE
                masterIV.visibility = View.VISIBLE
            }

            R.drawable.icon_payment_card_amex -> {
                visaIV.visibility = View.GONE
                masterIV.visibility = View.GONE
            }

            else -> {
                visaIV.visibility = View.VISIBLE
                masterIV.visibility = View.VISIBLE
            }
        }
        // Amex is hidden only for the Visa and MasterCard ids, so it stays visible for Amex and
        // for unknown types.
        amexIV.visibility =
                if (cardType == R.drawable.icon_payment_card_visa ||
                        cardType == R.drawable.icon_payment_card_master_card) View.GONE else View.VISIBLE
    }

    /**
     * Toggling the switch enables or disables submit. setSaveMyCCSwitchVisible also sets submit,
     * so whichever of the two runs last decides the state.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        callback?.setSubmitEnabled(checked)
        analytics?.setFormEnabled(checked)
    }

    /**
     * Stored on the presenter as showErrors.
     */
    override fun setAutoValidating(autoValidating: Boolean) {
        viewModel.showErrors = autoValidating
    }

    /**
     * Submit is enabled exactly when the switch is shown, whatever its checked state.
     */
    override fun setSaveMyCCSwitchVisible(visible: Boolean) {
        saveMyCardSwitchLayout.setVisibleOrGone(visible)
        callback?.setSubmitEnabled(visible)
    }

    /**
     * A non-null card is written into the presenter's existing cardState with its CCV cleared.
     * Null builds a fresh CreditCardFieldState that only fills the fields and leaves cardState
     * untouched. In both cases the four fields are then set from that model.
     */
    override fun setCreditCard(creditCard: CreditCardDetails2?) {
        viewModel.run {
            val model = if (creditCard != null) {
                // Stored without separators. For example, a number "1234 5678" becomes "12345678",
                // and an expiry "12/34" becomes "1234". The watchers add the separators back when
                // the fields are set below.
                val number = creditCard.number.replace(" ", "")
                val expiry = creditCard.expiry.replace("/", "")
                cardState.holderName = creditCard.holderName
                cardState.number = number
                cardState.expiryDate = expiry
                cardState.ccv = ""
                cardState
            } else {
                CreditCardFieldState()
            }

            // Setting the fields runs the number formatter and expiry mask, so stored raw digits
            // are shown formatted.
            holderNameText = SpannableStringBuilder(model.holderName)
            creditCardNumberText = SpannableStringBuilder(model.number)
            creditCardExpiryText = SpannableStringBuilder(model.expiryDate)
            creditCardCcvText = SpannableStringBuilder(model.ccv)
        }
    }

    /**
     * Pushes the current field text to the presenter in the order name, number, expiry, CCV. Empty
     * or null fields are skipped, so the presenter keeps whatever it had for them.
     */
    fun syncViewModel() {
        viewModel.run {
            val holderName = holderNameText
            val number = creditCardNumberText
            val expiry = creditCardExpiryText
            val ccv = creditCardCcvText

            if (!holderName.isNullOrEmpty()) {
                onHolderNameChanged(holderName.toString())
            }

            if (!number.isNullOrEmpty()) {
                onNumberChanged(number.toString())
            }

            if (!expiry.isNullOrEmpty()) {
                onExpiryChanged(expiry.toString())
            }

            if (!ccv.isNullOrEmpty()) {
                onCcvChanged(ccv.toString())
            }
        }
    }

    /**
     * Validates the presenter's cardState without the CCV and without changing any field styling.
     */
    override fun validateCreditCard(): Boolean {
        val isCardValid = viewModel.run { validateExceptCcv(cardState) }
        return isCardValid
    }

    /**
     * Checks the live field text with the validation functions rather than cardState, so it can
     * disagree with validateCreditCard when fields have not been synced. All four checks run
     * before the result is combined.
     */
    override fun areFieldsValid(): Boolean {
        val name = holderNameText
        val cardNumber = creditCardNumberText
        val expiry = creditCardExpiryText
        val ccv = creditCardCcvText

        val isHolderValid = isValidHolderName(name.toString())
        val isExpiryValid = isValidExpiryDate(expiry.toString())
        val isCardNumberValid = isValidCardNumber(cardNumber.toString())
        // CCV validity is judged together with the card number text.
        val isCvvValid = isValidCcvLength(ccv.toString(), cardNumber.toString())

        return (isHolderValid && isExpiryValid && isCardNumberValid && isCvvValid)
    }

    /**
     * Validates every field of cardState, then flags each one by passing its negated validity.
     */
    override fun collectAndFlagCreditCard(): CreditCardDetails2? {
        viewModel.run {
            validateAll(cardState)

            // Each setter requests accessibility focus, so with holder name flagged last, focus
            // ends on the holder name field.
            formView.setCcvValid(!cardState.isCcvValid)
            formView.setExpiryValid(!cardState.isExpiryValid)
            formView.setNumberValid(!cardState.isNumberValid)
            formView.setHolderNameValid(!cardState.isHolderNameValid)

            // Returned whether or not validation passed.
            return cardState.toCanonicalErd()
        }
    }

    /**
     * Same as collectAndFlagCreditCard, except the CCV is neither validated nor flagged.
     */
    override fun collectCreditCard(): CreditCardDetails2? {
        viewModel.run {
            validateExceptCcv(cardState)

            formView.setExpiryValid(!cardState.isExpiryValid)
            formView.setNumberValid(!cardState.isNumberValid)
            formView.setHolderNameValid(!cardState.isHolderNameValid)

            return cardState.toCanonicalErd()
        }
    }

    override fun setNameInfoIconVisible(shouldBeVisible: Boolean) {
        nameInfoIconIV.setVisibleOrGone(shouldBeVisible)
    }

    private fun setCcvInputEditTextMaxLength(maxLength: Int) {
        ccvInputET.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Declared inside the class so the extension can reach accessibilityManager. It sends a
     * TYPE_ANNOUNCEMENT event carrying the resolved string, and callers use it for plain hint
     * strings as well as errors.
     */
    fun View.announceAccessibilityError(errorResId: Int) {
        // Does nothing when accessibility is off.
        if (accessibilityManager.isEnabled) {
            val errorText = context.getString(errorResId)
            val event = AccessibilityEvent.obtain().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                className = javaClass.name
                packageName = context?.packageName
                text.add(errorText)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Sets the CCV limit, then attaches a CardNumberFormatter built from maxLength.
     * addTextChangedListener adds to the formatter attached in init rather than replacing it, so
     * both run on each edit, and each further call adds another.
     */
    override fun setDefaultCcvTextMaxLength(maxLength: Int) {
        setCcvInputEditTextMaxLength(maxLength)
        cardInputEditText.run {
            val formatter = CardNumberFormatter(maxLength).apply {
                cardTypeListener = this@CreditCardFormView
            }
            addTextChangedListener(formatter)
        }
    }
}
