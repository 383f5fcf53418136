/*
 * Shows top-up amounts as a horizontal, single-row list and keeps the chosen amount centred.
 * displayTopUpOptions builds one ElmeLinAmountOption for each TopUpOption, and assigning that list
 * installs a new ElmeLinAmountAdapter. The view then scrolls the selected index to the middle.
 * Clicks come back through onItemClick, which notifies onElmeLinAmountListener and recentres the
 * list when the index changed. Centring needs itemWidth, so while it is 0 the work is handed to a
 * RecyclerCenteringListener on the view tree observer.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.selectamount.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption
import app.ui.utils.sendAccessibilityEventFocus
import app.elmelin.amount.ElmeLinAmountAdapter
import app.elmelin.amount.ElmeLinAmountAdapter.ElmeLinAmountOption
import app.elmelin.amount.RecyclerCenteringListener
import java.util.LinkedList

class ElmeLinAmountRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0),
    ElmeLinAmountAdapter.ItemClickListener {
    var elmeLinOptionsList = LinkedList<ElmeLinAmountOption>()
        set(value) {
            // Each assignment replaces the whole adapter with one built from the new list, and the
            // backing field is updated only afterwards.
            adapter = ElmeLinAmountAdapter(context, value, this)
            field = value
        }
    var selectedIndex = 0
    @JvmField var itemWidth = 0
    var onElmeLinAmountListener: OnAmountSelectedListener? = null

    interface OnAmountSelectedListener {
        fun onElmeLinAmountListener(view: View, option: TopUpOption)
    }

    init {
        layoutManager = LinearLayoutManager(
            context,
            HORIZONTAL,
            false
        )
    }

    override fun onItemClick(view: View, item: ElmeLinAmountOption, shouldSendFocus: Boolean) {
        if (onElmeLinAmountListener != null) {
            onElmeLinAmountListener!!.onElmeLinAmountListener(this, item.topUpOption)
        }
        // The listener is notified even when the same item is clicked again; the list scrolls only
        // when the position actually changed.
        if (selectedIndex != item.position) {
            selectedIndex = item.position
            scrollToPositionWhenLaidOut(selectedIndex)
        }
        if (shouldSendFocus) {
            view.sendAccessibilityEventFocus()
        }
    }

    fun centerItemAt(position: Int) {
        val layoutManager = layoutManager as LinearLayoutManager
        // offset that puts the item in the middle of the list
        val centerOffset = layoutManager.width / 2 - itemWidth / 2
        layoutManager.scrollToPositionWithOffset(position, centerOffset)
    }

    fun scrollToPositionWhenLaidOut(position: Int) {
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        if (itemWidth == 0) {
            val observer = viewTreeObserver
            observer.addOnGlobalLayoutListener(RecyclerCenteringListener(observer, this, position))
        } else {
            centerItemAt(position)
        }
    }

    fun displayTopUpOptions(
        options: Array<TopUpOption>,
        displayCheckbox: Boolean,
        option: Int
    ) {
        // Only the first option flagged selected counts. If none is flagged, the first item is the
        // default when a checkbox is shown; otherwise the index is -1 and no item is marked
        // selected.
        var selectedPos = if (displayCheckbox) 0 else -1
        for (x in options.indices) {
            if (options[x].selected) {
                selectedPos = x
                break
            }
        }
        selectedIndex = selectedPos
        val tmpList = LinkedList<ElmeLinAmountOption>()
        var position = 0
        for (topUpAmount in options) {
            tmpList.add(
                ElmeLinAmountOption(
                    position,
                    option,
                    selectedIndex == position,
                    topUpAmount
                )
            )
            position++
        }
        elmeLinOptionsList = tmpList
        scrollToPositionWhenLaidOut(selectedIndex)
        val adapter = adapter as ElmeLinAmountAdapter
    }
}
