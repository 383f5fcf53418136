/*
 * Toolbar subclass that installs itself as an activity's action bar, blanks the title and subtitle
 * so the toolbar creates their TextViews, and then finds those views by their position among its
 * TextView children. Each view it finds gets a VisibilityTextWatcher and a starting visibility
 * based on whether its text is blank. A private field tracks title changes, and title changes made
 * from a resource also reset all-caps and notify the optional callback.
 */
package ca.evtara.nmf.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.SubMenu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ca.mellevel.garnerel.mypcmobile.R
import shared.ui.lib.core.view.VisibilityTextWatcher

class ShortHeaderTopbar(context: Context, attributeSet: AttributeSet?) :
    Toolbar(context, attributeSet) {

    var subMenu: SubMenu? = null
    var shortHeaderTopbarCallback: ShortHeaderTopbarCallback? = null
    private var title: CharSequence = ""
    var titleTextWatcher: TextWatcher? = null
    var subTextWatcher: TextWatcher? = null

    interface ShortHeaderTopbarCallback {
        fun onTitleChanged()
    }

    init {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
    }

    /**
     * Extension of [AppCompatActivity.setSupportActionBar] to clean the app bar & subtitle by the default values
     *
     * @param activity : The activity owner of the toolbar
     */
    fun setSupportActionBar(activity: AppCompatActivity) {
        activity.delegate.setSupportActionBar(this)
        // A single space is non-empty text, so the toolbar creates and adds the title view and
        // then the subtitle view, which lets getNthTextView(0) and getNthTextView(1) find them in
        // that order.
        setTitle(" ")
        activity.supportActionBar!!.title = " "
        subtitle = " "
        activity.supportActionBar!!.subtitle = " "
        val titleTextView = getNthTextView(0)
        if (titleTextView != null)
            titleTextView.isAllCaps = false
        titleTextView?.addTextChangedListener(
            VisibilityTextWatcher(
                this,
                titleTextWatcher,
                titleTextView
            )
        )
        // At this point the title is only a space, so trimming leaves it empty and the view starts
        // out GONE; the subtitle below is handled the same way.
        setViewVisibilityWrtText(titleTextView)
        val subtitleTextView = getNthTextView(1)
        subtitleTextView?.addTextChangedListener(
            VisibilityTextWatcher(
                this,
                subTextWatcher,
                subtitleTextView
            )
        )
        setViewVisibilityWrtText(subtitleTextView)
        // The stored title is written back to the action bar only when it contains non-whitespace
        // characters.
        if (!title.isBlank())
            activity.supportActionBar!!.title = title
    }

    /**
     * A null view is ignored; text that is empty after trimming hides the view, and any other text
     * shows it.
     */
    private fun setViewVisibilityWrtText(textView: TextView?) {
        if (textView != null) {
            textView.visibility = if (textView.text.toString().trim().isEmpty())
                View.GONE else View.VISIBLE
        }
    }

    override fun setTitle(resId: Int) {
        // Toolbar resolves the resource and calls the CharSequence overload, so the stored title
        // field is updated through that path as well.
        super.setTitle(resId)
        val titleTextView = getNthTextView(0)
        if (titleTextView != null)
            titleTextView.isAllCaps = false
        shortHeaderTopbarCallback?.onTitleChanged()
    }

    override fun setTitle(title: CharSequence?) {
        val titleText = title?.toString()
        // A null title leaves the stored value untouched but is still passed on to the toolbar.
        titleText?.let {
            this.title = it
        }
        super.setTitle(titleText)
    }

    /**
     * Set Typeface to all TextView children (title, subtitle).
     *
     * @param typeface Typeface to set to children.
     */
    fun setTypeface(typeface: Typeface) {
        // Only direct children are checked, so TextViews nested inside other child views keep
        // their typeface.
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is TextView) {
                child.typeface = typeface
            }
        }
    }

    /**
     * Counts TextView children in child order and skips other views; index 1 returns the second
     * TextView found, and null comes back when there are fewer than index + 1.
     */
    fun getNthTextView(index: Int): TextView? {
        var nth = 0 // Number of TextViews found so far
        for (childIndex in 0 until childCount) {
            val view = getChildAt(childIndex) // Get child
            if (view is TextView) {
                nth++
                if (index == nth - 1) { // Check number
                    return view
                }
            }
        }
        return null
    }
}
