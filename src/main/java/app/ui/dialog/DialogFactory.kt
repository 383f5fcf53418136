/*
 * Builds an AlertDialog in the app's dialog style from text and click listeners, and shows it
 * straight away. The negative and neutral buttons appear only when their text is given.
 * createSingleActionDialog is the one-button case, routed through createDialog.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import ca.mellevel.garnerel.mypcmobile.R

/** Builds and shows the app's alert dialogs; callers keep the returned dialog to dismiss it. */
class DialogFactory {

    fun createDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        onPositiveAction: DialogInterface.OnClickListener?,
        negativeText: String? = null,
        onNegativeAction: DialogInterface.OnClickListener? = null,
        neutralText: String? = null,
        onNeutralAction: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText, onPositiveAction)
        // A null text leaves the button out, even when a listener is passed for it.
        if (negativeText != null) builder.setNegativeButton(negativeText, onNegativeAction)
        if (neutralText != null) builder.setNeutralButton(neutralText, onNeutralAction)
        // show() both creates and displays the dialog, so the returned dialog is already on
        // screen.
        return builder.show()
    }

    fun createSingleActionDialog(
        context: Context,
        title: String,
        message: String,
        buttonText: String,
        onAction: DialogInterface.OnClickListener
    ): AlertDialog = createDialog(context, title, message, buttonText, onAction, cancelable = false)
}
