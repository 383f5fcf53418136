/*
 * Signs in, opens the My Plan tab and works its caller-ID switch and voicemail password reset
 * sheet, checking each change both on screen and in the backend's record for BAN. openMyPlan does
 * the sign-in and tab tap and returns the switch for the tests to read or click.
 */
package plan.features.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My Plan tab's settings: the caller-ID switch and the voicemail password reset, from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanSettingsTest {
    /**
     * The account number under which the backend keeps caller-ID and voicemail settings for the
     * signed-in device.
     */
    private static final String BAN = "301234567";
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    private Switch openMyPlan() throws Exception {
        device.signIn();
        assertTrue(device.shown().toString(), device.tap("My Plan"));
        device.settle(2000);
        return device.current.findViewById(R.id.displayMyIdSwitch);
    }

    @Test
    public void callerIdSwitchStoresTheNewSetting() throws Exception {
        Switch callerId = openMyPlan();
        assertTrue(device.shown().contains("Display my caller ID"));
        // Checked at first: this account starts with its caller ID displayed.
        assertTrue(callerId.isChecked());

        callerId.performClick();
        device.settle(1000);
        // A single click sets the backend's value to "Block".
        assertEquals("Block", backend.carrier().callerIdOf(BAN));

        // Leaving for Overview and coming back makes the tab load again, so the unchecked switch
        // shows the stored setting, not just the tap.
        assertTrue(device.tap("Overview"));
        device.settle(1000);
        assertTrue(device.tap("My Plan"));
        device.settle(2000);
        assertFalse(((Switch) device.current.findViewById(R.id.displayMyIdSwitch)).isChecked());
    }

    @Test
    public void voicemailResetShowsTheNewTemporaryPassword() throws Exception {
        openMyPlan();
        assertTrue(device.tap("Reset voicemail password"));
        device.settle(500);
        assertTrue(device.tap("Reset password"));
        device.settle(1000);

        // Read from the backend after the reset, so the check holds whatever password was issued.
        String password = backend.carrier().voicemailPasswordOf(BAN);
        List<String> texts = device.shown();
        assertTrue(texts.toString(), texts.contains("Your temporary password: " + password));
    }

    @Test
    public void cancellingTheResetSheetLeavesThePasswordAlone() throws Exception {
        openMyPlan();
        assertTrue(device.tap("Reset voicemail password"));
        device.settle(500);
        assertTrue(device.tap("Cancel"));
        device.settle(1000);

        // Null means no reset was ever recorded for BAN.
        assertNull(backend.carrier().voicemailPasswordOf(BAN));
        assertFalse(device.shown().toString().contains("temporary password"));
    }
}
