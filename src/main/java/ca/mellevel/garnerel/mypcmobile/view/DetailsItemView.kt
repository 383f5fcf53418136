/*
 * Builds a labelled detail row as a custom ConstraintLayout. The constructor inflates a fixed
 * layout, wires its five child views into a binding object, and reads a title and a type integer
 * from the XML attributes. The type decides once, at construction, whether the image view or the
 * subtitle view is made visible. After that, callers fill the row through the setters, which write
 * straight to the bound views; only the icon id is also kept in a field so it can be read back.
 */
package ca.mellevel.garnerel.mypcmobile.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.nsi.login.StyleAttributes
import app.ui.common.core.databinding.ViewDetailsItemLayoutBinding
import ca.mellevel.garnerel.mypcmobile.R

class DetailsItemView(mContext: Context, private val attr: AttributeSet) : ConstraintLayout(mContext, attr) {

    /**
     * Assigned only in init, before any other method can run, so every method can rely on it.
     */
    private var binding: ViewDetailsItemLayoutBinding
    /**
     * Holds the last resource id passed to setItemCardIcon, or 0 until then, because an ImageView
     * offers no getter for the id it was given.
     */
    private var itemCardIcon: Int = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added explicitly, so the layout's own root
        // ConstraintLayout sits as a single child inside this view.
        val view = inflater.inflate(R.layout.view_details_item_layout, this, false)
        addView(view)
        //assign binding, every view of the layout is required
        val itemTitleTextView = view.findViewById<TextView>(R.id.itemTitleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemTitleTextView))
        val itemValueImageView = view.findViewById<ImageView>(R.id.itemValueImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemValueImageView))
        val itemValueSubtitleTextView = view.findViewById<TextView>(R.id.itemValueSubtitleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemValueSubtitleTextView))
        val itemValueTextView = view.findViewById<TextView>(R.id.itemValueTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemValueTextView))
        val middleGuideline = view.findViewById<Guideline>(R.id.middleGuideline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.middleGuideline))
        // Each lookup above throws a NullPointerException naming the missing id, so a layout
        // without any of the five views fails here rather than later in a setter.
        binding = ViewDetailsItemLayoutBinding(
            view as ConstraintLayout,
            itemTitleTextView,
            itemValueImageView,
            itemValueSubtitleTextView,
            itemValueTextView,
            middleGuideline
        )
        //obtain typedArray
        val typedArray = context.obtainStyledAttributes(attr, StyleAttributes.DetailsItemView)
        //set item title
        val title = typedArray.getString(1)
        // A missing title attribute gives null, which leaves the title TextView empty.
        binding.itemTitleTextView.text = title
        //get item type
        val type = typedArray.getInteger(0, 1)
        // The type defaults to 1 when unset, and only 2 and 4 change visibility, so 1 keeps
        // whatever visibility the layout declares.
        setTypeAndStyle(type)
        //recycle typedArray
        typedArray.recycle()
    }

    fun getAttr(): AttributeSet {
        return attr
    }

    private fun setTypeAndStyle(type: Int) {
        when(type) {
            2 -> binding.itemValueImageView.visibility = View.VISIBLE
            4 -> binding.itemValueSubtitleTextView.visibility = View.VISIBLE
        }
    }

    fun setItemCardIcon(icon: Int) {
        binding.itemValueImageView.setImageResource(icon)
        itemCardIcon = icon
    }

    fun getItemCardIcon(): Int {
        return itemCardIcon
    }

    fun setItemValue(itemValue: Spanned) {
        binding.itemValueTextView.text = itemValue
    }

    /**
     * Returns the subtitle text even while that view stays hidden because the type was not 4.
     */
    fun getItemValueSubtitle(): String {
        return binding.itemValueSubtitleTextView.text.toString()
    }

    fun setItemValueSubtitle(value: String) {
        binding.itemValueSubtitleTextView.text = value
    }
}
