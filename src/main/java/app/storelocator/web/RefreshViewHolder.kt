/*
 * Adapts a swipe-to-refresh web layout to the store locator view, showing or hiding its refresh
 * spinner on request. The model arrives afterwards through the Mapper setValue call.
 */
package app.storelocator.web

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.ui.binding.SwipeWebBinding

class RefreshViewHolder(val viewBinding: SwipeWebBinding) : BaseView(viewBinding.root), StoreLocatorView, Mapper<Any?> {

    lateinit var model: StoreLocatorViewModel
    lateinit var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener
    var scrollOffset = 0

    /**
     * Half the display height in pixels, for example 1920 becomes 960. The spinner's offset stays
     * 0 when the root view has no context.
     */
    init {
        val context = rootView.context
        if (context != null) {
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            scrollOffset = displayMetrics.heightPixels / 2
        }
    }

    override fun setValue(value: Any?) {
        // Unchecked cast: any value that is not a StoreLocatorViewModel, including null, throws
        // here.
        model = value as StoreLocatorViewModel
    }

    override fun startRefreshing() {
        // Start and end offsets are equal, so the indicator appears at that fixed pixel position
        // instead of sliding down to it.
        viewBinding.swiperefresh.setProgressViewOffset(true, scrollOffset, scrollOffset)
        viewBinding.swiperefresh.setRefreshing(true)
    }

    override fun navigateBack() {}

    override fun stopRefreshing() {
        viewBinding.swiperefresh.setRefreshing(false)
    }
}
