package app.ui.sheet

import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import ca.mellevel.garnerel.mypcmobile.R

/**
 * Drives the common parts of a sheet layout: its title (R.id.titleTextView), its update and cancel
 * buttons (R.id.updateButton, R.id.cancelButton), whose taps go to [listener], and its height.
 */
class SheetViewHelper(val sheetRoot: View) {

    var listener: SheetView? = null
        set(value) {
            field = value
            sheetRoot.findViewById<View>(R.id.updateButton)?.setOnClickListener { field?.onFormShown() }
            sheetRoot.findViewById<View>(R.id.cancelButton)?.setOnClickListener { field?.onCancelClicked() }
        }

    fun setTitle(@StringRes titleRes: Int) {
        sheetRoot.findViewById<TextView>(R.id.titleTextView)?.setText(titleRes)
    }

    /**
     * Stretches the sheet to the screen's height less the given top space, so it opens expanded.
     */
    fun expandHeightOf(@DimenRes topSpaceRes: Int) {
        val resources = sheetRoot.resources
        sheetRoot.minimumHeight = resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(topSpaceRes)
    }
}
