/*
 * Sends the top-up requests through PaymentNetwork: creating an order, validating a credit card or
 * voucher, and fetching the voucher result. Each request first builds the same header set from
 * preferences, the device locale and SessionStore values. createOrder makes a random transaction
 * id and stores it in the session under TRANSACTION_ID once the order response is parsed;
 * submitValidation and requestVoucherResult read that id back and send an empty string if it is
 * absent. Card validation takes two network calls: submitCardToken fetches a token through
 * PayloadAdapter, and the JSON built in its callback then goes to submitValidation.
 */
package app.payment.topup;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.billing.model.TopUpDetails;
import app.billing.model.TopUpValidation;
import app.topup.model.Confirmation;
import app.topup.model.CreditCard;
import app.session.SessionStore;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.util.PreferenceUtils;

import app.network.util.ServiceGridView;
import app.network.callback.ServiceGridResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

public final class PaymentRepository implements PaymentService {
	/**
	 * Network layer; the constructor casts it to TopUpApiClient, so the instance passed in must be
	 * of that class or construction throws ClassCastException.
	 */
	public final PaymentNetwork paymentApi;
	/**
	 * Session singleton taken once in the constructor; TRANSACTION_ID is written to and read from
	 * its values.
	 */
	public final SessionStore session;
	/**
	 * Supplies the default top-up amount placed in the card validation payload.
	 */
	public final TopUpView topUpCallback;
	/**
	 * Used to build headers and read preferences and the configuration locale on every request.
	 */
	public final Context context;

