/*
 * Checks how UrlManager picks its base URL from the stored environment key. An unknown key falls
 * back to the first configured endpoint and is overwritten with that endpoint's key, while DIT
 * reads its own stored URL.
 */
package app.network.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.mellevel.garnerel.mypcmobile.R;

@RunWith(RobolectricTestRunner.class)
public class UrlManagerTest {

    @Test
    public void unknownEnvironmentFallsBackToFirstEndpointAndDitUsesItsOwnStoredUrl() {
        Context context = RuntimeEnvironment.getApplication();
        // Each endpoint entry holds a key and a URL separated by '|', so first[0] is the key and
        // first[1] the URL.
        String[] first = context.getResources().getStringArray(R.array.environment_endpoints)[0].split("\\|");
        NetworkInternalData data = NetworkInternalData.Companion.getInstance(context);
        UrlManager urlManager = new UrlManager(context);

        data.setValue("SELECTED_ENVIRONMENT", "NO_SUCH_KEY");
        assertEquals(first[1], urlManager.getBaseUrl());
        assertEquals(first[0], data.getValue("SELECTED_ENVIRONMENT"));

        data.setValue("SELECTED_ENVIRONMENT", "DIT");
        data.setValue("SELECTED_SERVICE_GRID_DIT", "http://127.0.0.1:8089/dit/");
        assertEquals("http://127.0.0.1:8089/dit/", urlManager.getBaseUrl());
        // The key is set back to the first endpoint's key, so later reads of the shared instance
        // start from the default.
        data.setValue("SELECTED_ENVIRONMENT", first[0]);
    }
}
