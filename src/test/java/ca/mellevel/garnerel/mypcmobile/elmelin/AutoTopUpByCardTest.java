/*
 * Drives a signed-in app through enrolling account BAN in monthly top-ups by card, checking both
 * the screens and what the back end records. The test taps its way from the main screen's banner
 * to the card form, fills it through key(), and lets page do its part: load() runs before the form
 * is typed and run() after Continue is tapped. It then checks the review screen, fills both email
 * boxes, accepts the terms and reads the confirmation. The closing check on autoTopUpOf is
 * meaningful only because the test first asserts that BAN has no top-up.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.ui.textbox.BaseTextBoxView;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.topup.TokenizationPage;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enrolling the stand-in's first account in automatic top-ups by credit card (PACC) from the main screen's banner. */
@RunWith(RobolectricTestRunner.class)
public class AutoTopUpByCardTest {
    private static final String BAN = "301234567";
    /**
     * Two-digit expiry year one past the current one, so the card never looks expired: a year
     * ending in 31 gives 32, typed as "1232" and expected as "12/32".
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) % 100 + 1;
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();
    private final TokenizationPage page = new TokenizationPage();

    /** Types into a card form field key by key (the expiry formats itself as typed: "1231" -> "12/31"). */
    private EditText key(int field, String text) {
        // Looks the field up in whichever activity is on top, so the card form must already be
        // showing.
        EditText box = device.current.findViewById(field);
        box.requestFocus();
        // Appending one character at a time fires the field's text watchers once per keystroke, as
        // real typing does, which is what lets the expiry insert its slash.
        for (char c : text.toCharArray()) box.append(String.valueOf(c));
        return box;
    }

    /** Banner -> monthly top-up ($15) by card -> card form -> tokenized by the page -> validated -> review -> confirmation. */
    @Test
    public void enrolsInMonthlyTopUpsByCard() throws Exception {
        device.signIn();
        // Proves the account starts with no top-up, so the final check shows this flow wrote one.
        assertNull(backend.carrier().autoTopUpOf(BAN));
        assertTrue(device.tap("Set up auto top-ups"));
        device.settle(1500);
        assertTrue(device.shown().toString(), device.tap("Monthly top-up"));
        assertTrue(device.tap("Continue"));
        device.settle(500);
        assertTrue(device.tap("Credit card"));
        assertTrue(device.tap("Continue"));
        device.settle(1000);

        page.load();
        key(R.id.nameInputET, "Jane Doe");
        key(R.id.cardInputEditText, "4111111111111111");
        // The field shows the short year, while the review screen later shows the full one
        // ("12/2032" for YEAR 32).
        assertEquals("12/" + YEAR, key(R.id.dateInputET, "12" + YEAR).getText().toString());
        key(R.id.ccvInputET, "123").onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(device.shown().toString(), device.tap("Continue"));
        device.settle(1000);
        // The page's run() must report success before the review screen can load.
        assertTrue(page.run());
        device.settle(1500);
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("$15.00", "Jane Doe", "**** **** **** 1111", "12/20" + YEAR)));

        // Both email boxes get the same address, set on their inner EditText directly rather than
        // key by key.
        for (int box : new int[] {R.id.emailTextBox, R.id.confirmationEmailTextBox}) {
            ((BaseTextBoxView) device.current.findViewById(box)).getLayoutViewEditText().setText("jane@example.com");
        }
        assertTrue(device.tap("Submit"));
        device.settle(500);
        assertTrue(device.shown().toString(), device.tap("I agree"));
        device.settle(1500);
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("You are set up for automatic top-ups",
                "$15.00 will be added to (416) 555-0101.", "A confirmation will be sent to jane@example.com.")));
        // The back end records the method and the card number's last four digits.
        assertEquals("CreditCard 1111", backend.carrier().autoTopUpOf(BAN));
    }
}
