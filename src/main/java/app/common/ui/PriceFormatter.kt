/*
 * Builds display strings for prices and bold detail values from string resources, and turns
 * resource HTML into Spanned text through toSpanned.
 */
package app.common.ui

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.ui.utils.formatFloatAmount as toAmount
import ca.mellevel.garnerel.mypcmobile.R
import java.util.Locale

object PriceFormatter {

    /**
     * Picks a format by comparing validity against known codes, ignoring case. For example, "WEEK"
     * selects the weekly format, while null, empty, "none" or any unknown code fall back to the
     * plain price format.
     */
    fun formatPrice(context: Context, price: Float, validity: String?): String {
        val priceFormatId = when {
            validity.isNullOrEmpty() || validity.lowercase(Locale.getDefault()) == "None".lowercase(Locale.getDefault()) ->
                R.string.price_format
            validity.lowercase(Locale.getDefault()) == "OneTime".lowercase(Locale.getDefault()) ->
                R.string.price_format_one_time
            validity.lowercase(Locale.getDefault()) == "Day".lowercase(Locale.getDefault()) ->
                R.string.price_format_day
            validity.lowercase(Locale.getDefault()) == "Week".lowercase(Locale.getDefault()) ->
                R.string.price_format_week
            validity.lowercase(Locale.getDefault()) == "Mo".lowercase(Locale.getDefault()) ->
                R.string.price_format_month
            validity.lowercase(Locale.getDefault()) == "Qr".lowercase(Locale.getDefault()) ->
                R.string.price_format_quarter
            validity.lowercase(Locale.getDefault()) == "Yr".lowercase(Locale.getDefault()) ->
                R.string.price_format_year
            else -> R.string.price_format
        }

        // The amount goes through formatFloatAmount, imported as toAmount, before it fills the
        // chosen format.
        return context.getString(priceFormatId, price.toAmount())
    }

    /**
     * Converts an HTML string into a Spanned.
     */
    fun toSpanned(source: String): Spanned {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Formats the amount as bold.
     */
    fun formatBoldAmount(context: Context, value : Float): Spanned {
        // The raw float is passed to the resource format, not the toAmount form that formatPrice
        // uses.
        return toSpanned(context.getString(R.string.details_item_value_bold_amount, value))
    }

    /**
     * Formats the text as bold.
     * @param value The text to format.
     */
    fun formatBoldText(context: Context, value: String?) : Spanned {
        return toSpanned(context.getString(R.string.details_item_value_bold, value) ?: "")
    }

}
