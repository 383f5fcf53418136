/*
 * Builds a bottom sheet from a shared frame layout with subclass-chosen content inserted into its
 * contentFrameLayout. onCreateView inflates both layouts, stores the dialog and root, then passes
 * the content view to an optional listener; onStart later runs the onSheetShown hook.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ca.mellevel.garnerel.mypcmobile.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetBase : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sheetDialog: BottomSheetDialog

    lateinit var rootView: View

    abstract val layoutId: Int

    abstract val contentLayoutId: Int

    /**
     * When null, no callback is made.
     */
    abstract val contentListener: ContentListener?

    open fun onSheetShown() {}

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the dialog is already showing.
        onSheetShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(layoutId, container, false)
        val contentView = inflater.inflate(contentLayoutId, container, false)
        sheetDialog = dialog as BottomSheetDialog
        // The content layout is placed inside the shared sheet frame
        rootView.findViewById<FrameLayout>(R.id.contentFrameLayout).addView(contentView)
        // Called after attachment, so the view already has its frame as parent.
        contentListener?.onContentViewCreated(contentView)
        return rootView
    }

    interface ContentListener {
        fun onContentViewCreated(view: View)
    }

}
