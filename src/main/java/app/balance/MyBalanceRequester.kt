/*
 * Builds and sends a balance request each time onResult is called. It gathers the language,
 * province, session token and subscriber identifiers into one header map, formats some of them
 * into the balance path and appends it to the base URL. The request is then handed to ApiRequest
 * with error and response forwarders that wrap the given callback, so results reach the caller
 * only through those forwarders.
 */
package app.balance

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.network.util.ServiceGridView
import app.network.request.ApiRequest
import app.network.request.VolleyQueue
import app.network.util.UrlManager
import app.payment.api.ContextRequest
import app.payment.api.TermsResponseForwarderB
import app.payment.api.VolleyErrorForwarderB
import app.session.SessionStore
import ca.mellevel.garnerel.mypcmobile.R
import java.util.HashMap

/**
 * Both flags are fixed to true and are written into the URL as the strings "true".
 */
public class MyBalanceRequester internal constructor(val context: Context) : BalanceResultListener {

    private val isBalanceEnabled: Boolean = true
    private val isDetailed: Boolean = true
    private var balanceApi: ContextRequest

    init {
        VolleyQueue.getInstance(context).getRequestQueue()
        balanceApi = ContextRequest(context)
    }



    /**
     * Calls api to get user balance
     */
    override fun onResult(callback: ServiceGridView) {
        val header: HashMap<String, String> = HashMap()

        val mSessionStore: SessionStore = SessionStore.companionInstance
        val mSharedPrefernces: SharedPreferences =
            context.getSharedPreferences(
                "NMF_INTERNAL_DATA",
                Context.MODE_PRIVATE
            )
        mSharedPrefernces.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true)
        mSharedPrefernces.getString("DEVICE_LANGUAGE_KEY", "")

        // The stored language preference wins. When it is empty, the device locale is used
        // instead: the single locale field on API 23 and below, and the first entry of the locale
        // list above that.
        var language: String = mSharedPrefernces.getString(
            "CURRENT_LANGUAGE",""
        ) ?: ""
        if (language.length <= 0) {
            val configuration = context.resources.configuration
            language = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                configuration.locale.toString()
            } else {
                configuration.locales.get(0).toString()
            }
        }

        // The header starts as "EN". Any language that starts with "fr", ignoring case (for
        // example "fr_CA"), overwrites it with "FR" because put replaces the earlier value.
        header.put("Accept-Language", "EN")
        if (language.startsWith("fr", true))
            header.put("Accept-Language", "FR")

        val sessionDataValues: HashMap<String, String> = mSessionStore.getValues()
        // A missing or empty province falls back to "ON".
        var provinceCode: String = sessionDataValues["PROVINCE"] ?: ""
        if (provinceCode.length == 0) {
            provinceCode = "ON"
        }
        header.put("Province", provinceCode )
        header.put("brand", "B")
        val jwttoken = sessionDataValues["JWT_TOKEN"]
        // With no JWT in the session, a cookie with an empty jwttoken value is sent instead.
        header.put("Cookie", jwttoken ?: "jwttoken=\"\"")
        header.put("SubscriberNo", sessionDataValues["SUBSCRIBER_ID"] ?: "")
        header.put("Connection", "close")
        header.put("applicationID", "PC_ANDROID")
        // BanId is added only when it is non-empty. Otherwise the next line reads "" and the URL
        // gets an empty segment in that position.
        sessionDataValues["BAN_ID"]?.also {
            if (it.isNotEmpty()) {
                header.put("BanId", it)
            }
        }
        val banID = header["BanId"] ?: ""
        val subscriberNo: String = header["SubscriberNo"] ?: ""
        val province = header["Province"] ?: ""

        // The balance url is the base url followed by the formatted balance path
        val urlManager = UrlManager(balanceApi.context)
        val mContext = balanceApi.context
        // The argument order must match the placeholders in the string resource: ban, subscriber,
        // province, then the two flags.
        val url = urlManager.getBaseUrl() + String.format(
            mContext.resources.getString(R.string.landing_my_balance_url),
            banID,
            subscriberNo,
            province,
            isBalanceEnabled.toString().toLowerCase(),
            isDetailed.toString().toLowerCase()
        )
        val requestBuilder = ApiRequest.Builder<String>(mContext)
        requestBuilder.method = 0
        requestBuilder.url = url
        requestBuilder.setErrorListener(VolleyErrorForwarderB(callback))
        requestBuilder.setResponseListener(TermsResponseForwarderB<String>(callback))
        val request = requestBuilder.build()
        // Caching is turned off before setupRequest attaches the header map.
        request.shouldCache = false
        request.setupRequest(header, null)


    }




}
