/*
 * Runs the app from launch against the local backend. Each test sets the phone's operator and
 * mobile data, may change the carrier's answers, and taps English. It then checks which activity
 * is current and which texts are shown. The rule starts a fresh backend for every test, so carrier
 * changes made in one test do not carry over.
 */
package ca.mellevel.garnerel.mypcmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;
import ca.mellevel.garnerel.mypcmobile.splash.NotPcSimActivity;
import ca.mellevel.garnerel.mypcmobile.splash.SplashActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** From the launcher, through the language choice and the carrier's checks and sign-in, to where each leads. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * phone() is static and configures the device before launch; this instance holds the current
     * activity and the texts shown.
     */
    private final StartDevice device = new StartDevice();

    /**
     * Configures the phone, launches, chooses English and settles for 2000 so that the checks and
     * sign-in can finish, then returns the texts on screen.
     */
    private List<String> startInEnglish(String operator, boolean mobileData) throws Exception {
        StartDevice.phone(operator, mobileData);
        device.launch();
        // Fails the test at once if no English choice can be tapped.
        assertTrue(device.tap("English"));
        device.settle(2000);
        return device.shown();
    }

    @Test
    public void signsInOnTheCarrierNetworkAndShowsTheOverview() throws Exception {
        List<String> texts = startInEnglish("PC MOBILE", true);
        assertEquals(MainActivity.class, device.current.getClass());
        BottomNavigationView tabs = device.current.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.bottomNavOverviewItem, tabs.getSelectedItemId());
        // The full text list is the failure message, so a failed check prints everything that was
        // shown.
        assertTrue(texts.toString(), texts.contains("(416) 555-0101"));
        assertTrue(texts.toString(), texts.containsAll(List.of("$25.00/mo.", "911 service fee", "$0.75/mo.")));
        // "Less details" must not be shown when the overview first appears.
        assertFalse(texts.toString(), texts.contains("Less details"));
    }

    @Test
    public void theBalanceAndDeviceTabsShowTheAccount() throws Exception {
        startInEnglish("PC MOBILE", true);
        assertTrue(device.current.findViewById(R.id.bottomNavMyBalanceItem).performClick());
        device.settle(1000);
        List<String> balance = device.shown();
        // Each tab is checked for its own texts and for the absence of another tab's, so a tab
        // that still shows old content fails.
        assertTrue(balance.toString(), balance.contains("Expires") && balance.contains("$32.50") && !balance.contains("Talk and Text 25"));
        assertTrue(device.current.findViewById(R.id.bottomNavMyDeviceItem).performClick());
        device.settle(1000);
        List<String> phone = device.shown();
        assertTrue(phone.toString(), phone.contains("Basic smartphone") && phone.contains("LTE") && !phone.contains("Expires"));
        assertNotNull(((ImageView) device.current.findViewById(R.id.deviceImageView)).getDrawable());
    }

    @Test
    public void anotherOperatorsSimLeadsToTheNotPcSimScreen() throws Exception {
        startInEnglish("Rogers", true);
        assertEquals(NotPcSimActivity.class, device.current.getClass());
    }

    @Test
    public void aSimTheCarrierRefusesLeadsToTheNotPcSimScreen() throws Exception {
        // With the carrier refusing this SIM, a PC MOBILE operator still ends on the not-PC
        // screen.
        backend.carrier().setDeviceSim(null);
        startInEnglish("PC MOBILE", true);
        assertEquals(NotPcSimActivity.class, device.current.getClass());
    }

    @Test
    public void aNewerRequiredVersionAsksForTheUpgrade() throws Exception {
        // A required version of 4.6.0 keeps the splash in place with the update error and a
        // download button.
        backend.carrier().setNewestVersion("4.6.0");
        List<String> texts = startInEnglish("PC MOBILE", true);
        assertEquals(SplashActivity.class, device.current.getClass());
        assertTrue(texts.toString(), texts.contains(device.current.getString(R.string.app_update_server_error)));
        assertTrue(device.tap("Download new version"));
        // Idling the main looper lets the click start the store activity before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(device.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // After the store intent, no other activity was started.
        assertNull(shadowOf(device.current).getNextStartedActivity());
    }

    @Test
    public void anOlderRequiredVersionWithATwoDigitPartSignsIn() throws Exception {
        // A two-digit part checks that versions compare as numbers, part by part. Compared as
        // text, 10 would sort before 4, yet the test expects 4.4.10 to let sign-in go ahead.
        backend.carrier().setNewestVersion("4.4.10");
        startInEnglish("PC MOBILE", true);
        assertEquals(MainActivity.class, device.current.getClass());
    }

    @Test
    public void mobileDataOffAsksToTurnItOn() throws Exception {
        List<String> texts = startInEnglish("PC MOBILE", false);
        assertTrue(texts.toString(), texts.contains(device.current.getString(R.string.please_enable_mobile_data)));
    }

    @Test
    public void anEmulatorIsToldTheAppCannotRunThereAndTheSplashFinishes() throws Exception {
        // The model is set before launch so that the splash sees an emulator and refuses to
        // continue.
        ShadowBuild.setModel("Android SDK built for x86");
        StartDevice.phone("PC MOBILE", true);
        device.launch();
        assertEquals("App can not run in an emulator", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current.isFinishing());
        // The splash finishes before the language choice appears, so English is never shown.
        assertFalse(device.shown().contains("English"));
    }
}
