/*
 * Dismisses the dialog the lambda returns at click time, and a null result does nothing.
 */
package app.features.addons2

import android.app.AlertDialog
import android.content.DialogInterface

class IncompatibleDismissListener(private val dialog: () -> AlertDialog?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog()?.dismiss()
    }
}
