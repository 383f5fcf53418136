/*
 * Tests for managing an automatic top-up that account BAN already has: one cancels it, the other
 * moves its bank debit to a new account. Before each test the device SIM is set, then the test
 * signs in, opens the manage screen by clicking the banner view, and drives the flow by tapping
 * shown texts. pick() and editTexts() walk the top window's view tree: the first clicks a radio
 * button beside an amount, the second gathers every edit box. Each test ends by checking what the
 * back end holds for BAN through autoTopUpOf.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Managing the automatic top-up that the stand-in's second account is enrolled in (bank debit from Harbour Trust). */
@RunWith(RobolectricTestRunner.class)
public class ManageAutoTopUpTest {
    private static final String BAN = "309876543";
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    @Before
    public void setUp() throws Exception {
        // Runs before signIn in each test, so the device the app reads at start carries this SIM.
        backend.carrier().setDeviceSim("89302720009876543202");
    }

    /** Main screen banner -> manage screen -> Cancel -> emails -> Continue -> cancellation summary -> Close. */
    @Test
    public void cancelsTheAutomaticTopUp() throws Exception {
        device.signIn();
        // The banner is clicked through its id instead of tap(), which only finds views by their
        // text.
        device.current.findViewById(R.id.overViewElmeLinPreAuthBanner).performClick();
        device.settle(2000);
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("Harbour Trust", "$25.00", "$10.00", "$5.00")));

        assertTrue(device.tap("Cancel"));
        device.settle(500);
        // Writes the same address into every edit box in the top window, so the email and its
        // confirmation always match however many boxes there are.
        for (EditText box : editTexts(device.top(), new ArrayList<>())) {
            box.setText("julie@example.com");
        }
        assertTrue(device.tap("Continue"));
        device.settle(2000);
        assertTrue(device.shown().toString(), device.shown().contains("Automatic top-ups cancelled"));
        assertNull(backend.carrier().autoTopUpOf(BAN));
        // Recreating as after a rotation: the summary must come back from saved state, not from a
        // new request.
        device.recreate().settle(500);
        assertTrue(device.shown().toString(), device.shown().contains("Automatic top-ups cancelled"));

        assertTrue(device.tap("Close"));
        device.settle(2000);
        assertTrue(device.current instanceof MainActivity);
        assertTrue(device.shown().toString(), device.shown().contains("Set up auto top-ups"));
        // Once cancelled, the main screen offers setting up again and no longer shows the manage
        // banner.
        assertFalse(device.shown().toString(), device.shown().stream().anyMatch(text -> text.endsWith("Manage automatic top-ups")));
    }

    /**
     * Manage screen -> Update -> options -> a new monthly amount -> review -> edit the bank account in the change-bank
     * sheet (bank picked from the bank list) -> submit: the stand-in debits the new account.
     */
    @Test
    public void changesTheBankAccount() throws Exception {
        device.signIn();
        device.current.findViewById(R.id.overViewElmeLinPreAuthBanner).performClick();
        device.settle(2000);
        assertTrue(device.tap("Update"));
        device.settle(1500);
        assertTrue(device.tap("Continue"));
        device.settle(1500);
        assertTrue(pick(device.top(), "$15"));
        assertTrue(device.tap("Continue"));
        device.settle(2000);

        // Scoping the lookup to the header view picks that header's section button even if the id
        // appears elsewhere.
        assertTrue(device.current.findViewById(R.id.paymentInfoHeaderView).findViewById(R.id.paymentInfoSectionButton).performClick());
        device.settle(1000);
        assertTrue(device.shown().toString(), device.shown().contains("Change bank account information"));
        assertTrue(device.tap("Bank"));
        device.settle(1500);
        assertTrue(device.tap("Northern Savings"));
        device.settle(1500);
        // Boxes come back in tree order, which the next lines take to be holder, transit, then
        // account number.
        List<EditText> boxes = editTexts(device.top(), new ArrayList<>());
        boxes.get(0).setText("Julie Tremblay");
        boxes.get(1).setText("20304");
        boxes.get(2).setText("9876543");
        assertTrue(device.tap("Update"));
        device.settle(2000);
        assertTrue(device.shown().toString(), device.shown().contains("Northern Savings"));

        for (EditText box : editTexts(device.top(), new ArrayList<>())) {
            box.setText("julie@example.com");
        }
        assertTrue(device.tap("Submit"));
        device.settle(1000);
        assertTrue(device.tap("I agree"));
        device.settle(2000);
        assertTrue(device.shown().toString(), device.shown().contains("You are set up for automatic top-ups"));
        // The back end keeps only the account number's last three digits: "9876543" gives
        // "****543".
        assertEquals("Bank Northern Savings ****543", backend.carrier().autoTopUpOf(BAN));
    }

    /** Taps the radio button beside a shown amount (the amount lists' items are a radio button over its text). */
    private static boolean pick(View view, String text) {
        // Depth-first search that stops at the first click. In a group with a child whose text
        // equals text exactly, it clicks the first RadioButton among that group's children. If
        // that group has no radio button, the search goes on through the rest of the tree. It
        // returns the result of performClick(), or false if nothing matched.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // CompoundButton is excluded because a RadioButton is itself a TextView, and its
                // own label must not count as the amount text.
                if (child instanceof TextView && !(child instanceof CompoundButton) && text.equals(((TextView) child).getText().toString())) {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        if (group.getChildAt(j) instanceof RadioButton) return group.getChildAt(j).performClick();
                    }
                }
                if (pick(child, text)) return true;
            }
        }
        return false;
    }

    /**
     * Collects every EditText in pre-order, hidden ones included, because unlike texts() it does
     * not check visibility.
     */
    private static List<EditText> editTexts(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
