/*
 * Declares the overview-loading contract: a presenter that takes a view callback and a response
 * handler, callbacks for a loaded model or a Volley error, and a sender that issues the overview
 * request.
 */
package app.landing;

import java.util.Map;

import app.overview.model.OverviewModel;

import com.android.volley.VolleyError;

import app.network.util.ServiceGridView;

public interface OverviewContract {
	void attachView(OverviewCallback callback);

	void loadOverview();

	void setResponseHandler(ServiceGridView responseHandler);

	interface OverviewCallback extends ErrorCallback {
		void onOverviewLoaded(OverviewModel overviewModel);
	}

	interface ErrorCallback {
		void showError(VolleyError volleyError);
	}

	interface RequestSender {
		void request(Map<String, String> headers, String banNo, String subscriberNo, String province, boolean firstFlag, boolean secondFlag, ServiceGridView callback);
	}
}
