/*
 * A labelled input view that inflates its own layout and, according to the XML type attribute,
 * turns its inner edit text into a plain, card-number, security-code, expiry, holder-name or
 * voucher field. Typed text flows through this view's own TextWatcher: onTextChanged clears error
 * styling, updates brand icons and treats a shrinking masked value as a request to wipe it, while
 * afterTextChanged inserts or drops separator characters at the end of the text. The text setter,
 * onPaste and focus loss route values through formatting helpers that group digits and apply
 * MaskedPasswordTransformation. The shared fields cursorPosition, allowClear and pasteInProgress
 * carry state between these callbacks. fieldType is fixed in init before any listener is attached,
 * so every callback sees the final type.
 */
package ca.mellevel.garnerel.mypcmobile.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.mellevel.garnerel.mypcmobile.R

import app.bankform.error.AccessibilityAnnouncer
import app.ui.binding.ViewTextBoxLayoutPcBinding

import java.util.LinkedList
import java.util.regex.Matcher
import java.util.regex.Pattern

class TextBox(mContext: Context, val attr: AttributeSet) : ConstraintLayout(mContext, attr), View.OnFocusChangeListener, TextWatcher, View.OnClickListener, EditTextView.OnPasteListener {

    private var actionClickListener: OnActionClickListener? = null
    /**
     * Created at the end of init; start() moves the title up and shrinks it, and reverse() puts it
     * back when an empty field loses focus.
     */
    private var hintAnimator: ObjectAnimator? = null
    private var focusListener: OnFocusListener? = null
    @JvmField val binding: ViewTextBoxLayoutPcBinding
    private var textChangedListener: OnTextChangedListener? = null
    /**
     * Length of the last value set in code, either a masked value or 0 after a clear;
     * onTextChanged treats any text shorter than this as a deletion into that value rather than
     * normal typing.
     */
    private var cursorPosition = 0
    /**
     * Non-empty hint saved by setHintText; onTextChanged puts it back in the hint view once an
     * edit clears an error message.
     */
    private var hintText: String= ""
    /**
     * NORMAL until setTypeAndStyle assigns it in init; almost every callback branches on it.
     */
    private var fieldType: FieldType = FieldType.NORMAL
    /**
     * For CCV fields the first character of the linked value sets the code length: '4' or '5'
     * limits input to 3, '3' to 4, and anything else keeps the current limit. Null or empty values
     * are ignored and the previous value is kept; non-empty values are stored for every field
     * type.
     */
    var linkedValue: String? = null
       set(value) {

           if (value != null && value.isNotEmpty()) {
               if (fieldType == FieldType.CCV) {

                   when (value[0]) {
                       '4', '5' -> {
                           val filter = arrayOfNulls<InputFilter>(1)
                           filter[0] = InputFilter.LengthFilter(3)
                           // Assigning filters replaces the whole array, so the earlier
                           // 4-character limit from setTypeAndStyle is dropped.
                           binding.editText.filters = filter;
                       }
                       '3' -> {
                           val filter = arrayOfNulls<InputFilter>(1)
                           filter[0] = InputFilter.LengthFilter(4)
                           binding.editText.filters = filter;
                       }
                       else -> {}
                   }
               }

               field = value
           }


       }
    /**
     * Allows one wipe of a masked value by backspace; it is set to false by that wipe or by the
     * clear button and is not set back to true anywhere in this class.
     */
    private var allowClear: Boolean = true
    /**
     * Also checked by formatCardNumber, formatVoucher and CCV focus loss before they apply the
     * mask and record cursorPosition.
     */
    private var pasteInProgress: Boolean = false

    /**
     * Everything but digits is removed, so "1234-5678 90" becomes "1234567890". The flag is set
     * before the text setter runs so that onTextChanged skips card numbers. Only the card-number,
     * voucher and CCV branches of afterTextChanged clear it again.
     */
    override fun onPaste(text: String) {
        pasteInProgress = true
        val regex = Pattern.compile("[^0-9]+");
        val matcher: Matcher =regex.matcher(text);
        val cleared=matcher.replaceAll("")

        this.text = cleared

    }

