/*
 * Reads SIM selection state from the app's default SharedPreferences file, using keys loaded from
 * string resources once in the constructor. The stored sub ID is returned only while the bypass
 * flag is true; otherwise getSelectedSubId yields null.
 */
package app.settings.language;

import android.content.Context;
import android.content.SharedPreferences;

import ca.mellevel.garnerel.mypcmobile.R;

public final class SimSelectionPrefs implements SimSelectionSource {
	public final SharedPreferences preferences;
	public final Context context;
	public final String bypassKey;
	public final String selectedSubIdKey;
	
	public SimSelectionPrefs(Context context) {
		this.context = context;

		// Default shared preferences of the app
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		this.preferences = preferences;

		bypassKey = context.getString(R.string.pref_key_is_bypassing_sim);
		selectedSubIdKey = context.getString(R.string.pref_key_selected_sub_id);
	}
	
	@Override
	public Boolean isBypassingSim() {
		return preferences.getBoolean(bypassKey, false);
	}
	
	@Override
	public String getSelectedSubId() {
		Boolean bypassingSim = isBypassingSim();
		
		// The flag defaults to false when unset, so with no flag stored null comes back even if a
		// sub ID is saved.
		if (bypassingSim != null && !bypassingSim) {
			return null;
		}
		
		return preferences.getString(selectedSubIdKey, null);
	}
}
