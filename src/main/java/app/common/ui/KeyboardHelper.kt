/*
 * Asks the input method to show the soft keyboard shortly after the call, but only if an input is
 * accepting text at that moment.
 */
package app.common.ui

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.inputmethod.InputMethodManager

class KeyboardHelper(val context: Context) {
    // request keypad to be brought up after a short delay, if an input is accepting text.
    fun showKeyboard() {
        // Handler() uses the calling thread's looper, so this must be called on a looper thread.
        // The check runs 5 ms later, not at the call.
        Handler().postDelayed({
            val inputMethodManager: InputMethodManager? =
                when {
                    // From API 23 the typed lookup is used, which may return null; older versions
                    // cast the string-keyed lookup.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                        this.context.getSystemService(InputMethodManager::class.java)
                    else -> {
                        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    }
                }

            if (inputMethodManager != null && inputMethodManager.isAcceptingText) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }, 5)
    }
}
