/*
 * Provides an email entry field on top of BaseTextBoxView that validates its content and reports
 * the result to an optional ValidityListener. bindViews finds the title and edit text in the
 * base's layoutView, sets the email input type and attaches InputWatcher, so validate runs after
 * every text change and again when focus leaves the field. validate either resets the field to
 * default or shows an error chosen between the blank and invalid messages, then notifies the
 * listener with the same result. editText exists only after bindViews, so validate, isBlank and
 * isEmailValid must not be called before it.
 */
package ca.mellevel.garnerel.mypcmobile.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.TextView
import app.ui.utils.isValidEmail
import app.ui.textbox.BaseTextBoxView
import ca.mellevel.garnerel.mypcmobile.R

open class EmailTextBox : BaseTextBoxView {

    lateinit var editText: EditText
    var inputListener: ValidityListener? = null
    /**
     * Backing value for descriptionText, which showError puts in the hint when accessibility is
     * on.
     */
    private var descriptionText2 = context.getString(R.string.accessibility_edit_text_email)
    var focusChangeListener: FocusChangeListener? = null
    /**
     * Backing value for errorMsg; it starts from the same string resource as blankErrorText.
     */
    private var errorMsg2: String = context.getString(R.string.error_edit_text_email)
    var blankErrorText: String = context.getString(R.string.error_edit_text_email)
    var invalidErrorText: String = context.getString(R.string.error_edit_text_invalid_email)

    override var descriptionText: String
        get() = descriptionText2
        set(value) {
            this.descriptionText2 = value
        }

    override var errorMsg: String
        get() = errorMsg2
        set(value) {
            this.errorMsg2 = value
        }

    interface ValidityListener {
        fun onValidityChanged(isValid: Boolean)
    }

    interface FocusChangeListener {
        fun onFocusChange(v: View?, hasFocus: Boolean)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun showError(errorText: String) {
        super.showError(errorText)
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The hint is replaced only while an accessibility service is enabled; otherwise only the
        // base error display applies.
        if (accessibilityManager.isEnabled) {
            editText.hint = descriptionText
        }
    }

    override fun onTextPasted(pasted: String) {
        // The pasted flag is set before the content, so it is already set when setContent runs.
        setPasted(true)
        setContent(pasted)
    }

    override fun bindViews() {
        val titleTextView: TextView = layoutView.findViewById(R.id.titleTextView)
        titleTextView.text = context.getText(R.string.edit_text_email)

        editText = layoutView.findViewById(R.id.editText) as EditText
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        editText.addTextChangedListener(InputWatcher())
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        if (!hasFocus) {
            // Validation on focus loss runs before the external listener is told, so that listener
            // sees the error state already applied.
            validate()
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    fun validate() {
        val valid = isEmailValid()
        if (valid) {
            resetToDefault()
        } else {
            // In this branch the email is not valid, so the message resolves to blankErrorText for
            // empty text and invalidErrorText for any other text.
            val invalidMsg = if (isEmailValid()) "" else invalidErrorText
            val blankMsg = if (isBlank()) blankErrorText else invalidMsg
            showError(blankMsg)
        }
        // The listener is called on every validation, not only when validity changes, with the
        // same value that chose reset or error.
        inputListener?.onValidityChanged(valid)
    }

    fun isBlank(): Boolean {
        val emailText = editText.text.toString()
        // Only an empty string counts as blank, so text of spaces alone gets the invalid message
        // whenever isValidEmail rejects it.
        return emailText.isEmpty()
    }

    fun isEmailValid(): Boolean {
        val emailText = editText.text.toString()
        return emailText.isValidEmail()
    }

    inner class InputWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Validation runs after each edit, so errors update while typing and the listener
            // fires once per change.
            validate()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }
}
