package ca.mellevel.garnerel.mypcmobile.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.elmelin.ElmeLinActivity;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the stand-in's accounts show on the main screen: the bundles under My Balance, the grace and suspended
 * warnings, the reward banner. Dates are relative to the day of the run, so they are checked as dates ("DATE").
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStatesTest {
    private static final String GRACE_SIM = "89302720005551234303";
    private static final String SUSPENDED_SIM = "89302720007770404404";
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    /** The texts shown, each date in them (English, e.g. "January 5, 2027") written DATE. */
    private List<String> shown() {
        return device.shown().stream().map(text -> text.replaceAll("[A-Z][a-z]+ \\d{1,2}, \\d{4}", "DATE"))
                .collect(Collectors.toList());
    }

    private List<String> myBalance() throws Exception {
        assertTrue(device.current.findViewById(R.id.bottomNavMyBalanceItem).performClick());
        device.settle(1000);
        return shown();
    }

    /** The first account's bundles, grouped by category, with their names, remaining units and bucket dates. */
    @Test
    public void myBalanceListsTheBundles() throws Exception {
        device.signIn();
        List<String> shown = myBalance();
        int at = shown.indexOf("Text messaging balance");
        assertTrue(shown.toString(), at >= 0 && at + 9 <= shown.size());
        assertEquals(List.of("Text messaging balance", "Canada-wide texts: Unlimited messages", "•   Renews DATE \n",
                "Long distance balance", "Calls to the US: 100 minutes remaining",
                "•   60 minutes Expires DATE \n•   40 minutes Expires DATE \n",
                "Voice minute balance", "Canada-wide minutes: 212 minutes remaining", "•   212 minutes Expires DATE \n"),
                shown.subList(at, at + 9));
    }

    /** An account in its grace period with a bonus balance: Overview and My Balance ask for its suspended balance by the grace end. */
    @Test
    public void aGraceAccountIsWarnedWithItsSuspendedBalance() throws Exception {
        backend.carrier().setDeviceSim(GRACE_SIM);
        device.signIn();
        List<String> warning = List.of("Your plan payment is due", "Add $18.40 to your balance by DATE at 11:59 PM ET to keep your service.");
        List<String> overview = shown();
        assertTrue(overview.toString(), overview.containsAll(warning) && !overview.contains("Add at least"));
        List<String> balance = myBalance();
        assertTrue(balance.toString(), balance.containsAll(warning));
    }

    /** A suspended account: its warning names the date to top up by, and Manage add-ons asks for a top-up instead. */
    @Test
    public void aSuspendedAccountIsToldToTopUpByItsCancellationDate() throws Exception {
        backend.carrier().setDeviceSim(SUSPENDED_SIM);
        device.signIn();
        assertTrue(shown().toString(), shown().containsAll(List.of("Your service is suspended",
                "Service for (905) 555-0404 is suspended. Top up by DATE at 11:59 PM ET with at least $2.50 to restore it.")));
        assertTrue(device.tap("Manage add-ons"));
        device.settle(1000);
        assertEquals(MainActivity.class, device.current.getClass());
        assertEquals(List.of("Please top up", "You must top up your account to reactivate your balance before you can use this feature.",
                "Close"), device.shown());
    }

    /** An account without automatic top-ups whose plan has a reward: its banner opens the enrolment with the reward's feature id. */
    @Test
    public void theRewardBannerOpensTheEnrolmentWithItsFeature() throws Exception {
        backend.carrier().setDeviceSim(GRACE_SIM);
        device.signIn();
        assertNull(backend.carrier().autoTopUpOf("305551234"));
        assertTrue(shown().toString(), device.tap("Get 1 GB bonus data with auto top-ups"));
        device.settle(1500);
        assertEquals(ElmeLinActivity.class, device.current.getClass());
        assertEquals("PCBD1GBOP", ((ElmeLinActivity) device.current).getPresenter().planFeatureId);
        assertTrue(device.shown().toString(), device.shown().contains("Monthly top-up"));
    }
}
