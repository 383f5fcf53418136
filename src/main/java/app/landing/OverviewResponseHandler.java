/*
 * Turns a raw overview response string into an OverviewModel with Gson and hands it to the
 * overview callback, caching the raw string in the session store's values map under
 * OVERVIEW_RESPONSE. Volley errors pass straight through to the same callback.
 */
package app.landing;

import java.util.Objects;

import app.overview.model.OverviewModel;
import app.session.SessionStore;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

public final class OverviewResponseHandler implements ServiceGridView {
	public final LandingRepository presenter;
	public final OverviewContract.OverviewCallback callback;

	@Override
	public void showMessage(String response) {
		String message = "Overview response: " + response;
		OverviewModel overviewModel = null;
		try {
			overviewModel = new GsonBuilder().create().fromJson(response, OverviewModel.class);
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		if (overviewModel != null) {
			LandingRepository landingRepository = this.presenter;
			// Throws NullPointerException if the repository has no session store, even though the
			// write below goes to the static values map.
			Objects.requireNonNull(landingRepository.sessionStore);
			SessionStore.values.put("OVERVIEW_RESPONSE", response);
			this.callback.onOverviewLoaded(overviewModel);
			return;
		}
		// A parse exception and a null result from Gson both end here, so the callback gets a null
		// VolleyError in that case.
		this.callback.showError(null);
	}

	@Override
	public void showResult(ServiceGridResult result) {
	}

	@Override
	public void showError(VolleyError volleyError) {
		this.callback.showError(volleyError);
	}

	public OverviewResponseHandler(LandingRepository presenter, OverviewContract.OverviewCallback callback) {
		this.presenter = presenter;
		this.callback = callback;
	}
}