    /**
     * The getter returns the displayed characters, including inserted spaces or the slash. The
     * setter regroups and masks card numbers and vouchers, masks CCV codes in full and sets other
     * types as is. It then hides the clear button, except for vouchers, and lifts the title for a
     * non-empty value.
     */
    var text: String
        get() = "${binding.editText.text}"
        set(value) {
            when (fieldType) {
                FieldType.CC_NUMBER -> {


                    formatCardNumber(value)
                }
                FieldType.VOUCHER -> {


                    formatVoucher(value)

                    // Moves the cursor after the formatted text.
                    binding.editText.text?.let { binding.editText.setSelection(it.length) }
                }

                FieldType.CCV ->  {
                    binding.editText.transformationMethod = MaskedPasswordTransformation(FieldType.CCV)
                    binding.editText.setText(value)
                    // Recording the length lets onTextChanged recognise a later backspace: with
                    // "123" set, cursorPosition is 3, and a shorter text of length 2 triggers the
                    // wipe.
                    cursorPosition = value.length
                }
                else -> binding.editText.setText(value)
            }

            if (fieldType != FieldType.VOUCHER) {
                binding.clearImageButton.visibility = View.GONE
            }
            // Only a non-empty value moves the title; setting "" leaves it where it is.
            if (value.isNotEmpty()) {
                hintAnimator?.start()
            }
        }

    var onFocused: OnFocusListener?
        get() = focusListener
        set(value) {
            focusListener = value
        }

    /**
     * The setter makes this view the click handler for the CCV icon or the info button, depending
     * on fieldType, and onClick then forwards those clicks to the stored listener. Other types
     * store the listener without wiring any icon.
     */
    var onActionViewClicked: OnActionClickListener?
        get() = actionClickListener
        set(value) {
            when (fieldType) {
                FieldType.CCV -> binding.ccvImageView.setOnClickListener(this)
                FieldType.CC_HOLDER_NAME -> binding.infoImageButton.setOnClickListener(this)
                else -> {}
            }
            actionClickListener = value
        }

    var onTextChanged: OnTextChangedListener?
        get() = textChangedListener
        set(value) {
            textChangedListener = value
        }

    var title: String
        get() = (binding.titleTextView.text as Any).toString()
        set(value) {
            binding.titleTextView.text = value
        }

    /**
     * Setting an error colours the title, underline and hint with the critical colour, shows the
     * error icon and puts the message in the hint view; the next non-deleting edit in
     * onTextChanged undoes all of this.
     */
    var errorText: String
        get() = (binding.titleTextView.text as Any).toString()


