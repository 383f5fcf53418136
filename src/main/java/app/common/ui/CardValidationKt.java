/*
 * Checks whether a card number string passes the Luhn checksum and a first-digit length rule.
 * Non-digit characters are dropped first, so spaced or dashed numbers are accepted. The digits are
 * reversed, every second one is doubled, and the sum must be a multiple of ten. Then the first
 * digit decides the required length.
 */
package app.common.ui;

import app.util.StringUtils2;

import java.util.ArrayList;

public final class CardValidationKt {
    public static final boolean isValidCardNumber(String number) {
        String digits;
        if (number != null) {
            StringBuilder sb = new StringBuilder();
            int length = number.length();
            for (int i = 0; i < length; i++) {
                char charAt = number.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            digits = sb.toString();
        } else {
            digits = null;
        }
        // Null input, or input with no digits at all, is rejected before any checksum work.
        if ((digits == null || digits.length() == 0) != false) {
            return false;
        }
        // Filters for digits a second time; since digits already holds only digits, card ends up
        // equal to it.
        StringBuilder cardBuilder = new StringBuilder();
        int cardLength = digits.length();
        for (int i = 0; i < cardLength; i++) {
            char charAt = digits.charAt(i);
            if (Character.isDigit(charAt)) {
                cardBuilder.append(charAt);
            }
        }
        String card = cardBuilder.toString();
        if ((card.length() == 0) != false) {
            return false;
        }
        // Luhn checksum: every second digit is doubled (digit sum taken via % 9)
        ArrayList values = new ArrayList(card.length());
        for (int i = 0; i < card.length(); i++) {
            values.add(Integer.valueOf(Character.getNumericValue(card.charAt(i))));
        }
        Iterable<Number> sequence = kotlin.collections.CollectionsKt.reversed(values);
        ArrayList weighted = new ArrayList(StringUtils2.sizeOrDefault(sequence, 10));
        int index = 0;
        for (Number value : sequence) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int intValue = value.intValue();
            // Odd indexes of the reversed list are the second, fourth and later digits from the
            // right. For 0..8, (2d) % 9 equals the digit sum of 2d: 7 gives 14 % 9 = 5 = 1+4. A 9
            // is left as 9, which matches 18 giving 1+8.
            if (index % 2 == 1 && intValue < 9) {
                intValue = (intValue * 2) % 9;
            }
            weighted.add(Integer.valueOf(intValue));
            index = nextIndex;
        }
        // Example: 4111111111111111 reversed has seven doubled ones (14), eight plain ones (8) and
        // the doubled 4 (8), so the sum is 30 and the check passes.
        if (kotlin.collections.CollectionsKt.sumOfInt(weighted) % 10 != 0) {
            return false;
        }
        // A leading 3 needs exactly 15 digits, a leading 4 or 5 at least 16.
        char firstDigit = StringUtils2.firstChar(digits);
        // Any first digit other than 3, 4 or 5 fails here even with a valid checksum; the 16-digit
        // 4111 example above returns true.
        return (firstDigit != '3' ? firstDigit != '4' ? firstDigit != '5' || digits.length() < 16 : digits.length() < 16 : digits.length() != 15) != true;
    }
}
