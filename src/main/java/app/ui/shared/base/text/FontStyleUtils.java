package app.ui.shared.base.text;

import android.content.Context;
import android.text.Html;

/**
 * Text for the screen reader from a shown value that may carry HTML styling (bold amount, small
 * unit...): the styling is applied and only the plain words are kept.
 */
public final class FontStyleUtils {
    private FontStyleUtils() {
    }

    public static String applyFontStyle(Context context, String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
