package ca.mellevel.garnerel.mypcmobile.elmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.session.SessionStore;
import app.ui.textbox.BaseTextBoxView;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.elmelin.torlaVia.TorlaViaActivity;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Enrolling the stand-in's first account (no automatic top-up yet) from the main screen's banner. */
@RunWith(RobolectricTestRunner.class)
public class AutoTopUpEnrolTest {
    private static final String BAN = "301234567";
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    @Before
    public void setUp() throws Exception {
        SessionStore.values.clear();  // a fresh process has no session yet
    }

    /** Types into a text box and ends with the keyboard's action key (Next, or Done on the last field). */
    private void type(int textBox, String text, int imeAction) {
        EditText box = ((BaseTextBoxView) device.current.findViewById(textBox)).getLayoutViewEditText();
        box.requestFocus();
        box.setText(text);
        box.onEditorAction(imeAction);
    }

    /** Taps the radio button of the amount cell that shows {@code amount} (the label lies over it). */
    private void tapAmount(String amount) {
        ArrayList<View> cells = new ArrayList<>();
        device.current.getWindow().getDecorView().findViewsWithText(cells, amount, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(device.shown().toString(), ((View) cells.get(0).getParent()).findViewById(R.id.monthlyElmeLinAmountRadioButton).performClick());
    }

    /** Review: both email boxes, Submit, then (back doing nothing) "I agree" in the terms dialog. */
    private void submitWithEmail(String email) throws Exception {
        type(R.id.emailTextBox, email, EditorInfo.IME_ACTION_NEXT);
        type(R.id.confirmationEmailTextBox, email, EditorInfo.IME_ACTION_DONE);
        assertTrue(device.tap("Submit"));
        device.settle(500);
        ShadowDialog.getLatestDialog().onBackPressed(); // the terms dialog is modal: back leaves it open
        assertTrue(device.shown().toString(), device.tap("I agree"));
        device.settle(1500);
    }

    /** Banner -> monthly top-up -> $25 by bank debit -> bank picker -> bank form -> review -> confirmation. */
    @Test
    public void enrolsInMonthlyTopUpsByBankDebit() throws Exception {
        device.signIn();
        assertNull(backend.carrier().autoTopUpOf(BAN));
        assertTrue(device.tap("Set up auto top-ups"));
        device.settle(1500);
        assertTrue(device.shown().toString(), device.tap("Monthly top-up"));
        assertTrue(device.tap("Continue"));
        device.settle(500);
        tapAmount("$25");
        assertTrue(device.tap("Bank account"));
        assertTrue(device.tap("Continue"));
        device.settle(500);

        assertTrue(device.shown().toString(), device.tap("Bank"));
        device.settle(1500);
        assertEquals(TorlaViaActivity.class, device.current.getClass());
        assertTrue(device.shown().toString(), device.tap("Harbour Trust"));
        device.settle(500);
        type(R.id.bankHolderTextBox, "Sam Lee", EditorInfo.IME_ACTION_NEXT);
        type(R.id.transitTextBox, "10402", EditorInfo.IME_ACTION_NEXT);
        type(R.id.accountNumberTextBox, "1234567", EditorInfo.IME_ACTION_DONE);
        assertTrue(device.shown().toString(), device.tap("Continue"));
        device.settle(1500);
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("Monthly top-up", "$25.00", "Sam Lee", "Harbour Trust", "10402")));

        submitWithEmail("sam@example.com");
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("You are set up for automatic top-ups",
                "$25.00 will be added to (416) 555-0101.", "A confirmation will be sent to sam@example.com.")));
        assertEquals("Bank Harbour Trust ****567", backend.carrier().autoTopUpOf(BAN));

        assertTrue(device.tap("Close"));
        device.settle(2000);
        assertEquals(MainActivity.class, device.current.getClass());
        assertTrue(device.shown().toString(), device.shown().stream().anyMatch(text -> text.endsWith("Manage automatic top-ups")));
    }
}
