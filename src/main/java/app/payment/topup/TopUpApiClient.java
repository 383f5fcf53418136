/*
 * Sends the prepaid top-up network calls through one shared CreditCardTokenRequest. Card token
 * submission is handed to it whole, while createOrder, fetchVoucher and validatePayment each build
 * a URL from the base URL plus a formatted string resource and fire an ApiRequest. Each call reads
 * BanId and SubscriberNo (and, for two calls, Province) from the caller's header map, substituting
 * an empty string when a key is absent, and passes the same map on as request headers. Results
 * reach the given ServiceGridView through a matching error and response forwarder pair per call.
 */
package app.payment.topup;

import android.content.Context;

import ca.mellevel.garnerel.mypcmobile.R;

import app.payment.api.VolleyErrorForwarderC;
import app.payment.api.StringResponseForwarderC;
import app.payment.api.CreditCardTokenRequest;
import app.payment.api.VolleyErrorForwarderE;
import app.payment.api.StringResponseForwarderE;
import app.payment.api.VolleyErrorForwarderD;
import app.payment.api.StringResponseForwarderD;
import app.network.request.ApiRequest;
import app.network.util.ServiceGridView;
import app.network.util.UrlManager;

import java.util.HashMap;

public final class TopUpApiClient implements PaymentRepository.PaymentNetwork {
	/**
	 * Built once from the constructor's context; its context also supplies the base URL, string
	 * resources and request builders for the three URL-building calls.
	 */
	public final CreditCardTokenRequest requestBuilder;

	public TopUpApiClient(Context context) {
		super();

		requestBuilder = new CreditCardTokenRequest(context);
	}

	@Override
	public void submitCardToken(String cardNumber, HashMap<String, String> customHeaders, ServiceGridView apiResponseListener) {
		CreditCardTokenRequest requestBuilder = this.requestBuilder;
		// Missing keys become empty strings rather than null; e.g. a map holding only
		// SubscriberNo=123 yields banNo "" and subNo "123".
		String banNo = customHeaders.get("BanId");
		if (banNo == null) {
			banNo = "";
		}

		String subNo = customHeaders.get("SubscriberNo");
		if (subNo == null) {
			subNo = "";
		}

		// The whole header map is forwarded as well, so any extra keys travel with the token
		// request.
		requestBuilder.submitPayment(cardNumber, banNo, subNo, customHeaders, apiResponseListener);
	}

	@Override
	public void createOrder(HashMap<String, String> customHeaders, String transactionID, ServiceGridView apiResponseListener) {
		CreditCardTokenRequest requestBuilder = this.requestBuilder;
		String banNo = customHeaders.get("BanId");
		if (banNo == null) {
			banNo = "";
		}

		String subNo = customHeaders.get("SubscriberNo");
		if (subNo == null) {
			subNo = "";
		}

		String province = customHeaders.get("Province");
		if (province == null) {
			province = "";
		}

		UrlManager urlManager = new UrlManager(requestBuilder.context);
		Context context = requestBuilder.context;
		String baseUrl = urlManager.getBaseUrl();
		String path = context.getResources().getString(R.string.create_order_prepaid);
		// String.format fills the pattern's placeholders in the order BAN, subscriber, transaction
		// ID, province, so an absent Province leaves an empty segment in that slot rather than
		// failing.
		String url = baseUrl + String.format(path, banNo, subNo, transactionID, province);

		ApiRequest.Builder builder = new ApiRequest.Builder<>(requestBuilder.context);
		builder.method = 1;
		builder.url = url;
		String.valueOf(url);
		// Forwarder pair C belongs to order creation; D and E serve the voucher and validation
		// calls, so each response reaches the listener by its own route.
		builder.setErrorListener(new VolleyErrorForwarderC(apiResponseListener));
		builder.setResponseListener(new StringResponseForwarderC<>(apiResponseListener));
		ApiRequest request = builder.build();
		// shouldCache is cleared on the built request before setupRequest is handed the header map
		// and an empty body string.
		request.shouldCache = false;
		request.setupRequest(customHeaders, "");
	}

	@Override
	public void fetchVoucher(HashMap<String, String> customHeaders, String orderId, ServiceGridView apiResponseListener) {
		CreditCardTokenRequest requestBuilder = this.requestBuilder;
		String banNo = customHeaders.get("BanId");
		if (banNo == null) {
			banNo = "";
		}

		String subNo = customHeaders.get("SubscriberNo");
		if (subNo == null) {
			subNo = "";
		}

		String province = customHeaders.get("Province");
		if (province == null) {
			province = "";
		}

		UrlManager urlManager = new UrlManager(requestBuilder.context);
		Context context = requestBuilder.context;
		String baseUrl = urlManager.getBaseUrl();
		String path = context.getResources().getString(R.string.submit_one_time_topup);
		// Same slot order as createOrder, with the order ID where createOrder puts the transaction
		// ID.
		String url = baseUrl + String.format(path, banNo, subNo, orderId, province);

		ApiRequest.Builder builder = new ApiRequest.Builder<>(requestBuilder.context);
		builder.method = 1;
		builder.url = url;
		String.valueOf(url);
		builder.setErrorListener(new VolleyErrorForwarderD(apiResponseListener));
		builder.setResponseListener(new StringResponseForwarderD<>(apiResponseListener));
		ApiRequest request = builder.build();
		request.shouldCache = false;
		// Unlike createOrder, the body string passed here is a single space.
		request.setupRequest(customHeaders, " ");
	}

	@Override
	public void validatePayment(HashMap<String, String> customHeaders, String transactionID, String cardInformation, ServiceGridView apiResponseListener) {
		CreditCardTokenRequest requestBuilder = this.requestBuilder;
		String banNo = customHeaders.get("BanId");
		if (banNo == null) {
			banNo = "";
		}

		String subNo = customHeaders.get("SubscriberNo");
		if (subNo == null) {
			subNo = "";
		}

		UrlManager urlManager = new UrlManager(requestBuilder.context);
		Context context = requestBuilder.context;
		String baseUrl = urlManager.getBaseUrl();
		String path = context.getResources().getString(R.string.validate_one_time_popup_credit_card);
		// Only three arguments here: this pattern is given no province.
		String url = baseUrl + String.format(path, banNo, subNo, transactionID);

		ApiRequest.Builder builder = new ApiRequest.Builder<>(requestBuilder.context);
		builder.method = 1;
		builder.url = url;
		String.valueOf(url);
		builder.setErrorListener(new VolleyErrorForwarderE(apiResponseListener));
		builder.setResponseListener(new StringResponseForwarderE<>(apiResponseListener));
		ApiRequest request = builder.build();
		request.shouldCache = false;
		// cardInformation is passed as the body string, so the card details go in the request body
		// rather than the URL.
		request.setupRequest(customHeaders, cardInformation);
	}
}
