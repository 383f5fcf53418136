package shared.ui.lib.core.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Watches a toolbar's title or subtitle TextView: the view is GONE while its text is blank and
 * VISIBLE otherwise, and the toolbar is laid out again. Every event is also handed on to [watcher].
 */
class VisibilityTextWatcher(
    private val toolbar: Toolbar,
    private val watcher: TextWatcher?,
    private val textView: TextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        watcher?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        watcher?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        textView.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
        toolbar.requestLayout()
        watcher?.afterTextChanged(s)
    }
}
