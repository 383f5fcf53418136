/*
 * Reads font-weight and shimmer settings from a view's tags. One shared instance comes from
 * getInstance, and its context must be assigned before a FONT lookup on a view with a plain tag,
 * since the comparison strings come from its resources; reading the lateinit context earlier
 * throws.
 */
package font.style

import android.content.Context
import android.view.View
import ca.mellevel.garnerel.mypcmobile.R

class TextStyleResolver {

    enum class TagType {
        FONT, SHIMMER
    }

    fun resolveStyle(view: View, tagType: TagType): String {
        return when (tagType) {
            TagType.FONT -> {
                var fontState: Any? = ""

                // A null plain tag falls back to the R.id.fontType tag; otherwise the
                // comma-separated parts are compared with the light, regular, semibold and bold
                // strings, the last matching part wins and no match gives "".
                val viewTag = view.tag
                if (viewTag == null) {
                    fontState = view.getTag(R.id.fontType)
                } else {
                    val fontStyle = (viewTag as String).split(",").map { it.trim() }
                    for (state in fontStyle) {
                        when (state) {
                            context.resources?.getString(R.string.light) -> fontState = context.resources?.getString(R.string.light) as String
                            context.resources?.getString(R.string.regular) -> fontState = context.resources?.getString(R.string.regular) as String
                            context.resources?.getString(R.string.semibold) -> fontState = context.resources?.getString(R.string.semibold) as String
                            context.resources?.getString(R.string.bold) -> fontState = context.resources?.getString(R.string.bold) as String
                        }
                    }
                }
                fontState as String
            }
            TagType.SHIMMER -> {
                var viewTag = view.tag
                // A string tag is returned whole unless one part is exactly "shimmer_off", e.g.
                // "bold, shimmer_off" gives "shimmer_off"; otherwise the R.id.shimmerState tag is
                // used, and anything but a String becomes "".
                if (viewTag is String) {
                    val shimmerState = viewTag.split(",").map { it.trim() }
                    if (shimmerState.contains("shimmer_off")) {
                        viewTag = "shimmer_off"
                    }
                } else {
                    viewTag = view.getTag(R.id.shimmerState)
                }
                viewTag as? String ?: ""
            }
        }
    }

    lateinit var context: Context

    companion object {
        @JvmStatic
        fun getInstance(): TextStyleResolver {
            return lazyInstance.value
        }

        /**
         * lazy creates the instance on the first getInstance call and, by default, synchronizes
         * that creation.
         */
        private val lazyInstance = lazy {
            TextStyleResolver()
        }
    }
}
