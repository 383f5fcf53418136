package app.core.ui.shimmer

import android.view.View
import android.view.ViewGroup

/** The root of a screen's loading placeholder and the views under it that shimmer. */
class ShimmerHolder(val rootView: View) {
    val collector = Collector()

    class Collector {
        /** Adds every view under [root] that has no children of its own. */
        fun collectViews(root: View, views: ArrayList<View>) {
            if (root is ViewGroup && root.childCount > 0) {
                for (i in 0 until root.childCount) collectViews(root.getChildAt(i), views)
            } else {
                views.add(root)
            }
        }
    }
}
