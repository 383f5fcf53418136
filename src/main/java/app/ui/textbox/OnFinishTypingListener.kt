package app.ui.textbox

/**
 * Told by a text box when typing ends with an IME action (next or done), and when the clear
 * button empties the field.
 */
interface OnFinishTypingListener {
    fun onFinishTyping(typedText: String, actionId: Int)

    fun onTextCleared()
}
