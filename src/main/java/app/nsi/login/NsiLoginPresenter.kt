/*
 * Sends a subscriber-profile request to one login-context endpoint for two purposes, and turns
 * Volley failures into view actions. requestNsiLogin reports its outcome only through a
 * ConnectivityCallbacks; fetchProfile runs profileLoadedCallback on success and shows the
 * session-expired dialog on failure. handleVolleyError sends 401 and 403 back into fetchProfile,
 * and a RetryState counter caps 401 retries at three per cycle. Each request wraps an anonymous
 * ServiceGridView in the response and error forwarders and hands a JSON body to ApiRequest. The
 * constructor registers the presenter with its view before any request can be made.
 */
package app.nsi.login

import android.os.Build
import app.analytics.tracking2.DynatraceTracker
import app.bankform.error.ErrorMessageView
import app.billing.model.SubscriberProfileResponse
import app.common.ui.RetryCallback
import app.common.ui.RetryState
import app.error.AppException
import app.network.callback.ServiceGridResult
import app.network.request.ApiRequest
import app.network.request.VolleyQueue
import app.network.request.model.SessionManager
import app.network.util.ServiceGridView
import app.network.util.UrlManager
import app.payment.api.LoginErrorForwarder
import app.payment.api.LoginResponseForwarder
import app.session.SessionStore
import app.splash.LoginPresenter.ConnectivityCallbacks
import app.ui.utils.stopAction
import ca.mellevel.garnerel.mypcmobile.R
import com.google.gson.GsonBuilder
import org.json.JSONObject
import com.android.volley.NoConnectionError as k
import com.android.volley.TimeoutError as u
import com.android.volley.VolleyError as v

/**
 * Subclasses must still implement the TopUpNavigator and RetryCallback members not overridden
 * here; retry is bound to fetchProfile below.
 */
abstract class NsiLoginPresenter(view: TopUpHost) : TopUpNavigator, RetryCallback {
    // Subclasses override view; init reads the constructor parameter, set before their fields.
    open val view: TopUpHost = view
    /**
     * Created on the first handleVolleyError call and kept for the presenter's lifetime, so the
     * 401 counter carries across separate errors and is never reset by a successful fetch.
     */
    private val retryStateLazy = lazy { RetryState() }
    /**
     * Holds the flow that onRequestFailed stops; it is only read here, never started.
     */
    @JvmField val requestState = DynatraceTracker()

    /**
     * Runs during construction, so the view already points to this presenter before a subclass
     * body or any request runs.
     */
    init {
        view.let {
            it.setPresenter(this)
            it.hideKeyboard()
        }
    }

    // Does nothing until a callback is set through setProfileLoadedCallback
    internal var profileLoadedCallback: () -> Unit = {}

    override fun handleVolleyError(volleyError: v) {
        val retryState = retryStateLazy.value
        val errorMessageView = view.loader
        // The transport error types u and k are checked before any status code, so they never
        // reach the status branches even if a response is attached.
        if (volleyError is u) {
            view.hideLoading()
            errorMessageView.onNeutral()
        } else if (volleyError is k) {
            view.hideLoading()
            errorMessageView.onNegative()
        } else if (volleyError.networkResponse?.statusCode == 401) {
            // retryCount lives in the lazily created RetryState and persists across calls. On a
            // 401, counts 0, 1 and 2 each trigger another fetchProfile. On the fourth 401 the
            // count resets to 0 and the session-expired dialog is shown, so the next 401 starts a new cycle of three.
            if (retryState.retryCount < 3) {
                retryState.retryCount += 1
                fetchProfile()
            } else {
                retryState.retryCount = 0
                view.showSessionExpired()
            }
        } else if (volleyError.networkResponse?.statusCode == 403) {
            // Goes through retry, which calls fetchProfile without touching retryCount, so
            // repeated 403 responses are not counted toward the 401 limit.
            retry()
        } else if (volleyError.networkResponse?.statusCode == 404) {
            // 404, 400 and 501 only clear the loading state and show no error message, unlike 408,
            // which also calls onNeutral.
            view.hideLoading()
        } else if (volleyError.networkResponse?.statusCode == 408) {
            view.hideLoading()
            errorMessageView.onNeutral()
        } else if (volleyError.networkResponse?.statusCode == 501 || volleyError.networkResponse?.statusCode == 400) {
            view.hideLoading()
        } else {
            // Reached by any other status and by errors with no networkResponse that are neither u
            // nor k.
            view.hideLoading()
            errorMessageView.onPositive()
        }
    }