        set(value) {

            val errorColor = ContextCompat.getColor(context, R.color.critical_color)


            binding.titleTextView.setTextColor(errorColor)
            binding.underlineView.setBackgroundColor(errorColor)
            binding.errorImageIV.visibility = View.VISIBLE
            binding.hintTextView.visibility = View.VISIBLE
            binding.hintTextView.setTextColor(errorColor)
            binding.hintTextView.text = value


            val am =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Speech only runs when accessibility is on and the field already has text, so an
            // empty field gets no delayed announcement.
            if (am.isEnabled) {
                binding.editText.text?.let {
                    if (it.isNotEmpty()) {
                        // The error is announced after a delay that grows with the text length


                        val text = binding.editText.text!!;

                        // Stops any speech in progress so the announcements below come in order;
                        // an expiry field first reads back its date.
                        am.interrupt()

                        if (fieldType==FieldType.DAY_MONTH) {
                            binding.root.announceForAccessibility(text)
                        }

                        val textLength = text.length

                        // Bands by length: under 3 gives 2000 ms, 3 to 5 gives 3200, 6 to 10 gives
                        // 4800, 11 to 15 gives 5700, 16 to 19 gives 6700, and 20 or more gives
                        // 1000. A grouped card number "1234 5678 9012 3456" has 19 characters, so
                        // it waits 6700 ms.
                        val delay : Long = if (textLength<3) 2000 else if (textLength<6) 3200 else if (textLength<11) 4800 else if (textLength<16) 5700 else if (textLength<20) 6700 else 1000

                        StringBuilder("box: ").append(fieldType).append(" text: ").append(text).append(" textLength: ").append(textLength).append(" delay: ").append(delay).toString()


                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // setter has to run on a thread that has one, normally the main thread.
                        Handler().postDelayed(AccessibilityAnnouncer(this,am,value), delay)
                    }
                }
            }

            // The message comes before the field description, so a screen reader speaks the error
            // first.
            val contentDescription = contentDescriptionFor(fieldType)

            binding.editText.contentDescription =
                value + " . " + contentDescription
            binding.root.requestFocus()

        }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Runs for typing and for every programmatic change, including the clears and inserts made by
     * this class.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // A paste into a card number skips all of this, so error styling and icons are left for
        // the next edit.
        if (pasteInProgress && fieldType == FieldType.CC_NUMBER) {
            return
        }
        // Text shorter than the last value set in code means characters were removed from it.
        // Example: a CCV set to "123" (cursorPosition 3) becomes "12" after a backspace, so the
        // whole code is cleared once and shown unmasked.
        if (cursorPosition > s.length) {

            if (fieldType == FieldType.CCV) {

                if (allowClear) {

                    binding.editText.text?.let {
                        it.clear()
                    }
                    cursorPosition = 0
                    allowClear = false
                }
                // The mask comes off even when no wipe happens, so later input is shown in plain
                // characters.
                binding.editText.transformationMethod = null
                return
            }

            // Card numbers and vouchers are wiped only while still masked; an unmasked value keeps
            // its text, but the one allowed wipe is used up either way.
            if (fieldType == FieldType.VOUCHER||fieldType == FieldType.CC_NUMBER) {

                if (allowClear) {

                    if (binding.editText.transformationMethod != null) {

                        binding.editText.text?.let {
                            it.clear()


                        }
                        cursorPosition = 0
                    }
                    allowClear = false
                }
                binding.editText.transformationMethod = null

            }



            // Deletions into a set value stop here, so they leave error styling, the clear button
            // and brand icons untouched.
            return
        }

        // Any other edit leaves the error state: the hint or nothing in the hint view, the default
        // title colour, no error icon and the focused accent colour on the underline.
        val color = ContextCompat.getColor(context, R.color.default_text_color)

        if (hintText.isNotEmpty()) {

            showHint(hintText)
        } else {

            binding.hintTextView.visibility = View.GONE
        }
        binding.titleTextView.setTextColor(color)
        binding.errorImageIV.visibility = View.GONE
        val focusMe = ContextCompat.getColor(context, R.color.colorAccent)
        binding.underlineView.setBackgroundColor(focusMe)

        val contentDescription = contentDescriptionFor(fieldType)

        // Resets the description, which drops the error prefix added by errorText.
        binding.editText.contentDescription= contentDescription

        binding.clearImageButton.visibility =
            if (s.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The first typed digit picks the brand icon, and emptying the field shows all icons
        // again; a non-digit first character changes nothing.
        if (fieldType == FieldType.CC_NUMBER) {
            if (s.length == 1) {
                if (Character.isDigit(s[0])) {
                    setCardBrand(s.toString().toInt())
                }
            }
            if (s.isEmpty()) {
                setCardIconsVisible(true)
            } else if (s.length == 1) {
                if (Character.isDigit(s[0])) {
                    setCardBrand(s.toString().toInt())
                }
            }
        }
    }

