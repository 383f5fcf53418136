/*
 * On click, dismisses whatever dialog the lambda returns then, and a null result does nothing.
 */
package app.features.addons2

import android.app.AlertDialog
import android.content.DialogInterface

class SelectionIncompatibleDismissListener(private val dialog: () -> AlertDialog?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog()?.dismiss()
    }
}
