package ca.mellevel.garnerel.mypcmobile.plansfeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Manage add-ons from the main screen: a category, an add-on ticked or unticked, review, submit, back to the plan card. */
@RunWith(RobolectricTestRunner.class)
public class AddOnsTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    /** Review's Edit goes back to the list with the add-on still ticked; then submit, and Done back to the main screen. */
    @Test
    public void addsADataAddOnThatThePlanCardThenLists() throws Exception {
        device.signIn();
        toggle("Data", "1 GB data add-on");
        tap("Review changes");
        assertNotNull(((ImageView) device.current.findViewById(R.id.myDeviceRoundedImageView)).getDrawable());
        tap("Edit");
        assertTrue(device.shown().toString(), device.shown().containsAll(List.of("1 GB data add-on", "Review changes", "1")));
        List<String> main = submit("Add-ons to be added");
        assertTrue(backend.carrier().addOnsOf("301234567").contains("DATA1G"));
        assertTrue(main.toString(), main.contains("1 GB data add-on"));
        assertTrue(main.toString(), main.contains("$22.50"));
    }

    /** Unticking an add-on on the account takes the removal call (DELETE) and the review's removed list. */
    @Test
    public void removesTheVoicemailAddOn() throws Exception {
        device.signIn();
        toggle("Call Features", "Voicemail");
        List<String> main = submit("Add-ons to be removed");
        assertFalse(backend.carrier().addOnsOf("301234567").contains("VMAIL"));
        assertFalse(main.toString(), main.contains("$28.75/mo."));
    }

    /** 3 GB with 1 GB on the account: the app asks to remove one; the user removes 1 GB and 3 GB replaces it. */
    @Test
    public void anIncompatibleAddOnReplacesTheOneTheUserRemoves() throws Exception {
        device.signIn();
        toggle("Data", "1 GB data add-on");
        submit("Add-ons to be added");
        toggle("Data", "3 GB data add-on");
        assertTrue(device.shown().toString(), device.shown().contains(
                "3 GB data add-on and 1 GB data add-on are incompatible with one another. Please remove one of the features before continuing."));
        tap("Close");
        tick("1 GB data add-on");
        List<String> main = submit("Add-ons to be added");
        assertEquals(List.of("VMAIL", "DATA3G"), backend.carrier().addOnsOf("301234567"));
        assertTrue(main.toString(), main.contains("3 GB data add-on") && !main.contains("1 GB data add-on"));
    }

    /** An add-on the balance can't pay for keeps the review shut until a top-up; back from it the add-on is asked for again. */
    @Test
    public void anAddOnTheBalanceDoesNotCoverWaitsForATopUp() throws Exception {
        backend.carrier().setDeviceSim("89302720009876543202");
        device.signIn();
        toggle("Data", "1 GB data add-on");
        tap("Close");
        tap("Review changes");
        assertTrue(device.shown().contains("Insufficient funds"));
        tap("Top up");
        device.current.findViewById(R.id.voucherImageView).performClick();
        device.settle(1000);
        editText(device.current.findViewById(R.id.voucherNumberTextBox)).setText("1111 2222 3333 4444");
        tap("Review");
        tap("Redeem voucher");
        tap("Agree");
        tap("Return to my transaction");
        tap("Review changes");
        List<String> review = device.shown();
        assertTrue(review.toString(), review.contains("Add-ons to be added") && review.contains("1 GB data add-on"));
    }

    /** Review, submit and Done: the main screen's texts. */
    private List<String> submit(String section) throws Exception {
        tap("Review changes");
        assertTrue(device.shown().toString(), device.shown().contains(section));
        tap("Submit");
        assertTrue(device.shown().contains("Your add-on changes have been submitted."));
        tap("Done");
        assertEquals(MainActivity.class, device.current.getClass());
        return device.shown();
    }

    private void tap(String text) throws Exception {
        assertTrue(text + " not in " + device.shown(), device.tap(text));
        device.settle(2000);
    }

    /** Manage add-ons, the category, then a tap on the add-on's row. */
    private void toggle(String category, String name) throws Exception {
        tap("Manage add-ons");
        tap(category);
        tick(name);
    }

    /** A tap on the click area of the row that shows the add-on's name, the list scrolled to it as a user would. */
    private void tick(String name) throws Exception {
        RecyclerView list = device.current.findViewById(R.id.recyclerView);
        for (int i = 1; find(device.top(), name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            device.settle(100);
        }
        View row = find(device.top(), name);
        assertNotNull(name + " not in " + device.shown(), row);
        while (row.findViewById(R.id.clickAreaView) == null) row = (View) row.getParent();
        row.findViewById(R.id.clickAreaView).performClick();
        device.settle(2000);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
