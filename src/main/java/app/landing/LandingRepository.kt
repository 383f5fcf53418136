/*
 * Serves overview data and a balance request for the landing screen. attachView first tries the
 * overview JSON cached in SessionStore and parses it with Gson. When nothing is cached, it builds
 * request headers from shared preferences, the device locale and SessionStore.sessionMap, then
 * hands them to the injected RequestSender. LandingApiImpl is a RequestSender that fills a URL
 * template from those headers and sends an uncached GET, passing the response or error to a
 * ServiceGridView. setResponseHandler builds the same headers for a GET to the balance resource.
 */
package app.landing

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import ca.mellevel.garnerel.mypcmobile.R
import service.landing.model.ServiceLandingResponse
import app.network.request.ApiRequest
import app.network.request.VolleyQueue
import app.network.util.ServiceGridView
import app.network.util.UrlManager
import app.overview.model.OverviewModel
import app.session.SessionStore
import com.google.gson.GsonBuilder

class LandingRepository(
    val context: Context,
    val landingApi: OverviewContract.RequestSender,
) : OverviewContract {
    /**
     * attachView reads the cached overview through this instance, while the headers and
     * loadOverview use the companion's sessionMap.
     */
    @JvmField val sessionStore: SessionStore = SessionStore.getInstance()

    /**
     * RequestSender that turns the header map into a GET request and reports the result to the
     * given ServiceGridView.
     */
    class LandingApiImpl(val context: Context) : OverviewContract.RequestSender {
        val dataSource = this

        override fun request(
            customHeaders: MutableMap<String, String>,
            banNo: String,
            subscriberNo: String,
            province: String,
            firstFlag: Boolean,
            secondFlag: Boolean,
            apiResponseListener: ServiceGridView,
        ) {
            // Works on a copy, so setupRequest gets its own map and the caller's map stays as it
            // was passed in.
            val customHeaders = HashMap<String, String>(customHeaders)

            // The URL values come from the header map, not from the banNo, subscriberNo and
            // province parameters, and a missing key becomes an empty string; attachView sets
            // BanId only when BAN_ID is non-empty, so without it the first slot is blank.
            var banNo = (customHeaders["BanId"]) ?: ""
            var subscriberNo = customHeaders["SubscriberNo"] ?: ""
            var province = customHeaders["Province"] ?: ""

            val urlManager: UrlManager = UrlManager(dataSource.context)

            // Fills the template's five placeholders in order; Boolean.toString already yields
            // lowercase text, so with attachView's false and true the last two slots read "false"
            // and "true".
            val format =
                String.format(
                    dataSource.context.resources.getString(R.string.overview_info_with_refresh_cache),
                    *arrayOf(
                        banNo,
                        subscriberNo,
                        province,
                        java.lang.Boolean.toString(firstFlag).lowercase(),
                        java.lang.Boolean.toString(secondFlag)
                    )
                )
            // The formatted template is a path that is appended to the environment base URL.
            val completeUrl = urlManager.getBaseUrl() + format

            var request: ApiRequest<String>? = null
            val builder = ApiRequest.Builder<String>(dataSource.context)
            // 0 is a GET request
            builder.method = 0
            builder.url = completeUrl
            // Both outcomes go straight to the listener, with no parsing here.
            builder.setResponseListener { response ->
                apiResponseListener.showMessage(response)
            }
            builder.setErrorListener { error -> apiResponseListener.showError(error) }
            val apiRequest = builder.build()
            request = apiRequest
            // Caching is switched off after build and before setupRequest, so each call reaches
            // the network instead of reusing a cached response.
            apiRequest.shouldCache = false
            apiRequest.setupRequest(customHeaders, null)
        }
    }

    /**
     * If a cached overview exists, it is parsed and delivered at once with no network call; a
     * parse failure prints the trace and the listener is never called. Otherwise the cache is
     * cleared and a fresh request is sent, with OverviewResponseHandler receiving the result.
     */
    override fun attachView(listener: OverviewContract.OverviewCallback) {
        val overviewResponse = sessionStore.overviewResponse ?: ""
        if (overviewResponse.isNotEmpty()) {
            var overviewModel: OverviewModel?

            try {
                overviewModel = GsonBuilder().create().fromJson(overviewResponse, OverviewModel::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()

                overviewModel = null
            }

            if (overviewModel != null) {
                listener.onOverviewLoaded(overviewModel)
            }
        } else {
            // Resets OVERVIEW_RESPONSE in sessionMap before the network request is sent.
            loadOverview()

            val responseHandler = OverviewResponseHandler(this, listener)

            val customHeaders = HashMap<String, String>()

            context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                .getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
            context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                .getString("DEVICE_LANGUAGE_KEY", "")
            // CURRENT_LANGUAGE takes precedence; when empty, the device locale is used, via the
            // locale list on Android N and later and the single legacy locale before that.
            var language = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
                .getString("CURRENT_LANGUAGE", "") ?: ""
            if (language.isEmpty()) {
                val configuration: Configuration = context.resources.configuration
                language = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales.get(0)
                    else configuration.locale
                    ).toString()
            }
            var provinceCode = SessionStore.sessionMap["PROVINCE"] ?: ""
            var userId = SessionStore.sessionMap["SUBSCRIBER_ID"] ?: ""
            var jwtToken = SessionStore.sessionMap["JWT_TOKEN"] ?: "jwttoken=\"\""
            var banId = SessionStore.sessionMap["BAN_ID"] ?: ""

            // EN is the default; any language starting with "fr", in any case, switches to FR, so
            // "fr_CA" gives FR and "en_US" stays EN.
            customHeaders["Accept-Language"] = "EN"

            if (language.startsWith("fr", true)) {
                customHeaders["Accept-Language"] = "FR"
            }

            // A province missing from the session is sent as "ON".
            customHeaders["Province"] = provinceCode.ifEmpty { "ON" }
            customHeaders["brand"] = "B"
            customHeaders["Cookie"] = jwtToken
            customHeaders["SubscriberNo"] = userId
            customHeaders["Connection"] = "close"

            customHeaders["applicationID"] = "PC_ANDROID"

            // BanId is only added when known, so the lookups below fall back to an empty string.
            if (banId.isNotEmpty()) {
                customHeaders["BanId"] = banId
            }

            // Read back from the map so the values passed along match the headers exactly,
            // including the "ON" default.
            val customeridvalue = customHeaders["BanId"] ?: ""
            val subscrbridvalue = customHeaders["SubscriberNo"] ?: ""
            val provinceValue = customHeaders["Province"] ?: ""

            // The two flags are fixed at false and true for the overview request.
            landingApi.request(
                customHeaders, customeridvalue, subscrbridvalue, provinceValue, false, true, responseHandler,
            )
        }
    }

    /**
     * Stores an empty string as the cached overview.
     */
    override fun loadOverview() {
        SessionStore.sessionMap["OVERVIEW_RESPONSE"] = ""
    }

    /**
     * Builds the same headers as attachView but sends a GET to the balance resource, with no cache
     * check, and reports straight to the given listener.
     */
    override fun setResponseHandler(listener: ServiceGridView) {
        val customHeaders = HashMap<String, String>()

        context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
            .getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
            .getString("DEVICE_LANGUAGE_KEY", "")
        var language = context.getSharedPreferences("NMF_INTERNAL_DATA", Context.MODE_PRIVATE)
            .getString("CURRENT_LANGUAGE", "") ?: ""
        if (language.isEmpty()) {
            val configuration: Configuration = context.resources.configuration
            language = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales.get(0)
                else configuration.locale
                ).toString()
        }
        var provinceCode = SessionStore.sessionMap["PROVINCE"] ?: ""
        var userId = SessionStore.sessionMap["SUBSCRIBER_ID"] ?: ""
        var jwtToken = SessionStore.sessionMap["JWT_TOKEN"] ?: "jwttoken=\"\""
        var banId = SessionStore.sessionMap["BAN_ID"] ?: ""

        customHeaders["Accept-Language"] = "EN"

        if (language.startsWith("fr", true)) {
            customHeaders["Accept-Language"] = "FR"
        }

        customHeaders["Province"] = provinceCode.ifEmpty { "ON" }
        customHeaders["brand"] = "B"
        customHeaders["Cookie"] = jwtToken
        customHeaders["SubscriberNo"] = userId
        customHeaders["Connection"] = "close"

        customHeaders["applicationID"] = "PC_ANDROID"

        if (banId.isNotEmpty()) {
            customHeaders["BanId"] = banId
        }

        VolleyQueue.getInstance(context).getRequestQueue()

        // The resource string is appended as it is, with no placeholders to fill.
        val requestURL =
            UrlManager(context).getBaseUrl() + context.resources.getString(R.string.cms_resource_my_balance)
        val builder = ApiRequest.Builder<String>(context)
        // 0 is a GET request
        builder.method = 0
        builder.url = requestURL
        builder.setResponseListener { response -> listener.showMessage(response) }
        builder.setErrorListener { error -> listener.showError(error) }
        val request = builder.build()
        // As in LandingApiImpl, caching is off so the balance is always fetched again.
        request.shouldCache = false
        request.setupRequest(customHeaders, null)
    }
}
