/*
 * Turns payment card data into display values: a masked card number, a drawable for the card type
 * and a localized card type name. All members are static. Masking uses a whitespace regex and a
 * length-to-prefix map built once in the static block. Both type lookups share the two-letter
 * codes AX, MC and VI, and fall back to a generic reverse-card icon or to the raw code.
 */
package app.common.ui;

import android.content.Context;

import app.util.StringUtils2;
import ca.mellevel.garnerel.mypcmobile.R;

import java.util.Map;

public final class CardFormatter {
    public static final CardFormatter INSTANCE = null;
    public static final kotlin.text.Regex whitespace = new kotlin.text.Regex("\\s+");
    /**
     * Prefix for each accepted character count; the masked result is this prefix followed by the
     * last four characters.
     */
    public static final Map<Integer, String> maskByLength;

    static {
        maskByLength = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(15, "**** ****** *"), new kotlin.Pair(16, "**** **** **** ")});
    }

    // Masks all but the last four digits of a 15- or 16-digit card number.
    public static final String maskCardNumber(String number) {
        // Only whitespace is removed, so "4111 1111 1111 1111" counts as 16; other characters such
        // as dashes stay and count toward the length.
        String replaced = whitespace.replace(number, "");
        int length = replaced.length();
        // Lengths outside 15..16 give an empty string rather than a partial mask.
        if (15 > length || 16 < length) {
            return "";
        }
        String format = maskByLength.get(replaced.length());
        // Example: 16 characters ending in 1234 give "**** **** **** 1234"; 15 ending in 1234 give
        // "**** ****** *1234".
        return format + StringUtils2.lastChars(replaced, 4);
    }

    public static final int cardTypeIcon(String type) {
        if (type != null) {
            // Each hash case is confirmed with equals, so a different string with the same hash
            // falls through to the default.
            switch (type.hashCode()) {
                case 2103:
                    if (type.equals("AX")) {
                        return R.drawable.icon_payment_card_amex;
                    }
                    break;
                case 2454:
                    if (type.equals("MC")) {
                        return R.drawable.icon_payment_card_master_card;
                    }
                    break;
                case 2739:
                    if (type.equals("VI")) {
                        return R.drawable.icon_payment_card_visa;
                    }
                    break;
            }
        }
        // Null, unknown codes and lowercase codes such as "vi" all end here.
        return R.drawable.icon_payment_card_reverse;
    }

    public static final String cardTypeName(Context context, String type) {
        if (type != null) {
            switch (type.hashCode()) {
                case 2103:
                    if (type.equals("AX")) {
                        return context.getString(R.string.amex_name);
                    }
                    break;
                case 2454:
                    if (type.equals("MC")) {
                        return context.getString(R.string.master_card_name);
                    }
                    break;
                case 2739:
                    if (type.equals("VI")) {
                        return context.getString(R.string.visa_name);
                    }
                    break;
            }
        }
        // Unknown codes are shown as given; null becomes an empty string.
        return type == null ? "" : type;
    }
}