    /**
     * Runs after each edit; the insert and delete calls on s below start nested runs of this
     * watcher before the outer call finishes.
     */
    override fun afterTextChanged(s: Editable) {

        // The listener is told about every change, including programmatic ones and the nested runs
        // caused by separator edits.
        if (textChangedListener != null) {
            textChangedListener!!.onChanged()
        }
        // Keeps the cursor at the end; the formatting below only examines the last character, so
        // it assumes input is added at the end.
        binding.editText.text?.let { binding.editText.setSelection(it.length) }



        when (fieldType) {
            FieldType.CC_NUMBER -> {
                if (pasteInProgress) {
                    pasteInProgress = false
                } else if (s.isNotEmpty()) {

                    val lastChar = s[s.length - 1]
                    // A non-digit added at the end is deleted again, which also removes a typed
                    // space.
                    if (!Character.isDigit(lastChar)) {
                        s.delete(s.length - 1, s.length)
                    } else {
                        if (s.length % 5 == 0 && ' ' == lastChar) {
                            s.delete(s.length - 1, s.length)
                        }
                        val splitS = TextUtils.split(s.toString(), ' '.toString())
                        // Typing "12345" gives length 5 with at most three groups, so a space goes
                        // before the last digit: "1234 5". The same happens at lengths 10 and 15,
                        // giving at most "1234 5678 9012 3456".
                        if (s.length % 5 == 0 && Character.isDigit(s[s.length - 1]) && splitS.size <= 3) {
                            s.insert(s.length - 1, ' '.toString())
                        }
                        if (pasteInProgress) {
                            s.insert(4, ' '.toString())
                        }

                    }

                }
                // Refreshes the brand icon and length limit from the first digit after every
                // change, pasted or typed.
                applyFirstDigit(s.toString())
            }

            // Uses the same grouping as card numbers, without brand handling; an empty voucher
            // hides the clear button.
            FieldType.VOUCHER -> {
                if (pasteInProgress) {
                    pasteInProgress = false
                } else if (s.length == 0) {
                    binding.clearImageButton.visibility = View.GONE
                } else {

                    val lastChar = s[s.length - 1]
                    if (!Character.isDigit(lastChar)) {
                        s.delete(s.length - 1, s.length)
                    } else {
                        if (s.length % 5 == 0 && ' ' == lastChar) {
                            s.delete(s.length - 1, s.length)
                        }
                        val splitS = TextUtils.split(s.toString(), ' '.toString())
                        if (s.length % 5 == 0 && Character.isDigit(s[s.length - 1]) && splitS.size <= 3) {
                            s.insert(s.length - 1, ' '.toString())
                        }
                        if (pasteInProgress) {
                            s.insert(4, ' '.toString())
                        }

                    }

                }

            }
            // A CCV paste needs no reformatting, so only the flag is lowered.
            FieldType.CCV -> {
                pasteInProgress = false
            }
            // Typing "1", "2", "3" gives "123". Since the third character is a digit and there is
            // no slash yet, a slash goes before it, giving "12/3". A typed slash or other
            // non-digit is removed again, so the slash only comes from this insert.
            FieldType.DAY_MONTH -> {



                if (s.length != 0) {
                    val lastChar = s[s.length - 1]
                    if (!Character.isDigit(lastChar)) {
                        s.delete(s.length - 1, s.length)
                    } else {

                        if (s.length == 2) {
                            if ('/' == lastChar) {
                                s.delete(s.length - 1, s.length)

                            }
                            // Announces "/" once two digits are entered, before the slash itself
                            // is inserted.
                            binding.root.announceForAccessibility('/'.toString())
                        }

                        if (s.length == 3) {
                            val lastChar = s[s.length - 1]
                            val splitS = TextUtils.split(s.toString(), '/'.toString())
                            if ( Character.isDigit(lastChar) && splitS.size <= 2) {
                                s.insert(s.length - 1, '/'.toString())
                            }
                        }
                    }
                }
                // An empty field is described by the expiry label, otherwise by its current text.
                binding.editText.contentDescription= when (s.length) {
                    0 -> {
                        context.getString(R.string.accessibility_edit_text_expiry)
                    }
                    else -> {


                        s.toString()
                    }
                }


            }
            FieldType.NORMAL -> {
            }
            FieldType.CC_HOLDER_NAME -> {
            }
        }
    }

    /**
     * Resetting cursorPosition keeps the next typed text from being read as a deletion in
     * onTextChanged.
     */
    fun clearText() {
        binding.editText.text?.let {
            it.clear()
        }
        cursorPosition= 0;
    }

