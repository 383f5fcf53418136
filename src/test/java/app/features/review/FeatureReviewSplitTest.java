/*
 * Feeds a features response to FeaturesCallback and checks the flat row list it hands to the
 * listener. It then checks that unparseable text calls onNoFeatures instead.
 */
package app.features.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.featurechange.model.FeatureTypeWrapper;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import org.junit.Test;

public class FeatureReviewSplitTest {

    private static final class Recorder implements CallerIdSettingsManager.FeaturesListener {
        ArrayList<FeatureTypeWrapper> features;
        boolean none;

        @Override
        public void onFeaturesLoaded(ArrayList<FeatureTypeWrapper> features) {
            this.features = features;
        }

        @Override
        public void onNoFeatures() {
            none = true;
        }

        @Override
        public void onError(VolleyError error) {
        }
    }

    @Test
    public void reviewListsAddedThenRemovedUnderTheirHeaders() {
        Recorder recorder = new Recorder();
        new FeaturesCallback(recorder).showMessage("{\"Features\":{\"Added\":[{\"Id\":\"DATA1\"},{\"Id\":\"LD5\"}],"
                + "\"Removed\":[{\"Id\":\"TXT2\"}]}}");

        ArrayList<FeatureTypeWrapper> rows = recorder.features;
        assertEquals(6, rows.size());
        String[] ids = {null, null, "DATA1", "LD5", null, "TXT2"};
        // The six rows are a type-2 row, then a type-0 header with type-1 rows for the two added
        // ids, then a header with a row for the removed id. The first row and the headers carry no
        // feature. isAdded is true from the added header through its rows.
        int[] types = {2, 0, 1, 1, 0, 1};
        boolean[] added = {false, true, true, true, false, false};
        for (int i = 0; i < rows.size(); i++) {
            FeatureTypeWrapper row = rows.get(i);
            assertEquals(ids[i], row.getFeature() == null ? null : row.getFeature().getFeatureId());
            assertEquals(types[i], row.getType());
            assertEquals(added[i], row.isAdded());
        }

        Recorder broken = new Recorder();
        new FeaturesCallback(broken).showMessage("{not json");
        assertTrue(broken.none);
        // For the broken text onFeaturesLoaded is never called, so features stays null.
        assertNull(broken.features);
    }
}
