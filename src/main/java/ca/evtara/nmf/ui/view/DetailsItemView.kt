/*
 * Custom ConstraintLayout that inflates a title/value row into itself, reads a title and a style
 * from XML attributes, and reveals an optional image or subtitle view according to that style. The
 * setters for the value and the subtitle rebuild the accessibility content description from the
 * title, value and subtitle text, so the order of those calls decides what ends up announced.
 */
package ca.evtara.nmf.ui.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.mellevel.garnerel.mypcmobile.R

class DetailsItemView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    /**
     * With attachToRoot set to true, inflate returns the root passed in, so this reference is this
     * view itself and the content description set later lands on it.
     */
    private val layoutView =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_details_item_layout,
            this,
            true
        )
    /**
     * Keeps the last drawable resource id given to setItemCardIcon because the ImageView does not
     * report it back; it stays 0 until an icon is set.
     */
    private var itemCardIcon: Int = 0

    enum class ViewStyle {
        NORMAL, WITH_IMAGE, WITH_DESCRIPTION, WITH_SUBTITLE;

        companion object
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.DetailsItemView, 0, 0
        )

        try {
            // Index 1 of the styleable array holds the title and index 0 holds the style.
            val title = attributes.getText(1)
            layoutView.findViewById<TextView>(R.id.itemTitleTextView).text = title

            // The style attribute is 1-based
            val style = attributes.getInteger(0, 1)
            // The default of 1 picks NORMAL, and a value of 3 picks values()[2], which is
            // WITH_DESCRIPTION; values outside 1 to 4 index past the array and throw.
            setTypeAndStyle(ViewStyle.values()[style - 1])
        } finally {
            attributes.recycle()
        }
    }

    /**
     * NORMAL and WITH_DESCRIPTION leave the inflated layout unchanged, and only the other two
     * styles reveal an extra view.
     */
    private fun setTypeAndStyle(type: ViewStyle) {
        if (type == ViewStyle.WITH_IMAGE) {
            findViewById<ImageView>(R.id.itemValueImageView).visibility = View.VISIBLE

            val params =
                findViewById<TextView>(R.id.itemValueTextView).layoutParams as LayoutParams
            params.width = LayoutParams.WRAP_CONTENT

            // Assigning the params back makes the width change take effect on the next layout
            // pass.
            findViewById<TextView>(R.id.itemValueTextView).layoutParams = params;
        } else if (type == ViewStyle.WITH_SUBTITLE) {
            findViewById<TextView>(R.id.itemValueSubtitleTextView).visibility =
                View.VISIBLE
        }
    }

    /**
     * Builds "title, separator, value" and returns it as a mutable builder so that
     * setItemValueSubtitle can append more text before converting it.
     */
    private fun getContentDescriptionBuilder(): StringBuilder {
        val builder = StringBuilder().apply {
            append(layoutView.findViewById<TextView>(R.id.itemTitleTextView).text)
            append(context.getString(R.string.accessibility_separator))
            append(layoutView.findViewById<TextView>(R.id.itemValueTextView).text)
        }
        return builder
    }

    fun setItemValue(itemValue: Spanned) {
        layoutView.findViewById<TextView>(R.id.itemValueTextView).text = itemValue
        val description =
            getContentDescriptionBuilder().toString()
        // This replaces any earlier description, so calling it after setItemValueSubtitle drops
        // the subtitle from what is announced.
        setLayoutContentDescription(description)
    }

    fun setItemValueSubtitle(value: String) {
        layoutView.findViewById<TextView>(R.id.itemValueSubtitleTextView).text = value
        val description =
            getContentDescriptionBuilder().append(context.getString(R.string.accessibility_separator))
                .append(value).toString()
        setLayoutContentDescription(description)
    }

    fun setItemCardIcon(drawable: Int) {
        layoutView.findViewById<ImageView>(R.id.itemValueImageView)
            .setImageResource(drawable)
        itemCardIcon = drawable
    }

    fun getItemCardIcon(): Int {
        return itemCardIcon
    }

    fun getItemValueSubtitle(): String {
        return layoutView.findViewById<TextView>(R.id.itemValueSubtitleTextView).text.toString()
    }

    fun setLayoutContentDescription(contentDescription: String) {
        layoutView.contentDescription = contentDescription;
    }
}
