package plan.features.ui;

import static org.junit.Assert.assertFalse;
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

/**
 * The error view every screen shares: My Plan's load fails, shows the error and its retry, and retry brings the tab back;
 * a session the stand-in no longer holds is renewed by a silent sign-in once, and the next such shows the session's end.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPlanLoadErrorTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    @Test
    public void failedLoadShowsTheErrorAndRetryReloadsTheTab() throws Exception {
        device.signIn();
        backend.setDown(true);
        assertTrue(device.tap("My Plan"));
        device.settle(2000);
        List<String> texts = device.shown();
        assertTrue(texts.toString(), texts.contains("No connection"));
        assertTrue(texts.toString(), texts.contains("Retry connection"));
        assertFalse(texts.toString(), texts.contains("Display my caller ID"));

        backend.setDown(false);
        assertTrue(device.tap("Retry connection"));
        device.settle(2000);
        texts = device.shown();
        assertTrue(texts.toString(), texts.contains("Display my caller ID"));
        assertFalse(texts.toString(), texts.contains("No connection"));
        // the switch the screen's binding holds, set from the caller-ID status loaded again
        assertTrue(((Switch) device.current.findViewById(R.id.displayMyIdSwitch)).isChecked());
    }

    @Test
    public void aSecondEndedSessionShowsItHasExpiredAndOkReloadsTheTab() throws Exception {
        device.signIn();
        backend.restart();
        assertTrue(device.tap("My Balance"));
        device.settle(2000);
        assertTrue(device.shown().toString(), device.shown().contains("Expires"));

        backend.restart();
        assertTrue(device.tap("My Plan"));
        device.settle(2000);
        List<String> texts = device.shown();
        assertTrue(texts.toString(), texts.contains("Session expired") && texts.contains("Your session has expired. Please try again."));
        assertFalse(texts.toString(), texts.contains("Display my caller ID"));

        assertTrue(device.tap("OK"));
        device.settle(2000);
        texts = device.shown();
        assertTrue(texts.toString(), texts.contains("Display my caller ID") && !texts.contains("Session expired"));
    }
}
