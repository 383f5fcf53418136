/*
 * Drives the app's one-time credit-card top-up on a Robolectric device, signed in through
 * StartDevice against the backend that BackendRule holds, and checks both the screen texts and the
 * balance the backend records. openCardStep opens the top-up, calls page.load() so the
 * TokenizationPage holds the app's WebView, picks credit card and an amount, and continues.
 * enterCard types each field and taps Review. page.run() then does the page's tokenization and
 * reports whether the app asked for it. The first test pays and returns to the main screen; the
 * second checks the on-screen errors and that no tokenization was asked for.
 */
package ca.mellevel.garnerel.mypcmobile.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-time credit-card top-up, from the main screen's "Top up" through the card's tokenization to the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CardTopUpTest {
    /**
     * Two-digit current year: in 2026 it is 26, so "12%02d" with YEAR + 1 gives "1227", a December
     * expiry next year, and with YEAR - 1 gives "1225", one already past.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) % 100;
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();
    /**
     * One page per test; load() must run before run(), and run() remembers the pass key it last
     * used, so it answers false until the app makes a new call.
     */
    private final TokenizationPage page = new TokenizationPage();

    /** Top up -> credit card -> $10 -> card -> Review (card tokenized) -> Make payment -> Agree -> Done: $32.50 becomes $42.50. */
    @Test
    public void cardTopUpAddsToTheBalance() throws Exception {
        device.signIn();
        openCardStep("$10");
        enterCard("4111111111111111", String.format("12%02d", YEAR + 1), "123", "Jane Doe");
        // True only if the app loaded callDTSPlugin after Review with a new pass key; the token
        // then goes back through the bridge, and the settle lets the app show its review screen.
        assertTrue(page.run());
        device.settle(1000);
        // The review masks the card, keeping only the typed number's last four digits.
        assertTrue(device.shown().contains("**** **** **** 1111"));
        assertTrue(device.tap("Make payment"));
        device.settle(500);
        assertTrue(device.tap("Agree"));
        device.settle(1500);
        assertTrue(device.shown().contains("You have added $10.00 to your balance."));
        assertTrue(device.shown().contains("Your balance is now $42.50."));
        // $32.50 at sign-in plus $10 gives 42.5; the delta absorbs double rounding.
        assertEquals(42.5, backend.carrier().balanceOf("301234567"), 0.001);
        assertTrue(device.tap("Done"));
        device.settle(2000);
        assertTrue(device.shown().contains("$42.50"));
    }

    /** The card step's own rules: last year's expiry and a 3-letter name are refused on the spot; nothing is sent. */
    @Test
    public void cardStepHoldsBackAnInvalidCard() throws Exception {
        device.signIn();
        openCardStep("$25");
        enterCard("4111111111111111", String.format("12%02d", YEAR - 1), "123", "Ann");
        // Only texts starting "Enter " are kept, in screen order, so the valid number and CCV add
        // nothing here.
        assertEquals(List.of("Enter a valid expiry date", "Enter the name as it appears on the card"), errors());
        // False because no new callDTSPlugin call was made, so nothing reached /dts/tokenize.
        assertFalse(page.run());
    }

    private void openCardStep(String amount) throws Exception {
        assertTrue(device.tap("Top up"));
        device.settle(1500);
        // Read after Top up has settled, when the app has created its tokenization WebView and
        // loaded its page; run() resolves /dts/tokenize against that page's URL.
        page.load();
        device.current.findViewById(R.id.creditCardImageView).performClick();
        device.settle(1000);
        assertTrue(device.tap(amount));
        assertTrue(device.tap("Continue"));
        device.settle(1000);
    }

    /** Types each field key by key (the boxes format as typed), then taps Review. */
    private void enterCard(String number, String expiry, String ccv, String holder) throws Exception {
        type(R.id.ccNumberTextBox, number);
        type(R.id.ccExpiryTextBox, expiry);
        type(R.id.ccvTextBox, ccv);
        type(R.id.cardHolderTextBox, holder);
        assertTrue(device.tap("Review"));
        device.settle(1000);
    }

    private void type(int textBox, String text) {
        // Each text box is a compound view whose inner EditText has the id editText.
        EditText edit = device.current.findViewById(textBox).findViewById(R.id.editText);
        edit.requestFocus();
        // Appending one character at a time lets the box's formatting react to each keystroke, as
        // it would to typing.
        for (char c : text.toCharArray()) edit.append(String.valueOf(c));
    }

    private List<String> errors() {
        List<String> errors = new ArrayList<>(device.shown());
        // Filters a copy, so the list from device.shown() is left as it was.
        errors.removeIf(text -> !text.startsWith("Enter "));
        return errors;
    }
}
