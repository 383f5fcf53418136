/*
 * Checks card-number and expiry validation. The card numbers are fixed, while the expiry dates are
 * built from the current month so the cases hold on any day the test runs.
 */
package app.creditcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class CreditCardValidationTest {

    @Test
    public void cardRulesCheckLuhnSumTypeLengthAndExpiry() {
        assertTrue(CreditCardValidationKt.isValidCardNumber("4111 1111 1111 1111"));
        assertTrue(CreditCardValidationKt.isValidCardNumber("378282246310005"));
        // Luhn sum broken by the last digit
        assertFalse(CreditCardValidationKt.isValidCardNumber("4111111111111112"));
        // Luhn sum holds, but a leading 6 is no accepted card type
        assertFalse(CreditCardValidationKt.isValidCardNumber("6011111111111117"));
        // A leading 3 needs exactly 15 digits
        assertFalse(CreditCardValidationKt.isValidCardNumber("3782822463100005"));

        Calendar now = Calendar.getInstance();
        // The expiry text is MM/YY. Calendar months count from 0, hence the +1, and the year keeps
        // only its last two digits. So this month counts as valid, the same month a year earlier
        // as expired, and month 13 as invalid.
        int year = now.get(Calendar.YEAR) % 100;
        int month = now.get(Calendar.MONTH) + 1;
        assertTrue(CreditCardValidationKt.isValidExpiryDate(String.format("%02d/%02d", month, year)));
        assertFalse(CreditCardValidationKt.isValidExpiryDate(String.format("%02d/%02d", month, year - 1)));
        assertFalse(CreditCardValidationKt.isValidExpiryDate(String.format("13/%02d", year + 1)));
    }
}