    /**
     * message is not used; the dialog is chosen only from the exception's code.
     */
    override fun onRequestFailed(exception: AppException, message: String?) {
        view.hideLoading()

        // Stops tracking only when a flow is active; with no current flow, this step is skipped
        // and the dialog still shows.
        requestState.currentFlow?.let { flow ->
            requestState.stopAction(flow)
        }

        view.showErrorDialog(exception.getCode())
    }


    /**
     * Outcomes: a transport error, a parse exception, a null parse result or a null result calls
     * onOnline. A non-null profile.result calls onOffline.
     */
    override fun requestNsiLogin(nsiCallback: ConnectivityCallbacks) {
        val serviceUrl: String
        val servicePayload: JSONObject
        // The view must also be a BaseView or this cast throws. With a null context nothing is
        // sent and neither nsiCallback method is ever called.
        val baseActivity = (view as BaseView).context
        if (baseActivity != null) {
            val requestQueue = VolleyQueue.getInstance(baseActivity).getRequestQueue()
            val serviceGridPresenter = object : ServiceGridView {

                override fun showError(volleyError: v) {
                    // Any transport failure, including a 401, counts as online here; errors from
                    // this request do not pass through handleVolleyError's retry logic.
                    nsiCallback.onOnline()
                }

                override fun showMessage(response: String) {
                    try {
                        // Copies the JWT token from SessionManager into SessionStore before the
                        // profile is parsed.
                        SessionStore.getInstance().jwtToken = SessionManager.getInstance().jwtToken
                        // Header map is assembled but not sent with any request
                        val requestHeaders = HashMap<String, String>()
                        val sessionData = SessionStore.getInstance().values
                        val preferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        preferences.edit()
                        preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
                        val devicePreferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        devicePreferences.edit()
                        devicePreferences.getString("DEVICE_LANGUAGE_KEY", "")
                        val languagePreferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        languagePreferences.edit()
                        var appLanguage = languagePreferences.getString("CURRENT_LANGUAGE", "") ?: ""
                        // A stored language wins; the device locale is used only when
                        // CURRENT_LANGUAGE is missing or empty.
                        if (appLanguage.isEmpty()) {
                            val configuration = baseActivity.resources.configuration
                            // API 24 and later expose a locale list, of which the first entry is
                            // used; older versions fall back to the single configuration locale.
                            val appLanguageLocale = if (Build.VERSION.SDK_INT >= 24) {
                                configuration.locales.get(0)
                            } else {
                                configuration.locale
                            }
                            appLanguage = appLanguageLocale.toString()
                        }
                        requestHeaders["Accept-Language"] = "EN"
                        // Case-insensitive prefix test: a locale string of "fr_CA" gives FR, while
                        // "en_US" or any other value keeps EN.
                        if (appLanguage.startsWith("fr", true)) {
                            requestHeaders["Accept-Language"] = "FR"
                        }
                        val province = sessionData["PROVINCE"]
                        // A missing or empty province defaults to ON.
                        requestHeaders["Province"] = if (province.isNullOrEmpty()) "ON" else province
                        requestHeaders["brand"] = "B"
                        val cookie = sessionData["JWT_TOKEN"]
                        requestHeaders["Cookie"] = cookie ?: "jwttoken=\"\""
                        requestHeaders["SubscriberNo"] = sessionData["SUBSCRIBER_ID"] ?: ""
                        requestHeaders["Connection"] = "close"
                        requestHeaders["applicationID"] = "PC_ANDROID"
                        if (!sessionData["BAN_ID"].isNullOrEmpty()) {
                            requestHeaders["BanId"] = sessionData["BAN_ID"] as String
                        }
                        // A non-null SessionManager token replaces whichever Cookie value was set
                        // from the session data above.
                        val token = SessionManager.getInstance().jwtToken
                        if (token != null) {
                            requestHeaders["Cookie"] = token
                        }
                        // Gson returns null for an empty body and throws on malformed JSON; the
                        // null case falls through to onOnline and the throw lands in the catch
                        // below.
                        val profileResponse = GsonBuilder().create().fromJson(response, SubscriberProfileResponse::class.java)
                        if (profileResponse != null) {
                            val resultBody = profileResponse.profile?.result
                            // Only a present profile.result counts as offline; a missing profile
                            // or a missing result both end in onOnline.
                            if (resultBody != null) {
                                nsiCallback.onOffline()
                                return
                            }
                        }
                        nsiCallback.onOnline()

                    } catch (e: Exception) {
                        // Any exception in the parsing or header steps also reports online, so
                        // exactly one callback fires for every response.
                        nsiCallback.onOnline()
                    }
                }

                override fun showResult(result: ServiceGridResult?) {}
            }

            val listener = LoginResponseForwarder<String>(serviceGridPresenter)
            val errorListener = LoginErrorForwarder(serviceGridPresenter)

            servicePayload = JSONObject()
            // An unset subId is sent as an empty string rather than omitted.
            servicePayload.put("SubId2", SessionStore.getInstance().subId ?: "")
            servicePayload.put("Brand", "brand")

            val urlManager = UrlManager(baseActivity)
            // The endpoint is the environment base URL plus a path from string resources,
            // identical to the one fetchProfile uses.
            serviceUrl = urlManager.getBaseUrl() + baseActivity.resources.getString(R.string.nsi_login_context_url)

            val requestBuilder = ApiRequest.Builder<String>(baseActivity)
            requestBuilder.method = 1
            requestBuilder.url = serviceUrl
            requestBuilder.setErrorListener(errorListener)
            requestBuilder.setResponseListener(listener)
            val apiRequest = requestBuilder.build()
            // Caching is turned off so every call reaches the server instead of replaying an
            // earlier response.
            apiRequest.shouldCache = false

            apiRequest.setupRequest(null, servicePayload.toString())
        }
    }

