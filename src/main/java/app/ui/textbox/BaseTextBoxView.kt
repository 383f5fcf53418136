/*
 * Builds a labelled text field by inflating view_text_box_layout into this ConstraintLayout. It
 * adds a title that slides up and shrinks while the field is focused or filled, a clear button,
 * and a line under the field that shows either a hint or an error. At construction, styled
 * attributes set the title, an initial error, the hint and a length limit. Focus changes and
 * editor actions on the inner edit text are sent back to this class, which restyles itself and
 * then notifies the optional listeners. Subclasses supply bindViews and errorMsg, and can hook
 * setErrorState.
 */
package app.ui.textbox

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ca.evtara.nmf.ui.textbox.CopyPasteEditTextView
import ca.mellevel.garnerel.mypcmobile.R

import app.http.task.ClickTracer

import android.widget.ImageView

abstract class BaseTextBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
): ConstraintLayout(
    context, attrs, defStyle
),
    TextBoxApi,
    CopyPasteEditTextView.PasteListener,
    View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Assigned in init from ViewGroup.inflate, which returns the root passed in, here this view.
     * The setters of maxTextLength, hintText and title read it, so they only work once init has
     * passed that assignment.
     */
    lateinit var layoutView: View
    var onFinishTypingListener: OnFinishTypingListener? = null
    var focusListener: FocusChangeListener? = null
    private var titleAnimator: ObjectAnimator? = null

    /**
     * The setter replaces every filter on the edit text with one LengthFilter. A value of 0 set
     * this way accepts no characters. The default of 0 installs no filter at all.
     */
    open var maxTextLength: Int = 0
        set(value) {
            layoutView.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(value))
            field = value
        }

    /**
     * A null view is ignored and the previous value is kept. A non-null view replaces the
     * editor-action listener installed in init, so onFinishTypingListener is no longer called for
     * NEXT or DONE.
     */
    var nextFocusableView: View? = null
        set(view) {
            if (view != null) {
                layoutView.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                layoutView.editText.nextFocusForwardId = view.id
                layoutView.editText.setOnEditorActionListener { _, actionId, _ ->
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        view.requestFocus()
                        handled = true
                    }
                    handled
                }
                field = view
            }
        }

    /**
     * Matches every run of non-digits, so onTextPasted keeps only digits; for example, "(555)
     * 123-4567" becomes "5551234567".
     */
    val regex = "[^0-9]+".toRegex()

    /**
     * An empty value only hides the hint view and leaves the stored text unchanged, so a later
     * resetToDefault can show the old hint again.
     */
    open var hintText:String = ""
        set(value) {
            if(value.isEmpty()) {
                layoutView.findViewById<TextView>(R.id.hintTextView).visibility = View.GONE
            } else {
                field = value
                showHint(field)
            }
        }

    var title: String
        get() = layoutView.findViewById<TextView>(R.id.titleTextView).text.toString()
        set(value) {
            layoutView.findViewById<TextView>(R.id.titleTextView).text = value
        }

    /**
     * Read once, when the object is built, from the contentDescription that the View constructor
     * took from the attributes. Later changes to contentDescription do not update it.
     */
    open var descriptionText = contentDescription?.toString() ?: ""

    init {
        val inflater = ViewGroup.inflate(context, R.layout.view_text_box_layout, this)
        val density = resources.configuration.densityDpi
        // Converts 15 dp to pixels; at 480 dpi this is 480 * 15 / 160 = 45 px.
        val offsetFloat = (density * 15) / 160.0f
        // The title slides up and shrinks while the field is focused or filled
        val slide = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -offsetFloat)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f)
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f)
        // Pivoting at the top-left keeps the title's left edge in place while it scales down to
        // 0.8.
        titleTextView.pivotX = 0.0f
        titleTextView.pivotY = 0.0f

        // start() animates from the current values to the raised, shrunken pose, and reverse()
        // brings the title back down.
        val animation = ObjectAnimator.ofPropertyValuesHolder(titleTextView, slide, scaleX, scaleY).apply {
            interpolator = AccelerateDecelerateInterpolator()
        }
        titleAnimator = animation
        inflater.findViewById<ImageButton>(R.id.clearImageButton).setOnClickListener(this)
        inflater.findViewById<CopyPasteEditTextView>(R.id.editText).inputType = InputType.TYPE_CLASS_TEXT
        layoutView = inflater

        // Runs after layoutView is set and before listeners or attributes are applied, so subclass
        // views exist when the setters below fire.
        bindViews()

        layoutView.editText.onFocusChangeListener = this
        layoutView.editText.setCopyPasteListener(this)
        // NEXT and DONE pass the current text to onFinishTypingListener and consume the action;
        // any other action is left to the system.
        layoutView.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    onFinishTypingListener?.onFinishTyping(layoutView.editText.text.toString(), actionId)
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Reads the attributes by position in the styleable array. A missing string leaves its
        // property untouched. maxTextLength is set only when the attribute is present. recycle
        // runs even if a setter throws.
        this.context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTextBoxView,
            0, 0
        ).apply {
            try {
                getString(5)?.let { title = it }
                // Goes through the private error setter, so a box declared with an error starts
                // out showing it.
                getString(0)?.let { error = it }
                getString(3)?.let { hintText = it }
                if (hasValue(2)) {
                    maxTextLength = this.getInteger(2, 0)
                }
            } finally {
                recycle()
            }
        }

        layoutView.editText.contentDescription = descriptionText
        if (isAccessibilityEnabled()) {
            layoutView.editText.hint = descriptionText
        }
    }

    open fun getContent(): String {
        return layoutView.editText.text.toString()
    }

    /**
     * Hides the clear button, which onFocusChange shows again on the next focus gain. Non-empty
     * content raises the title. Empty content does not lower it.
     */
    open fun setContent(content: String) {
        layoutView.editText.setText(content)
        clearImageButton.visibility = View.GONE
        if (content.isNotEmpty()) {
            titleAnimator?.start()
        }
    }

    /**
     * Overrides the pasted text with its digits only, replacing the whole field rather than
     * inserting at the cursor.
     */
    override fun onTextPasted(pasted: String) {
        setContent(pasted.replace(regex, ""))
    }

    abstract var errorMsg: String

    /** Looks up the subclass's own views in layoutView; runs once, right after inflation. */
    abstract fun bindViews()

    fun getLayoutViewEditText(): EditText {
        return layoutView.editText
    }

    /**
     * Hook with no behavior here. showError calls it with true and resetToDefault with false.
     */
    open fun setErrorState(isError: Boolean) {}

    /**
     * The trace is always ended, even if clearing throws. Only the clear button is handled: the
     * text is emptied, the button hidden, the listener told, and the styles reset. The title is
     * not lowered here.
     */
    override fun onClick(view: View?) {
        ClickTracer.startTrace(ClickTracer.Click.Clicked, view)
        try {
            if (view != null) {
                if(view.id == R.id.clearImageButton) {
                    editText.text?.clear()
                    view.visibility = View.GONE
                    onFinishTypingListener?.onTextCleared()
                    resetToDefault()
                }
            }
        } finally {
            ClickTracer.endTrace(ClickTracer.Click.Clicked)
        }
    }

    /**
     * On focus gain, any error is cleared first. Then either the title rises (empty field) or the
     * clear button appears (filled field, title already up). On focus loss, an empty field lowers
     * the title. The underline color is set after resetToDefault so it overrides that method's
     * accent color.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        var color: Int = ContextCompat.getColor(context, R.color.divider)
        if (hasFocus) {
            color = ContextCompat.getColor(context, R.color.colorAccent)
            resetToDefault()
            if(editText?.text.isNullOrEmpty()) {
                titleAnimator?.start()
            } else {
                clearImageButton?.visibility = View.VISIBLE
            }
        } else {
            if(editText?.text.isNullOrEmpty()) {
                titleAnimator?.reverse()
            }
            clearImageButton?.visibility = View.GONE
        }
        underlineView?.setBackgroundColor(color)

        focusListener?.onFocusChanged(this, hasFocus)
    }

    /**
     * The getter returns the title text, not the error text. Writing the property shows the error.
     */
    private var error: String
        get() = layoutView.findViewById<TextView>(R.id.titleTextView).text.toString()
        set(value) {
            showError(value)
        }

    fun isAccessibilityEnabled(): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.isEnabled
    }

    /**
     * The error text replaces the hint in hintTextView until resetToDefault runs. With
     * accessibility on, the hint becomes the description followed by the error, e.g. "Card number
     * Required".
     */
    open fun showError(errorText: String) {
        setErrorState(true)
        val errorColor = ContextCompat.getColor(context, R.color.critical_color)
        layoutView.titleTextView.setTextColor(errorColor)
        layoutView.underlineView.setBackgroundColor(errorColor)
        layoutView.errorImageIV.visibility = View.VISIBLE
        layoutView.hintTextView.visibility = View.VISIBLE
        layoutView.hintTextView.setTextColor(errorColor)
        layoutView.hintTextView.text = errorText
        if (isAccessibilityEnabled()) {
            layoutView.editText.hint = "$descriptionText $errorText"
        }
    }

    /**
     * Shows the given text without storing it in hintText.
     */
    fun showHint(hintText: String) {
        val defaultColor = ContextCompat.getColor(context, R.color.default_text_color)
        layoutView.hintTextView.visibility = View.VISIBLE
        layoutView.hintTextView.text = hintText
        layoutView.hintTextView.setTextColor(defaultColor)
    }

    /**
     * Always sets the underline to the accent color. onFocusChange overrides this on focus gain.
     */
    open fun resetToDefault() {
        setErrorState(false)
        val defaultColor = ContextCompat.getColor(context, R.color.default_text_color)
        if (hintText.isNotEmpty()) {
            showHint(hintText)
        } else {
            layoutView.hintTextView.visibility = View.GONE
        }
        layoutView.titleTextView.setTextColor(defaultColor)
        layoutView.errorImageIV.visibility = View.GONE
        val colorAccent = ContextCompat.getColor(context, R.color.colorAccent)
        layoutView.underlineView.setBackgroundColor(colorAccent)
        layoutView.editText.contentDescription = descriptionText
        if(isAccessibilityEnabled()) {
            layoutView.editText.hint = descriptionText
        }
    }

    fun setPasted(isPasted: Boolean) {}

    fun setEditTextImportantForAccessibility(mode: Int) {
        editText.importantForAccessibility = mode
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. It receives this text box, not the
     * inner edit text.
     */
    fun interface FocusChangeListener {
        fun onFocusChanged(view: View?, isFocused: Boolean)
    }
}

// The views of view_text_box_layout, looked up by id on the inflated text box.
private val View.editText: CopyPasteEditTextView get() = findViewById(R.id.editText)
private val View.titleTextView: TextView get() = findViewById(R.id.titleTextView)
private val View.hintTextView: TextView get() = findViewById(R.id.hintTextView)
/**
 * Each access runs findViewById again. Nothing is cached between calls.
 */
private val View.clearImageButton: ImageButton get() = findViewById(R.id.clearImageButton)
private val View.errorImageIV: ImageView get() = findViewById(R.id.errorImageIV)
private val View.underlineView: View get() = findViewById(R.id.underlineView)
