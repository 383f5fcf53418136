/*
 * Opens one of two screens from the settings screen, where variant 0 starts AboutAppActivity and
 * any other value starts PrivacyPolicyActivity. The SettingsActivity held in activity serves both
 * as the Intent's context and as the caller of startActivity. Each launch is wrapped in
 * ClickTracer.begin and ClickTracer.end.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.aboutapp.AboutAppActivity;
import ca.mellevel.garnerel.mypcmobile.privacy.PrivacyPolicyActivity;
import ca.mellevel.garnerel.mypcmobile.settingsscreen.SettingsActivity;
import app.http.task.ClickTracer;

public final class SettingsNavigationListener implements View.OnClickListener {
    // Selects which screen is opened on click.
    public final int variant;
    /**
     * Must be a SettingsActivity, since both branches cast it and any other type fails with
     * ClassCastException at click time.
     */
    public final Object activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Object activity = this.activity;
        switch (variant) {
            case 0:
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent, view);
                try {
                    SettingsActivity settingsActivity = (SettingsActivity) activity;
                    // The explicit Intent names its target class, so no intent filter is needed to
                    // resolve it.
                    settingsActivity.startActivity(new Intent((SettingsActivity) activity, (Class<?>) AboutAppActivity.class));
                    return;
                } finally {
                    // Still runs if startActivity throws, which keeps begin and end paired.
                    ClickTracer.end(clickEvent);
                }
            default:
                ClickTracer.ClickEvent clickEvent2 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent2, view);
                try {
                    SettingsActivity settingsActivity2 = (SettingsActivity) activity;
                    settingsActivity2.startActivity(new Intent((SettingsActivity) activity, (Class<?>) PrivacyPolicyActivity.class));
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
        }
    }

    public SettingsNavigationListener(int variant, Object activity) {
        this.variant = variant;
        this.activity = activity;
    }
}