    /**
     * Called by retry and by handleVolleyError on 401, so a failing request can re-enter here
     * repeatedly until the 401 counter reaches its limit.
     */
    fun fetchProfile() {
        val serviceUrl: String
        val servicePayload: JSONObject
        val baseActivity = (view as BaseView).context
        // With a null context, nothing is sent and neither profileLoadedCallback nor
        // showSessionExpired runs.
        if (baseActivity != null) {
            val requestQueue = VolleyQueue.getInstance(baseActivity).getRequestQueue()
            val serviceGridPresenter = object : ServiceGridView {

                override fun showError(volleyError: v) {
                    // Every transport failure of this request ends in the session-expired dialog,
                    // whatever its status code.
                    view.showSessionExpired()
                }

                override fun showMessage(response: String) {
                    try {
                        SessionStore.getInstance().jwtToken = SessionManager.getInstance().jwtToken
                        // Header map is assembled but not sent with any request
                        val requestHeaders = HashMap<String, String>()
                        val sessionData = SessionStore.getInstance().values
                        val preferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        preferences.edit()
                        preferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
                        val devicePreferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        devicePreferences.edit()
                        devicePreferences.getString("DEVICE_LANGUAGE_KEY", "")
                        val languagePreferences = baseActivity.getSharedPreferences("NMF_INTERNAL_DATA", 0)
                        languagePreferences.edit()
                        var appLanguage = languagePreferences.getString("CURRENT_LANGUAGE", "") ?: ""
                        if (appLanguage.isEmpty()) {
                            val configuration = baseActivity.resources.configuration
                            val appLanguageLocale = if (Build.VERSION.SDK_INT >= 24) {
                                configuration.locales.get(0)
                            } else {
                                configuration.locale
                            }
                            appLanguage = appLanguageLocale.toString()
                        }
                        requestHeaders["Accept-Language"] = "EN"
                        if (appLanguage.startsWith("fr", true)) {
                            requestHeaders["Accept-Language"] = "FR"
                        }
                        val province = sessionData["PROVINCE"]
                        requestHeaders["Province"] = if (province.isNullOrEmpty()) "ON" else province
                        requestHeaders["brand"] = "B"
                        val cookie = sessionData["JWT_TOKEN"]
                        requestHeaders["Cookie"] = cookie ?: "jwttoken=\"\""
                        requestHeaders["SubscriberNo"] = sessionData["SUBSCRIBER_ID"] ?: ""
                        requestHeaders["Connection"] = "close"
                        requestHeaders["applicationID"] = "PC_ANDROID"
                        if (!sessionData["BAN_ID"].isNullOrEmpty()) {
                            requestHeaders["BanId"] = sessionData["BAN_ID"] as String
                        }
                        val token = SessionManager.getInstance().jwtToken
                        if (token != null) {
                            requestHeaders["Cookie"] = token
                        }
                        val profileResponse = GsonBuilder().create().fromJson(response, SubscriberProfileResponse::class.java)
                        if (profileResponse != null) {
                            val resultBody = profileResponse.profile?.result
                            if (resultBody != null) {
                                // Runs whatever callback was last set; if none was set, the
                                // default empty lambda makes this a no-op. A null result calls
                                // nothing, so the view gets neither success nor expiry.
                                profileLoadedCallback()
                            }
                        }

                    } catch (e: Exception) {
                        // Parsing or header errors are treated the same as a transport failure.
                        view.showSessionExpired()
                    }
                }

                override fun showResult(result: ServiceGridResult?) {}
            }

            val listener = LoginResponseForwarder<String>(serviceGridPresenter)
            val errorListener = LoginErrorForwarder(serviceGridPresenter)

            servicePayload = JSONObject()
            servicePayload.put("SubId2", SessionStore.getInstance().subId ?: "")
            servicePayload.put("Brand", "brand")

            val urlManager = UrlManager(baseActivity)
            serviceUrl = urlManager.getBaseUrl() + baseActivity.resources.getString(R.string.nsi_login_context_url)

            val requestBuilder = ApiRequest.Builder<String>(baseActivity)
            requestBuilder.method = 1
            requestBuilder.url = serviceUrl
            requestBuilder.setErrorListener(errorListener)
            requestBuilder.setResponseListener(listener)
            val apiRequest = requestBuilder.build()
            apiRequest.shouldCache = false

            apiRequest.setupRequest(null, servicePayload.toString())
        }
    }

    /**
     * Back navigation only clears the loading indicator; it does not cancel a request in flight.
     */
    override fun navigateBack() {
        view.hideLoading()
    }

    /**
     * Passes every argument through to the view unchanged.
     */
    override fun reportError(errorType: ErrorMessageView.ErrorType, positiveButton: ActionCallback?, actionElement: String, applicationId: String, flowTracking: String) {
        view.showErrorView(errorType, positiveButton, actionElement, applicationId, flowTracking)
    }

    open fun hideKeyboard() {
        view.hideKeyboard()
    }

    /** A view took this presenter (BaseView.attachPresenter): it shows its loading state. */
    open fun onAttach() {
        // Only hides the keyboard; subclasses can override either this or hideKeyboard to change
        // what happens on attach.
        hideKeyboard()
    }
    /**
     * Replaces any earlier callback, so only the most recent one runs after a successful
     * fetchProfile.
     */
    open fun setProfileLoadedCallback(callback: () -> Unit) {
        this.profileLoadedCallback = callback
    }
    /**
     * Starts a fresh profile request and does not change retryCount.
     */
    override fun retry() {
       fetchProfile()
    }


}
