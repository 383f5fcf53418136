/*
 * Editor-action listener that moves focus to the given view when the keyboard's Next action fires
 * and returns true to consume it; any other action returns false so default handling runs.
 */
package ca.mellevel.garnerel.mypcmobile.view

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class NextFocusActionListener(val nextView: View) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {

        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                nextView.requestFocus()
                true
            }
            else -> false
        }
    }

}
