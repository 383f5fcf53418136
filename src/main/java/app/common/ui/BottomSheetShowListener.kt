/*
 * When shown, opens a bottom sheet dialog fully expanded and stops it from being hidden or
 * collapsed, so it acts as a full-height sheet.
 */
package app.common.ui

import android.content.Context
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import ca.mellevel.garnerel.mypcmobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {

        // The sheet container is looked up only once the dialog is shown; if it is absent, nothing
        // changes.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {

            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isHideable = false
            // With isHideable false and skipCollapsed true, dragging down from expanded cannot
            // settle the sheet in the collapsed or hidden state.
            bottomSheetBehavior.skipCollapsed = true

            // peek height is the full screen height
            val windowManager: WindowManager =
                    dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            bottomSheetBehavior.peekHeight = displayMetrics.heightPixels

        }
    }
}