    /**
     * Parses only the first character: "4111 1111" calls setCardBrand(4), while a non-digit makes
     * toInt throw and the brand stays unchanged.
     */
    fun applyFirstDigit(value: String) {
        if (value.isNotEmpty()) {
            val chars = value.toCharArray()
            try {
                setCardBrand(("" + chars[0]).toInt())
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Strips spaces and inserts one at indexes 4, 9 and 14, each after the previous insert. 16
     * digits become "1111 2222 3333 4444" (19 characters), 4 digits get no trailing space, and
     * digits past the fourth group join the last group.
     */
    fun formatCardNumber(value: String){


        val valueAsCharArray = value.replace(" ", "").toCharArray()
        val valueAsList = LinkedList<Char>()
        for (charX in valueAsCharArray) {
            valueAsList.add(charX)
        }
        if (valueAsList.size > 4)
            valueAsList.add(4, ' ')
        if (valueAsList.size > 9)
            valueAsList.add(9, ' ')
        if (valueAsList.size > 14)
            valueAsList.add(14, ' ')
        val formatted = valueAsList.joinToString("")
        // The brand, and with it the length filter, is set before setText, which applies the
        // filters: 15 digits starting with 3 become 18 characters and fit the 18 limit.
        applyFirstDigit(formatted)
        binding.editText.setText(formatted)

        if (!pasteInProgress) {
            binding.editText.transformationMethod = MaskedPasswordTransformation(FieldType.CC_NUMBER)
            cursorPosition = formatted.length
        }
    }

    /**
     * Groups like formatCardNumber, but the mask shows the digits, and the field always allows 19
     * characters.
     */
    fun formatVoucher(value: String){
        val valueAsCharArray = value.replace(" ", "").toCharArray()
        val valueAsList = LinkedList<Char>()
        for (charX in valueAsCharArray) {
            valueAsList.add(charX)
        }
        if (valueAsList.size > 4)
            valueAsList.add(4, ' ')
        if (valueAsList.size > 9)
            valueAsList.add(9, ' ')
        if (valueAsList.size > 14)
            valueAsList.add(14, ' ')
        val formatted = valueAsList.joinToString("")

        applyFirstDigit(formatted)
        // Runs after applyFirstDigit, so a leading 3 does not leave the card limit of 18 on a
        // voucher.
        setMaxEditTextLength(19)
        binding.editText.setText(formatted)

        if (!pasteInProgress) {
            binding.editText.transformationMethod = MaskedPasswordTransformation(FieldType.VOUCHER)
            cursorPosition = formatted.length
        }
    }
    /**
     * Clicks on the clear button or on any wired icon first unmask sensitive fields. The clear
     * button empties the text, resets cursorPosition, uses up allowClear and hides itself; any
     * other view goes to the action listener, if one is set.
     */
    override fun onClick(view: View?) {
        if (fieldType == FieldType.CC_NUMBER || fieldType == FieldType.CCV || fieldType == FieldType.VOUCHER) {
            binding.editText.transformationMethod = null
        }

        when {
            (view?.id ?: null) == R.id.clearImageButton -> {

                binding.editText.text?.let {
                    it.clear()

                }
                cursorPosition= 0;
                allowClear = false

                view?.visibility = View.GONE
            }
            actionClickListener != null -> actionClickListener!!.onAction(view)
        }
    }

    /**
     * Gaining focus wipes card numbers, CCV codes and vouchers and removes the mask, so they are
     * always re-entered from empty. It then notifies the focus listener and lifts the title or
     * shows the clear button. Losing focus lowers the title of an empty field and reformats and
     * re-masks those sensitive types.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        var focusColor = ContextCompat.getColor(context, R.color.divider)

        if (hasFocus) {
            if (fieldType == FieldType.CC_NUMBER || fieldType == FieldType.CCV|| fieldType == FieldType.VOUCHER) {
                clearText()
                binding.editText.transformationMethod = null
            }
            focusColor = ContextCompat.getColor(context, R.color.colorAccent)
            if (focusListener != null) focusListener!!.onFocused(this)
            if (binding.editText.text.isNullOrEmpty()) {
                hintAnimator?.start()
            } else {
                binding.clearImageButton.visibility = View.VISIBLE;
            }

        } else {
            if (binding.editText.text.isNullOrEmpty()) {
                hintAnimator?.reverse()
            }
            binding.clearImageButton.visibility = View.GONE;
            if (fieldType == FieldType.CC_NUMBER) {
                formatCardNumber(binding.editText.text.toString())
            }
            if (fieldType == FieldType.CCV) {

                // The CCV text is rebuilt without spaces before it is set and masked again.
                val cardArray = text.replace(" ", "").toCharArray()
                val cardList = LinkedList<Char>()

                for (ch in cardArray) {
                    cardList.add(ch)
                }
                val composed = cardList.joinToString("")

                binding.editText.setText(composed)

                /*
                set transformation unless paste is in progress
                 */
                if(!pasteInProgress) {
                    binding.editText.transformationMethod = MaskedPasswordTransformation(FieldType.CCV)
                    cursorPosition = composed.length
                }
            }

            if (fieldType == FieldType.VOUCHER) {
                formatVoucher(binding.editText.text.toString())
            }
            binding.clearImageButton.visibility = View.GONE
        }
        binding.underlineView.setBackgroundColor(focusColor)
    }

