/*
 * Handles the outcome of loading the customer profile during startup. On success it records
 * analytics for the screen named after NetworkStatePresenter, fills the tracker's default payload
 * with login state, user data and active services, and then tells the view to open the main
 * screen. Header maps are built from the current language and the session store's values map only
 * to read the subscriber number back out. Failure hides the loading indicator, and errors go to
 * NetworkStatePresenter.reportVolleyError.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import ca.mellevel.garnerel.mypcmobile.MelleVelApplication;

import analytics.model.Account;
import analytics.model.BillingType;
import analytics.model.DefaultPayload;
import analytics.model.KeepLoggedInStatus;
import analytics.model.LoginMethod;
import analytics.model.LoginStatus;
import analytics.model.PageInfo;
import analytics.model.Payload;
import analytics.model.ServiceType;
import analytics.model.UserData;
import app.client.core.analytics.omniture.screen.ScreenInfo;
import app.analytics.tracking.AnalyticsTracker;
import app.session.SessionHolder;
import app.session.SessionStore;

import com.android.volley.VolleyError;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class SplashInitializer implements LoginPresenter.CustomerProfileCallbacks {
	public final NetworkStatePresenter presenter;

	@Override
	public void onFailure() {
		// Only hides the loading indicator; no screen is opened.
		this.presenter.viewContract.hideLoading();
	}

	public SplashInitializer(NetworkStatePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess() {
		NetworkStatePresenter networkStatePresenter = this.presenter;
		// Fails with NullPointerException before any tracking if the presenter is null.
		Objects.requireNonNull(networkStatePresenter);
		String screenName = NetworkStatePresenter.class.getSimpleName();
		AnalyticsTracker companion = AnalyticsTracker.Companion;
		AnalyticsTracker tracker = AnalyticsTracker.initSession();
		String defaultValue = "";
		Payload payload = new Payload(null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, -1, 16383);
		// Looked up by the presenter class's simple name; if no screen matches, the application
		// state stays unset and the onUpdate call below is skipped.
		ScreenInfo.View currentScreenInfo = tracker.findScreen(screenName);
		if (currentScreenInfo != null) {
			String applicationId = currentScreenInfo.getApplicationId();
			// A blank application id is stored as an empty string.
			payload.setApplicationState(StringsKt.isBlank(applicationId) ? "" : applicationId);
			if (!StringsKt.isBlank("") && currentScreenInfo.getBreadCrumbs().size() > 0 && !Objects.equals((String) currentScreenInfo.getBreadCrumbs().get(currentScreenInfo.getBreadCrumbs().size() - 1), "")) {
				currentScreenInfo.getBreadCrumbs().add("");
			}
		}
		StringsKt.isBlank("");
		if (!StringsKt.isBlank("") && !StringsKt.isBlank("")) {
			payload.setCheckoutOption("");
			payload.setCheckoutValue("");
		}
		tracker.currentScreen = currentScreenInfo;
		tracker.populateSessionInfo(currentScreenInfo);
		tracker.stampTimestamps();
		PageInfo previousPage = tracker.previousPage;
		// With no previous page the update is sent whenever the screen allows it; otherwise
		// updateLastPage decides from the previous page name.
		boolean shouldTrack = previousPage != null ? tracker.updateLastPage(previousPage.pageName, false) : true;
		// Must run after the check above, because the current page info becomes the previous page
		// that the next call compares against.
		tracker.previousPage = tracker.defaultPayload.pageInfo;
		// The analytics service is initialized with the default payload on every success, whether
		// or not the screen-specific update follows.
		MelleVelApplication.getInstance().getAnalyticsService().initialize(tracker.defaultPayload);
		if (currentScreenInfo != null && currentScreenInfo.isCallTrackState() && shouldTrack) {
			MelleVelApplication.getInstance().getAnalyticsService().onUpdate(payload);
		}
		LoginMethod loginMethod = LoginMethod.NsiNetwork;
		DefaultPayload defaultPayload = tracker.defaultPayload;
		// Login fields are fixed values here: network sign-in, logged in, keep-logged-in disabled.
		defaultPayload.loginMethods = loginMethod;
		defaultPayload.loginStatus = LoginStatus.LoggedIn;
		defaultPayload.keepLoggedInStatus = KeepLoggedInStatus.Disabled;
		int sdkVersionInt = Build.VERSION.SDK_INT;
		UserData userData = new UserData(null, null, null, null, null, null, null, null, 255);
		Context context = MelleVelApplication.getInstance();
		HashMap<String, String> headerMap = new HashMap<>();
		SessionStore sessionStoreCompanion = SessionStore.Companion;
		SessionStore sessionStore = SessionStore.getInstance();
		SharedPreferences sharedPreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		sharedPreferences.edit();
		sharedPreferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		SharedPreferences deviceLanguagePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		deviceLanguagePreferences.edit();
		deviceLanguagePreferences.getString("DEVICE_LANGUAGE_KEY", "");
		SharedPreferences currentLanguagePreferences = context.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		currentLanguagePreferences.edit();
		// A saved app language wins; when it is missing or empty the device's first locale is used
		// instead, through getLocales on API 24 and later and the older locale field before that.
		String appLanguage = currentLanguagePreferences.getString("CURRENT_LANGUAGE", "");
		if (appLanguage == null) {
			appLanguage = "";
		}
		if ((appLanguage.length() > 0 ? 1 : 0) == 0) {
			Resources resources = context.getResources();
			Configuration configuration = resources.getConfiguration();
			appLanguage = (sdkVersionInt >= 24 ? configuration.getLocales().get(0) : configuration.locale).toString();
		}
		headerMap.put("Accept-Language", "EN");
		// Case-insensitive prefix match: fr_CA or FR gives FR, while en_US or any other value
		// keeps EN.
		if (StringsKt.startsWith(appLanguage, "fr", true)) {
			headerMap.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore);
		HashMap<String, String> values = SessionStore.values;
		String province = values.get("PROVINCE");
		if (province == null) {
			province = "";
		}
		// An absent or empty PROVINCE value is sent as ON.
		headerMap.put("Province", (province.length() == 0 ? 1 : 0) != 0 ? "ON" : province);
		headerMap.put("brand", "B");
		String jwtToken = values.get("JWT_TOKEN");
		// Without a stored JWT_TOKEN the cookie header carries an empty jwttoken value.
		headerMap.put("Cookie", jwtToken != null ? jwtToken : "jwttoken=\"\"");
		String subscriberId = values.get("SUBSCRIBER_ID");
		headerMap.put("SubscriberNo", subscriberId != null ? subscriberId : "");
		headerMap.put("Connection", "close");
		headerMap.put("applicationID", "YOUR_APPLICATION_ID");
		String banId = values.get("BAN_ID");
		// BanId is added only when BAN_ID is present and non-empty; otherwise the header is left
		// out entirely.
		if ((banId != null && banId.length() != 0 ? 0 : 1) == 0) {
			headerMap.put("BanId", banId);
		}
		String subscriberNo = headerMap.get("SubscriberNo");
		if (subscriberNo == null) {
			subscriberNo = "";
		}
		// Read back from the header map, so a missing SUBSCRIBER_ID becomes an empty string.
		userData.subscriberId = subscriberNo;
		String nsiToken = SessionStore.getInstance().getSubId();
		if (nsiToken == null) {
			nsiToken = "";
		}
		// A null sub id from the session store is stored as an empty string.
		userData.nsiId = nsiToken;
		StringBuilder sb = new StringBuilder("M:");
		// The headers are built a second time to read the subscriber number for the user data
		Context headerContext = MelleVelApplication.getInstance();
		HashMap<String, String> headerMap2 = new HashMap<>();
		SessionStore sessionStore2 = SessionStore.getInstance();
		SharedPreferences sharedPreferences2 = headerContext.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		sharedPreferences2.edit();
		sharedPreferences2.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
		SharedPreferences deviceLanguagePreferences2 = headerContext.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		deviceLanguagePreferences2.edit();
		deviceLanguagePreferences2.getString("DEVICE_LANGUAGE_KEY", "");
		SharedPreferences currentLanguagePreferences2 = headerContext.getSharedPreferences("NMF_INTERNAL_DATA", 0);
		currentLanguagePreferences2.edit();
		String currentLanguage = currentLanguagePreferences2.getString("CURRENT_LANGUAGE", "");
		if (currentLanguage == null) {
			currentLanguage = "";
		}
		if ((currentLanguage.length() > 0 ? 1 : 0) == 0) {
			Resources resources = headerContext.getResources();
			Configuration configuration = resources.getConfiguration();
			currentLanguage = (sdkVersionInt >= 24 ? configuration.getLocales().get(0) : configuration.locale).toString();
		}
		headerMap2.put("Accept-Language", "EN");
		int blankFlag = 1;
		if (StringsKt.startsWith(currentLanguage, "fr", true)) {
			headerMap2.put("Accept-Language", "FR");
		}
		Objects.requireNonNull(sessionStore2);
		String province2 = values.get("PROVINCE");
		if (province2 == null) {
			province2 = "";
		}
		headerMap2.put("Province", (province2.length() == 0 ? 1 : 0) != 0 ? "ON" : province2);
		headerMap2.put("brand", "B");
		String jwtToken2 = values.get("JWT_TOKEN");
		headerMap2.put("Cookie", jwtToken2 == null ? "jwttoken=\"\"" : jwtToken2);
		String subscriberId2 = values.get("SUBSCRIBER_ID");
		headerMap2.put("SubscriberNo", subscriberId2 == null ? "" : subscriberId2);
		headerMap2.put("Connection", "close");
		headerMap2.put("applicationID", "YOUR_APPLICATION_ID");
		String banId2 = values.get("BAN_ID");
		if ((banId2 != null && banId2.length() != 0 ? 0 : blankFlag) == 0) {
			headerMap2.put("BanId", banId2);
		}
		String subscriberNo2 = headerMap2.get("SubscriberNo");
		// Prefixes the subscriber number with M:, so SUBSCRIBER_ID 1234 gives M:1234 and a missing
		// one gives just M:.
		String subscriberNumber = sb.append(subscriberNo2 != null ? subscriberNo2 : defaultValue).toString();
		userData.subscriberNumber = subscriberNumber;
		// Clearing first keeps repeated successes from piling up entries; the list then holds the
		// single profile from buildUserProfile.
		userData.serviceIDList.clear();
		userData.serviceIDList.add(tracker.buildUserProfile());
		ArrayList<Account> accountList = new ArrayList<>();
		// Only when account data exists is one account added, typed NotOneBill with a single
		// MobilityPrepaid service; otherwise active services is set to an empty list.
		if (SessionHolder.accountData != null) {
			Account account = new Account(null, null, 3);
			BillingType billingType = BillingType.NotOneBill;
			account.type = billingType;
			ArrayList<ServiceType> serviceList = new ArrayList<>();
			serviceList.add(ServiceType.MobilityPrepaid);
			account.services = serviceList;
			accountList.add(account);
		}
		DefaultPayload activeServicesPayload = tracker.defaultPayload;
		Objects.requireNonNull(activeServicesPayload);
		activeServicesPayload.activeServices = accountList;
		DefaultPayload userDataPayload = tracker.defaultPayload;
		Objects.requireNonNull(userDataPayload);
		userDataPayload.userData = userData;
		// Navigation happens last, after every default payload field above is set; onFailure and
		// onError never reach it.
		networkStatePresenter.viewContract.openMainScreen();
	}

	@Override
	public void onError(VolleyError volleyError) {
		// Error handling is delegated to the presenter's static reporter, with this presenter and
		// the raw Volley error.
		NetworkStatePresenter.reportVolleyError(this.presenter, volleyError);
	}
}
