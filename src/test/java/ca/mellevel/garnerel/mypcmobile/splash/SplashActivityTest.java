package ca.mellevel.garnerel.mypcmobile.splash;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import ca.mellevel.garnerel.mypcmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher screen and finds the logo its binding shows. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startsAndShowsTheLogo() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView logo = activity.findViewById(R.id.splashScreenLogoImageView);
        assertNotNull(logo.getDrawable());
    }
}
