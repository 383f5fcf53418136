package app.creditcard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Validation helpers for the credit card form fields.
 */
public final class CreditCardValidationKt {

    /**
     * Validates a card number.
     *
     * <p>Rules:
     * 1. After removing non-digit characters, it must start with 3 and have 15 digits, or start
     *    with 4 or 5 and have at least 16 digits.
     * 2. It must respect the Luhn algorithm.</p>
     */
    public static final boolean isValidCardNumber(String str) {
        // Spaces and other non-digits, such as the formatter mask's separators, are dropped before
        // any check.
        StringBuilder cardNumber = new StringBuilder();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    cardNumber.append(charAt);
                }
            }
            str = cardNumber.toString();
        }
        boolean isValid = false;
        // Null, empty or digit-free input is invalid.
        if (str != null && str.length() != 0) {
            int count = 0;
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt2 = str.charAt(i);
                if (Character.isDigit(charAt2)) {
                    stringBuilder2.append(charAt2);
                }
            }
            String string = stringBuilder2.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "filterTo(StringBuilder(), predicate).toString()");
            ArrayList<Integer> list = new ArrayList<>(string.length());
            for (int i = 0; i < string.length(); i++) {
                list.add(Integer.valueOf(Character.getNumericValue(string.charAt(i))));
            }
            Iterable digits = kotlin.collections.CollectionsKt.reversed(list);
            ArrayList<Integer> numbers = new ArrayList<>(app.util.StringUtils2.sizeOrDefault(digits, 10));
            for (Object t : digits) {
                int nextCount = count + 1;
                if (count < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int v2 = ((Number) t).intValue();
                // Digits at odd index in the CollectionsKt.reversed sequence are doubled and folded with % 9. For
                // example, 7 gives 14 % 9 = 5, the same as 1 + 4. 9 is skipped because doubling
                // gives 18, whose digit sum is 9 anyway.
                if (count % 2 == 1 && v2 < 9) {
                    v2 = (v2 * 2) % 9;
                }
                numbers.add(Integer.valueOf(v2));
                count = nextCount;
            }
            // The CollectionsKt.sumOfInt total must be a multiple of 10 before the prefix and length rule is
            // applied.
            if (kotlin.collections.CollectionsKt.sumOfInt(numbers) % 10 == 0) {
                switch (app.util.StringUtils2.firstChar(str)) {
                    case '3':
                        isValid = str.length() == 15;
                        break;
                    case '4':
                    case '5':
                        isValid = str.length() >= 16;
                        break;
                    default:
                        isValid = false;
                        break;
                }
            }
        }
        return isValid;
    }

    /**
     * A number starting with '3' needs a 4-character CCV. Anything else, including an empty
     * number, needs 3. An empty CCV always fails.
     */
    public static final boolean isValidCcvLength(String str, String str2) {
        if (str.length() == 0) {
            return false;
        }
        Character chR = null;
        if (str2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$this$firstOrNull");
        } else if (str2.length() != 0) {
            chR = Character.valueOf(str2.charAt(0));
        }
        return chR != null && chR.charValue() == '3' ? str.length() == 4 : str.length() == 3;
    }

    public static final boolean isValidExpiryDate(String expirationDate) {
        boolean z;
        boolean match = false;
        // Needs at least 5 characters and a '/' somewhere.
        if ((expirationDate == null ? true : expirationDate.length() == 0) || expirationDate.length() < 5) {
            return false;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expirationDate, "$this$contains");
        if (kotlin.text.StringsKt.indexOf(expirationDate, '/', 0, false) >= 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return false;
        }
        try {
            // The month is the first two characters and the year runs from index 3 on. "07/29"
            // gives month 7 and year 29.
            String stringMonth = expirationDate.substring(0, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringMonth, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            int month = Integer.parseInt(stringMonth);
            String stringYear = expirationDate.substring(3);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringYear, "(this as java.lang.String).substring(startIndex)");
            int year = Integer.parseInt(stringYear);
            // Calendar field 1 is YEAR; % 100 reduces it to two digits to compare with yy.
            if (year < Calendar.getInstance().get(1) % 100) {
                return false;
            }
            int currentYear = Calendar.getInstance().get(1) % 100;
            // Field 2 is MONTH counted from 0, hence the + 1 below. In March it returns 2, so
            // month 03 of this year passes and 02 fails.
            int currentMonth = Calendar.getInstance().get(2);
            boolean z2;
            if ((1 > month || 12 < month) || (year == currentYear && month < currentMonth + 1)) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (z2) {
                match = true;
            }
            return match;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Validates a cardholder name.
     *
     * <p>Rules:
     * 1. It can't be empty.
     * 2. It must be a String of &gt;= 5 characters.
     * 3. The String can only be composed of letters and spaces and dots, apostrophe U+2019, hyphens,
     *    and commas.</p>
     */
    public static final boolean isValidHolderName(String str) {
        // Same rule as validateHolderName in CreditCardFormPresenter.
        if (str.length() != 0 && str.length() >= 5) {
            Pattern pattern = Pattern.compile("^[\\p{L}\\s.\u2019\\-,]+$");
            return pattern.matcher(str).matches();
        }
        return false;
    }
}
