package app.ui.sheet

import android.os.Bundle
import app.ui.sheet.title.TitleBar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the layout [layoutId]. [titleBar] is the sheet's title bar;
 * the sheets in this app have none (null).
 */
abstract class SheetFragment : BottomSheetDialogFragment() {

    abstract val layoutId: Int

    abstract val titleBar: TitleBar?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