    /**
     * Returns Nothing, so it can sit on the right of ?: in the binding constructor and abort init
     * with the missing view's resource name.
     */
    private fun missingView(root: View, id: Int) : Nothing {
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    // The type values come from the TextBox styleable attribute
    private fun setTypeAndStyle(type: Int) {

        // 1 keeps NORMAL with a text keyboard, 2 is card number, 3 CCV, 4 expiry, 5 holder name
        // and 6 voucher; any other value leaves NORMAL and the layout's own settings.
        when (type) {

            1 -> setDayMonthMode(false)

            2 -> {

                fieldType = FieldType.CC_NUMBER

                binding.imagesLinearLayout.visibility = View.VISIBLE
                binding.infoImageButton.visibility = View.GONE
                binding.ccvImageView.visibility = View.GONE
                binding.editText.inputType = InputType.TYPE_CLASS_PHONE
                // 19 is 16 digits plus 3 separator spaces; setCardBrand lowers it to 18 for a
                // leading 3.
                setMaxEditTextLength(19)
                binding.titleTextView.text = resources.getText(R.string.credit_card_number)
                binding.editText.transformationMethod = null
            }


            3 -> {

                fieldType = FieldType.CCV
                binding.imagesLinearLayout.visibility = View.GONE
                binding.infoImageButton.visibility = View.GONE
                binding.ccvImageView.visibility = View.VISIBLE
                binding.editText.inputType = InputType.TYPE_CLASS_PHONE
                // Stays 4 until linkedValue narrows it to 3 for linked values starting with 4 or
                // 5.
                setMaxEditTextLength(4)
                binding.titleTextView.text = resources.getText(R.string.ccv)

            }


            4 -> {
                fieldType = FieldType.DAY_MONTH
                setDayMonthMode(true)
            }


            5 -> {
                fieldType = FieldType.CC_HOLDER_NAME
                binding.imagesLinearLayout.visibility = View.GONE
                binding.infoImageButton.visibility = View.VISIBLE
                binding.ccvImageView.visibility = View.GONE
                binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                binding.titleTextView.text = resources.getText(R.string.name_on_card)
            }


            6 -> {

                fieldType = FieldType.VOUCHER
                binding.infoImageButton.visibility = View.GONE
                binding.editText.inputType = InputType.TYPE_CLASS_PHONE
                // Vouchers get a hint instead of a title and keep the layout's default visibility
                // for the brand icons and CCV icon.
                binding.editText.setHint(R.string.textbox_hint_voucher);
                setMaxEditTextLength(19)
            }
        }
    }

    /**
     * The when is an expression over the enum, so a new FieldType fails to compile until it gets a
     * string here.
     */
    fun contentDescriptionFor(type: FieldType): String {

        val stringId= when (type) {
            FieldType.CC_NUMBER -> R.string.accessibility_edit_text_number
            FieldType.CCV -> R.string.accessibility_edit_text_ccv
            FieldType.DAY_MONTH -> R.string.accessibility_edit_text_expiry
            FieldType.NORMAL -> R.string.accessibility_edit_text_normal
            FieldType.CC_HOLDER_NAME -> R.string.accessibility_edit_text_name
            FieldType.VOUCHER -> R.string.accessibility_edit_text_voucher
        }

        return context.getString(stringId)
    }

    /**
     * Both modes hide all icons. With true the field gets a phone keypad, a 5-character limit (two
     * digits, slash, two digits) and a mask that always shows a slash at index 2; with false it
     * becomes a plain text field.
     */
    fun setDayMonthMode(dayMonthMode: Boolean) {

        binding.imagesLinearLayout.visibility = View.GONE
        binding.infoImageButton.visibility = View.GONE
        binding.ccvImageView.visibility = View.GONE
        binding.editText.inputType = InputType.TYPE_CLASS_TEXT
        if (dayMonthMode) {
            binding.editText.inputType = InputType.TYPE_CLASS_PHONE
            binding.titleTextView.text = resources.getText(R.string.mm_yy)
            binding.editText.transformationMethod = MaskedPasswordTransformation(FieldType.DAY_MONTH)
            setMaxEditTextLength(5)
        } else {
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    // First digit 3: Amex, 4: Visa, 5: Mastercard
    fun setCardBrand(brand: Int) {

        if (brand <= 0) {
            return
        }
        setCardIconsVisible(false)
        when (brand) {

            5 -> {
                binding.masterCreditCardIconImageView.visibility = View.VISIBLE
                binding.visaCreditCardIconImageView.visibility = View.GONE
                binding.amexCreditCardIconImageView.visibility= View.GONE
            }
            4 -> {
                binding.visaCreditCardIconImageView.visibility = View.VISIBLE
                binding.masterCreditCardIconImageView.visibility = View.GONE
                binding.amexCreditCardIconImageView.visibility= View.GONE
            }
            3 -> {
                binding.amexCreditCardIconImageView.visibility= View.VISIBLE
                binding.visaCreditCardIconImageView.visibility= View.GONE
                binding.masterCreditCardIconImageView.visibility= View.GONE
                setMaxEditTextLength(18)
                return
            }
            else -> {
                setCardIconsVisible(true)
            }
        }

        setMaxEditTextLength(19)
    }

    /**
     * Shows or hides all three brand icons together.
     */
    fun setCardIconsVisible(visible: Boolean) {
        binding.visaCreditCardIconImageView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.masterCreditCardIconImageView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.amexCreditCardIconImageView.visibility= if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * An empty hint hides the hint view but keeps the previously saved hintText.
     */
    private fun setHintText(hint: String) {

        if (hint.isEmpty()) {

            binding.hintTextView.visibility = View.GONE
        } else {

            hintText = hint
            showHint(hint)

        }
    }

    /**
     * Replaces the whole filter array, so any filter set earlier, such as the one from
     * linkedValue, is dropped.
     */
    private fun setMaxEditTextLength(size: Int) {
        val filter = arrayOfNulls<InputFilter>(1)
        filter[0] = InputFilter.LengthFilter(size)
        binding.editText.filters = filter
    }

    /**
     * Resets the colour as well, undoing the critical colour that errorText applies.
     */
    fun showHint(hint: String) {

        val colorDefault= ContextCompat.getColor(
            context, R.color.default_text_color
        )

        binding.hintTextView.visibility = View.VISIBLE
        binding.hintTextView.text = hint
        binding.hintTextView.setTextColor(colorDefault)
    }

    init {


        val view = LayoutInflater.from(mContext).inflate(R.layout.view_text_box_layout_pc, this, false);
        addView(view)

        // The binding is built by hand from the inflated layout. Its arguments are positional, so
        // their order must match the binding's constructor, and any missing id aborts init through
        // missingView.
        binding = view.let {
            ViewTextBoxLayoutPcBinding(it as ConstraintLayout,
                it.findViewById(R.id.amexCreditCardIconImageView) ?: missingView(view, R.id.amexCreditCardIconImageView),
                it.findViewById(R.id.ccvImageView) ?: missingView(view, R.id.ccvImageView),
                it.findViewById(R.id.clearImageButton) ?: missingView(view, R.id.clearImageButton),
                it.findViewById(R.id.editText) ?: missingView(view, R.id.editText),
                it.findViewById(R.id.errorImageIV) ?: missingView(view, R.id.errorImageIV),
                it.findViewById(R.id.hintTextView) ?: missingView(view, R.id.hintTextView),
                it.findViewById(R.id.imagesLinearLayout) ?: missingView(view, R.id.imagesLinearLayout),
                it.findViewById(R.id.infoImageButton) ?: missingView(view, R.id.infoImageButton),
                it.findViewById(R.id.masterCreditCardIconImageView) ?: missingView(view, R.id.masterCreditCardIconImageView),
                it.findViewById(R.id.titleTextView) ?: missingView(view, R.id.titleTextView),
                it.findViewById(R.id.underlineView) ?: missingView(view, R.id.underlineView),
                it.findViewById(R.id.visaCreditCardIconImageView) ?: missingView(view, R.id.visaCreditCardIconImageView))


        }
            val xmlValues = context.obtainStyledAttributes(attr, R.styleable.TextBox, 0, 0)

            // The type attribute defaults to 1 (plain text) and has to be read
            // before the content description below.
            setTypeAndStyle(xmlValues.getInteger(R.styleable.TextBox_type, 1))


            xmlValues.recycle()


        binding.editText.contentDescription=contentDescriptionFor(fieldType)

        // All callbacks of the inner edit text and the clear button come back to this view, and
        // they are attached only after fieldType is set.
        binding.editText.onFocusChangeListener= this
        binding.editText.pasteListeners.add(this)
        binding.editText.addTextChangedListener(this)
        binding.clearImageButton.setOnClickListener(this)
        // The animator moves the title 40 pixels up and scales it to 80% around its top-left
        // corner, so it shrinks toward the field's top edge.
        val translateY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40.toFloat())
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, .8f)
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, .8f)
        binding.titleTextView.pivotX = 0f
        binding.titleTextView.pivotY = 0f
        hintAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.titleTextView, translateY, scaleX, scaleY)
        hintAnimator?.interpolator = AccelerateDecelerateInterpolator()
    }