	/**
	 * Besides storing the arguments, the constructor initialises the tokenization service of the
	 * client's request builder, once per repository instance.
	 */
	public PaymentRepository(Context context, TopUpView topUpCallback, PaymentNetwork paymentAPI) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(topUpCallback, "topUpCallback");
		Intrinsics.checkNotNullParameter(paymentAPI, "paymentAPI");
		this.context = context;
		this.topUpCallback = topUpCallback;
		paymentApi = paymentAPI;
		SessionStore companion = SessionStore.Companion;
		session = SessionStore.getInstance();
		((TopUpApiClient) paymentAPI).requestBuilder.initTokenizationService();
	}

	@Override
	public void createOrder(CreateOrderCallback listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		// A fresh random id is made on each call, so a later createOrder replaces the id stored by
		// an earlier one once its response parses.
		String transactionId = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(transactionId, "UUID.randomUUID().toString()");
		PaymentNetwork paymentNetwork = paymentApi;
		Context context = this.context;
		// The header block below is repeated in each request method: language, province, brand,
		// cookie, subscriber, connection, application id and an optional BanId.
		HashMap headers = PreferenceUtils.newHeaders(context, "mContext");
		SessionStore companion = SessionStore.Companion;
		SessionStore sessionStore = PreferenceUtils.getSessionStore(context, "context", context, "context");
		PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key", "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue", "DEVICE_LANGUAGE_KEY", "");
		// A stored CURRENT_LANGUAGE wins; when it is null or empty, the configuration locale is
		// used instead, through getLocale(configuration, "configuration", 0) on API 24 and up and
		// the locale field below that.
		String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
		if (language == null) {
			language = "";
		}
		if ((language.length() > 0 ? 1 : 0) == 0) {
			Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
			language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).toString();
			Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
		}
		// EN is written first and then overwritten only when the language starts with "fr",
		// ignoring case: "fr_CA" or "FR" gives FR, while "en_US" or an empty string stays EN.
		headers.put("Accept-Language", "EN");
		if (StringsKt.startsWith(language, "fr", true)) {
			headers.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore);
		HashMap<String, String> values = sessionStore.values;
		String province = values.get("PROVINCE");
		if (province == null) {
			province = "";
		}
		// A missing or empty province is sent as "ON"; any other value is sent unchanged.
		headers.put("Province", province.length() == 0 ? "ON" : province);
		headers.put("brand", "B");
		String str = values.get("JWT_TOKEN");
		if (str == null) {
			// With no JWT stored, the cookie still goes out, carrying an empty jwttoken value.
			str = "jwttoken=\"\"";
		}
		headers.put("Cookie", str);
		String str2 = values.get("SUBSCRIBER_ID");
		// A missing subscriber id becomes an empty header value rather than an absent header.
		headers.put("SubscriberNo", str2 == null ? "" : str2);
		headers.put("Connection", "close");
		headers.put("applicationID", "PC_ANDROID");
		String banId = values.get("BAN_ID");
		// BanId is added only when BAN_ID is neither null nor empty; putChecked takes the value
		// first and the header key last.
		if ((banId == null || banId.length() == 0 ? 1 : 0) == 0) {
			PreferenceUtils.putChecked(banId, "value", headers, "BanId");
		}
		paymentNetwork.createOrder(headers, transactionId, new ServiceGridView() {
			@Override
			public void showError(VolleyError volleyError) {
				Intrinsics.checkNotNullParameter(volleyError, "volleyError");
				listener.onRequestError(volleyError);
			}

			@Override
			public void showMessage(String response) {
				Intrinsics.checkNotNullParameter(response, "response");
				try {
					// Anything thrown in this block ends in onParseError. That includes bad JSON,
					// a null result from an empty body failing at getCurrentBalance, and
					// exceptions thrown by onOrderCreated itself.
					TopUpDetails topUpDetails = new GsonBuilder().create().fromJson(response, TopUpDetails.class);
					SessionStore sessionStore = session;
					String id = transactionId;
					Objects.requireNonNull(sessionStore);
					// The id is saved before the balance and the callback, so requests started
					// from onOrderCreated already see it.
					SessionStore.values.put("TRANSACTION_ID", id);
					// The balance is kept as a string, through String.valueOf of whatever
					// getCurrentBalance returns.
					session.setCurrentBalance(String.valueOf(topUpDetails.getCurrentBalance()));
					CreateOrderCallback callback = listener;
					Intrinsics.checkNotNullExpressionValue(topUpDetails, "createOrder");
					callback.onOrderCreated(topUpDetails);
				} catch (Exception e) {
					listener.onParseError();
				}
			}

			@Override
			public void showResult(ServiceGridResult result) {
			}
		});
	}

	@Override
	public void requestVoucherResult(VoucherCallback listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		Context context = this.context;
		HashMap headers = PreferenceUtils.newHeaders(context, "mContext");
		SessionStore companion = SessionStore.Companion;
		SessionStore sessionStore = PreferenceUtils.getSessionStore(context, "context", context, "context");
		PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key", "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue", "DEVICE_LANGUAGE_KEY", "");
		String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
		if (language == null) {
			language = "";
		}
		if ((language.length() > 0 ? 1 : 0) == 0) {
			Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
			language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).toString();
			Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
		}
		headers.put("Accept-Language", "EN");
		if (StringsKt.startsWith(language, "fr", true)) {
			headers.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore);
		HashMap<String, String> values = sessionStore.values;
		String province = values.get("PROVINCE");
		if (province == null) {
			province = "";
		}
		headers.put("Province", province.length() == 0 ? "ON" : province);
		headers.put("brand", "B");
		String str = values.get("JWT_TOKEN");
		if (str == null) {
			str = "jwttoken=\"\"";
		}
		headers.put("Cookie", str);
		String str2 = values.get("SUBSCRIBER_ID");
		headers.put("SubscriberNo", str2 == null ? "" : str2);
		headers.put("Connection", "close");
		headers.put("applicationID", "PC_ANDROID");
		String banId = values.get("BAN_ID");
		if ((banId == null || banId.length() == 0 ? 1 : 0) == 0) {
			PreferenceUtils.putChecked(banId, "value", headers, "BanId");
		}
		Objects.requireNonNull(session);
		HashMap<String, String> hashMapValues = session.values;
		String str3 = hashMapValues.get("TRANSACTION_ID");
		if (str3 == null) {
			// With no order created yet, the voucher request goes out with an empty transaction
			// id.
			str3 = "";
		}
		paymentApi.fetchVoucher(headers, str3, new VoucherListener(listener));
	}

	@Override
	public void validateCreditCard(CreditCard creditCard, ValidationCallback listener) {
		// Runs when the token request returns, with the token or with null on failure; the outer
		// listener receives the final validation result.
		PayloadCallback wrappedListener = new PayloadCallback() {
			@Override
			public void onPayload(String payload) {
				TopUpAmount amount = topUpCallback.getDefaultTopUp();
				JsonObject validatePayload = new JsonObject();
				validatePayload.addProperty("SelectedPaymentMethod", "CreditCard");
				// The amount is the first value of the default top-up, or 0 when no default
				// exists.
				validatePayload.addProperty("SelectedPaymentAmount", amount != null ? amount.firstValue : 0);
				validatePayload.addProperty("CardholderName", creditCard.getHolderName());
				// When tokenization failed, CreditCardToken is left out of the JSON rather than
				// sent empty.
				if (payload != null) {
					validatePayload.addProperty("CreditCardToken", payload);
				}
				validatePayload.addProperty("CreditCardType", creditCard.getType());
				// Expiry is read as MM/YY; "00" is sent when it cannot be split.
				PaymentRepository repository = PaymentRepository.this;
				String expiry = creditCard.getExpiry();
				Objects.requireNonNull(repository);
				String expiryYear;
				if (expiry != null) {
					try {
						// Takes everything after the "MM/" prefix: "12/34" yields "34". A
						// three-character input yields "", and a shorter one throws and falls back
						// to "00".
						expiryYear = expiry.substring(3);
						Intrinsics.checkNotNullExpressionValue(expiryYear, "(this as java.lang.String).substring(startIndex)");
					} catch (Exception exception) {
						expiryYear = "00";
					}
				} else {
					expiryYear = "00";
				}
				validatePayload.addProperty("ExpiryYear", expiryYear);
				repository = PaymentRepository.this;
				expiry = creditCard.getExpiry();
				Objects.requireNonNull(repository);
				String expiryMonth = "00";
				if (expiry != null) {
					try {
						// Takes the first two characters: "12/34" yields "12". Shorter input
						// throws, and the "00" default stays.
						String expiryMonthValue = expiry.substring(0, 2);
						Intrinsics.checkNotNullExpressionValue(expiryMonthValue, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
						expiryMonth = expiryMonthValue;
					} catch (Exception exception) {
					}
				}

				validatePayload.addProperty("ExpiryMonth", expiryMonth);
				validatePayload.addProperty("SecurityCode", creditCard.getCcv());
				repository = PaymentRepository.this;
				String
					payloadString = validatePayload.toString();
				Intrinsics.checkNotNullExpressionValue(payloadString, "validatePayload.toString()");
				// Hands the JSON to the shared validation request, which adds its own headers and
				// the transaction id.
				repository.submitValidation(payloadString, listener);
			}
		};
		// The null checks run after wrappedListener is built but before any header work or network
		// call.
		Intrinsics.checkNotNullParameter(creditCard, "creditCard");
		Intrinsics.checkNotNullParameter(wrappedListener, "listener");
		Context context = this.context;
		HashMap headers = PreferenceUtils.newHeaders(context, "mContext");
		SessionStore companion = SessionStore.Companion;
		SessionStore sessionStore = PreferenceUtils.getSessionStore(context, "context", context, "context");
		PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key", "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue", "DEVICE_LANGUAGE_KEY", "");
		String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
		if (language == null) {
			language = "";
		}
		if ((language.length() > 0 ? 1 : 0) == 0) {
			Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
			language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).toString();
			Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
		}
		headers.put("Accept-Language", "EN");
		if (StringsKt.startsWith(language, "fr", true)) {
			headers.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore);
		HashMap<String, String> values = sessionStore.values;
		String province = values.get("PROVINCE");
		if (province == null) {
			province = "";
		}
		headers.put("Province", province.length() == 0 ? "ON" : province);
		headers.put("brand", "B");
		String str = values.get("JWT_TOKEN");
		if (str == null) {
			str = "jwttoken=\"\"";
		}
		headers.put("Cookie", str);
		String str2 = values.get("SUBSCRIBER_ID");
		headers.put("SubscriberNo", str2 == null ? "" : str2);
		headers.put("Connection", "close");
		headers.put("applicationID", "PC_ANDROID");
		String banId = values.get("BAN_ID");
		if ((banId == null || banId.length() == 0 ? 1 : 0) == 0) {
			PreferenceUtils.putChecked(banId, "value", headers, "BanId");
		}
		// Only the tokenization request adds channel and Content-Type on top of the common
		// headers.
		headers.put("channel", "PCMOBILEEXT");
		headers.put("Content-Type", "application/json");
		PaymentNetwork paymentNetwork = paymentApi;
		String cardNumber = creditCard.getNumber();
		// A null card number is sent as an empty string, and PayloadAdapter turns either outcome
		// into onPayload.
		paymentNetwork.submitCardToken(cardNumber == null ? "" : cardNumber, headers, new PayloadAdapter(wrappedListener));
	}

	@Override
	public void validateVoucher(String voucherNumber, ValidationCallback listener) {
		Intrinsics.checkNotNullParameter(voucherNumber, "voucherNumber");
		Intrinsics.checkNotNullParameter(listener, "listener");
		JsonObject validatePayload = new JsonObject();
		validatePayload.addProperty("SelectedPaymentMethod", "Voucher");
		validatePayload.addProperty("voucherNumber", voucherNumber);
		String payload = validatePayload.toString();
		Intrinsics.checkNotNullExpressionValue(payload, "validatePayload.toString()");
		submitValidation(payload, listener);
	}

	/**
	 * Posts a validation payload under the stored TRANSACTION_ID, or an empty id when none exists.
	 * Province, JWT, subscriber and BAN are read here from session.values, not from the store that
	 * getSessionStore returns.
	 */
	public final void submitValidation(String payload, ValidationCallback listener) {
		Objects.requireNonNull(session);
		HashMap<String, String> values = session.values;
		String transactionId = values.get("TRANSACTION_ID");
		if (transactionId == null) {
			transactionId = "";
		}
		PaymentNetwork paymentNetwork = paymentApi;
		Context context = this.context;
		HashMap headers = PreferenceUtils.newHeaders(context, "mContext");
		SessionStore companion = SessionStore.Companion;
		SessionStore sessionStore = PreferenceUtils.getSessionStore(context, "context", context, "context");
		PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key", "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue", "DEVICE_LANGUAGE_KEY", "");
		String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
		if (language == null) {
			language = "";
		}
		if ((language.length() > 0 ? 1 : 0) == 0) {
			Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
			language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0) : configuration.locale).toString();
			Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
		}
		headers.put("Accept-Language", "EN");
		if (StringsKt.startsWith(language, "fr", true)) {
			headers.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore);
		String province = values.get("PROVINCE");
		if (province == null) {
			province = "";
		}
		headers.put("Province", province.length() == 0 ? "ON" : province);
		headers.put("brand", "B");
		String str = values.get("JWT_TOKEN");
		if (str == null) {
			str = "jwttoken=\"\"";
		}
		headers.put("Cookie", str);
		String str2 = values.get("SUBSCRIBER_ID");
		headers.put("SubscriberNo", str2 == null ? "" : str2);
		headers.put("Connection", "close");
		headers.put("applicationID", "PC_ANDROID");
		String banId = values.get("BAN_ID");
		if ((banId == null || banId.length() == 0 ? 1 : 0) == 0) {
			PreferenceUtils.putChecked(banId, "value", headers, "BanId");
		}
		// ValidationListener parses the reply and reports it to the listener passed in.
		paymentNetwork.validatePayment(headers, transactionId, payload, new ValidationListener(listener));
	}

	/**
	 * Receives the createOrder outcome: a request failure, an unparsable reply, or the parsed
	 * order details.
	 */
	public interface CreateOrderCallback {
		void onParseError();

		void onRequestError(VolleyError volleyError);

		void onOrderCreated(TopUpDetails topUpDetails);
	}

	/**
	 * Transport used by the repository. Each call answers through a ServiceGridView, whose
	 * showMessage delivers the response string and whose showError delivers the Volley error.
	 */
	public interface PaymentNetwork {
		void fetchVoucher(HashMap<String, String> headers, String transactionId, ServiceGridView callback);

		void submitCardToken(String creditCardNumber, HashMap<String, String> headers, ServiceGridView callback);

		void validatePayment(HashMap<String, String> headers, String transactionId, String validatePayload, ServiceGridView callback);

		void createOrder(HashMap<String, String> headers, String transactionId, ServiceGridView callback);
	}

	/**
	 * Receives the card token string, or null when the token request failed.
	 */
	public interface PayloadCallback {
		void onPayload(String payload);
	}

	/**
	 * Outcome of submitValidation, used for both card and voucher validation.
	 */
	public interface ValidationCallback {
		void onParseError();

		void onRequestError(VolleyError volleyError);

		void onValidated(TopUpValidation topUpValidation);
	}

	/**
	 * Outcome of requestVoucherResult: a request failure, an unparsable reply, or the parsed
	 * confirmation.
	 */
	public interface VoucherCallback {
		void onParseError();

		void onRequestError(VolleyError volleyError);

		void onVoucherResult(Confirmation paymentResp);

	}

}
