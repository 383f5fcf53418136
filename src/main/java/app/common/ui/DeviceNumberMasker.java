/*
 * Regroups the digits of a phone-style number as (XXX) XXX-XXXX and leaves short input unchanged.
 */
package app.common.ui;

import java.util.regex.Pattern;

public final class DeviceNumberMasker {
    // Formats the digits of a number as (XXX) XXX-XXXX.
    public static final String mask(String number) {
        if (number.length() == 0) {
            return number;
        }
        Pattern pattern = Pattern.compile("[^0-9]+");
        String digits = pattern.matcher(number).replaceAll("");
        // Fewer than six digits return the original text with its punctuation; six or more are
        // regrouped.
        if (digits.length() < 6) {
            return number;
        }
        CharSequence areaCode = digits.subSequence(0, 3);
        CharSequence exchange = digits.subSequence(3, 6);
        // The last group takes every digit after the sixth, so it can have other than four:
        // "416-555-12" gives "(416) 555-12", and 14165551234 gives "(141) 655-51234".
        CharSequence lineNumber = digits.subSequence(6, digits.length());
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(areaCode);
        sb.append(") ");
        sb.append(exchange);
        sb.append('-');
        sb.append(lineNumber);
        return sb.toString();
    }
}
