package ca.evtara.nmf.ui.view.weltetro;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;

import ca.mellevel.garnerel.mypcmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArcProgressViewTest {

    @Test
    public void usageSweepIsTheUsedShareOfTheArcAndTheFullArcOnOverage() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.wheelSweepAngle, "240")
                .addAttribute(R.attr.wheelProgressLimit, "200")
                .build();
        ArcProgressView view = new ArcProgressView(RuntimeEnvironment.getApplication(), attrs);

        view.setProgress(50f);
        // 50 of 200 used: a quarter of the 240-degree arc.
        assertEquals(60f, view.getCurrentUsageSweepAngle$nmf_ui_debug(), 0.001f);
        assertEquals(0f, view.getOverage(), 0.001f);

        view.setProgress(250f);
        // Past the limit the usage arc is the whole arc and the excess is the overage.
        assertEquals(240f, view.getCurrentUsageSweepAngle$nmf_ui_debug(), 0.001f);
        assertEquals(50f, view.getOverage(), 0.001f);
    }
}
