/*
 * Routes toolbar menu clicks from the main screen to other activities. Store locator and FAQ
 * clicks also log a named button click through the analytics tracker session before navigating,
 * while settings opens without an event. Any other item, or a null item, starts nothing.
 */
package app.landing;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.faq.FaqActivity;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;
import ca.mellevel.garnerel.mypcmobile.settingsscreen.SettingsActivity;
import ca.mellevel.garnerel.mypcmobile.storelocator.StoreLocatorActivity;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.ServiceIdPrefix;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
	public final MainActivity activity;

	public MenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		MainActivity mainActivity;
		Intent intent;
		// A null item gives a null id, which fails all three checks below, so the method returns
		// false without navigating.
		Integer id = item != null ? Integer.valueOf(item.getItemId()) : null;
		if (id == null || id.intValue() != R.id.storeLocatorAppMenuItem) {
			if (id == null || id.intValue() != R.id.faqAppMenuItem) {
				if (id == null || id.intValue() != R.id.settingsAndPrivacyMenuItem) {
					return false;
				}
				mainActivity = this.activity;
				intent = new Intent(this.activity, SettingsActivity.class);
			} else {
				AnalyticsTracker companion = AnalyticsTracker.Companion;
				AnalyticsTracker.initSession().sendButtonClick("exit:faq");
				mainActivity = this.activity;
				intent = new Intent(this.activity, FaqActivity.class);
			}
		} else {
			AnalyticsTracker companion = AnalyticsTracker.Companion;
			AnalyticsTracker.initSession().sendButtonClick("exit:store locator");
			mainActivity = this.activity;
			intent = new Intent(this.activity, StoreLocatorActivity.class);
		}
		// Runs for all three matched items; the method returns false on every path, including
		// after an activity has been started.
		mainActivity.startActivity(intent);
		return false;
	}
}