    /**
     * Null is ignored. A non-null view switches the keyboard action to Next and installs a
     * NextFocusActionListener, replacing any editor action listener set before.
     */
    var nextFocusView: View? = null
        set(value) {
            if (value != null) {
                binding.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.editText.nextFocusForwardId = value.id
                binding.editText.setOnEditorActionListener(NextFocusActionListener(value))
                field = value
            }
        }

    /**
     * Called with this TextBox when the inner edit text gains focus, after sensitive fields have
     * been wiped.
     */
    fun interface OnFocusListener {
        fun onFocused(editText: TextBox?)
    }

    /**
     * Receives the clicked CCV icon or info button.
     */
    fun interface OnActionClickListener {
        fun onAction(view: View?)
    }

    /**
     * Called at the start of every afterTextChanged, so a keystroke that inserts a separator fires
     * it twice.
     */
    fun interface OnTextChangedListener {
        fun onChanged()
    }

    enum class FieldType {
        NORMAL,
        CC_NUMBER,
        CCV,
        DAY_MONTH,
        CC_HOLDER_NAME,
        VOUCHER
    }

    /**
     * Only getTransformation is overridden; it wraps the text in a per-type masked view and leaves
     * the stored text unchanged.
     */
    class MaskedPasswordTransformation(val textType: FieldType) :
        PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        inner class MaskedCharSequence(val source: CharSequence) : CharSequence {

            override val length: Int
                get() = source.length

            /**
             * Card numbers show '*' at indexes 0 to 14, spaces at 4, 9 and 14, and the real
             * characters from 15 on, so a 19-character number shows its last 4 digits and an
             * 18-character one its last 3. CCV shows only '*', vouchers show digits with spaces
             * forced at 4, 9 and 14, and expiry shows '/' at index 2.
             */
            override fun get(index: Int): Char {

                var character = source[index]

                when (textType) {

                    FieldType.CC_NUMBER -> {
                        character= if (index != 4 && index != 9 && index != 14) {

                            if (index in 0..14)
                                '*'
                            else
                                source[index]
                        } else {
                            ' '
                        }

                    }

                    FieldType.CCV -> {
                        character= '*'
                    }
                    FieldType.VOUCHER -> {

                        character= if (index != 4 && index != 9 && index != 14) {
                            source[index]
                        } else {
                            ' '
                        }
                    }
                    FieldType.DAY_MONTH -> {

                        if (index == 2) {
                            character= '/'
                        }
                    }
                    else -> {}

                }

                return character
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence  {
                return source.subSequence(startIndex, endIndex)
            }
        }
    }
}
