/*
 * Wraps a Volley request that sends a UTF-8 JSON body with session-derived headers and delivers
 * the response body as a decoded string cast to T. Builder creates the request and appends
 * URL-encoded query parameters. The caller then calls setupRequest or setHeaders, which rebuild
 * the headers, set the retry policy and either answer from a fresh cache entry or add the request
 * to the shared VolleyQueue. Volley later calls getUrl, getHeaders and getBody, then
 * parseNetworkResponse on a worker thread and deliverResponse with its result. shouldCache must be
 * set before setupRequest, because that is where it is handed to Volley.
 */
package app.network.request

import android.content.Context

import ca.mellevel.garnerel.mypcmobile.R

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError

import java.net.URLEncoder
import java.nio.charset.Charset

import app.network.callback.ServiceGridResult
import app.network.request.model.PlatformType
import app.network.request.model.SessionManager
import app.network.util.ServiceGridConstants
import app.ui.utils.parseCacheHeaders

/**
 * Builds a request in the format accepted by the volley library.
 */
class ApiRequest<T>(
    private val context: Context,
    method: Int,
    apiUrl: String,
    errorListener: Response.ErrorListener,
    responseListener: Response.Listener<T>,
) : Request<T>(
    method, apiUrl, errorListener
), ServiceGridResult {

    /**
     * Mutable copy of the URL so Builder can append the query string after construction; getUrl
     * and the cache lookup both read this value, not the one given to the superclass.
     */
    private var apiUrl: String = apiUrl
    /**
     * Seeded from the session here and replaced with a fresh session copy on each setupRequest
     * call, so edits made before that call are lost.
     */
    private var headers = HashMap<String, String>()
    private var responseHeaders = HashMap<String, String>()
    private var responseListener: Response.Listener<T>? = responseListener
    private var errorListener: Response.ErrorListener? = errorListener
    private var customHeaders: Map<String, String>? = null
    private var requestBody: String? = null
    private var requestQueue: RequestQueue? = null
    @JvmField
    var shouldCache = false

    init {
        headers = SessionManager.INSTANCE.getHeaders()
        ServiceGridConstants.logVerbose("mDefaultHeaders : $headers")
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> {
        val responseData: ByteArray = response.data ?: byteArrayOf(0)
        val headerValue: String? = response.headers?.get("Content-Type")

        // Scans the parameters after the media type for an exact, case-sensitive "charset" key,
        // defaulting to ISO-8859-1. For "application/json; charset=UTF-8" the second part trims to
        // "charset=UTF-8", splits into ["charset", "UTF-8"] and yields UTF-8; "charset=" drops its
        // empty tail, leaving one element, and is ignored.
        val charset: String = if (headerValue != null) {
            val parts = headerValue.split(";")
            var charset = "ISO-8859-1"
            for (i in 1 until parts.size) {
                val keyValue = parts[i].trim().split("=").dropLastWhile { it.isEmpty() }
                if (keyValue.size == 2 && keyValue[0] == "charset") {
                    charset = keyValue[1]
                    break
                }
            }
            charset
        } else {
            "ISO-8859-1"
        }

        val decodedString = String(responseData, Charset.forName(charset))
        // Only 200, 201 and 204 produce a success Response. Every other status is logged through
        // parseNetworkError and yields an error Response.
        val returnValue: Response<T>? = when (response.statusCode) {
            // Only these two statuses refresh the session cookies, and the decoded body itself
            // becomes the result.
            200, 201 -> {
                SessionManager.INSTANCE.updateSessionCookies(response)
                val cacheEntry = CacheHeaderCalculator().buildCacheEntry(
                    parseCacheHeaders(
                        response,
                    ),
                    response,
                )
                Response.success(decodedString as T, cacheEntry)
            }

            204 -> {
                val cacheEntry = CacheHeaderCalculator().buildCacheEntry(
                    parseCacheHeaders(
                        response,
                    ),
                    response,
                )
                // The fixed marker string is delivered in place of a body, and session cookies are
                // not updated.
                Response.success("204_success" as T, cacheEntry)
            }

            else -> {
                val error = VolleyError(context.resources.getString(R.string.no_api_response))
                Response.error(parseNetworkError(error))
            }
        }
        // Error results carry no cache entry, so only successes replace the stored response
        // headers, and an empty header map leaves the previous ones in place.
        returnValue?.cacheEntry?.let { entry ->
            entry.responseHeaders?.takeIf {
                it.isNotEmpty()
            }?.let { headers ->
                responseHeaders.clear()
                responseHeaders.putAll(headers)
            }
        }
        return returnValue as Response<T>
    }

    /**
     * Same as setupRequest with no body; a body stored earlier is kept, because a null body is
     * never assigned.
     */
    fun setHeaders(mHeaders: Map<String, String>?) {
        setupRequest(mHeaders, null)
    }

    fun setupRequest(headers: Map<String, String>?, requestBody: String?) {
        this.customHeaders = headers
        this.headers = SessionManager.INSTANCE.getHeaders()
        // 30 second timeout, zero retries and zero backoff multiplier, so a timed-out request
        // fails without being resent.
        super.setRetryPolicy(
            DefaultRetryPolicy(
                30000,
                0,
                0f,
            ),
        )
        requestQueue = VolleyQueue.getInstance(context).getRequestQueue()

        // Custom headers are laid over the session headers, so a key present in both takes the
        // custom value.
        if (headers != null) {
            customHeaders?.let {
                this.headers.putAll(it)
                if (!apiUrl.contains("/Authentication/")) {
                    ServiceGridConstants.logVerbose("customHeaders : $headers")
                }
            }
        }

        requestBody?.let {
            this.requestBody = it
        }
        // Overrides run after the merge, so a non-blank resource value replaces a brand header
        // from the session or the caller.
        val overrideApplicationBrand =
            context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_brand)
        if (overrideApplicationBrand.isNotBlank())
            this.headers["brand"] =
                context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_brand)

        val isApplicationIdAvailable =
            this.headers["applicationid"]?.isNotBlank() == true
        val isOverrideAppIdAvailable =
            context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_id)
                .isNotBlank()
        // An application id already in the headers wins; otherwise the override resource is used;
        // otherwise the id is derived from the brand header.
        if (!isApplicationIdAvailable && isOverrideAppIdAvailable) {
            this.headers["applicationid"] =
                context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_id)
        } else if (!isApplicationIdAvailable && !isOverrideAppIdAvailable) {
            val applicationIdMap = mapOf(
                "B" to PlatformType.MBM_ANDROID,
                "V" to PlatformType.MVM_ANDROID,
                "L" to PlatformType.LM_ANDROID,
                "P" to PlatformType.PC_ANDROID,
            )

            val brandType = this.headers["brand"]

            // For example brand "P" gives PC_ANDROID, and a missing or unlisted brand gives
            // UNKNOWN_ANDROID; since brand was overridden above, the derived id follows the
            // overridden brand.
            val platformType = applicationIdMap[brandType] ?: PlatformType.UNKNOWN_ANDROID
            this.headers["applicationid"] = platformType.name

        }
        if (context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_name).isNotBlank()) {
            this.headers["applicationName"] =
                context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_name)
        }
        if (context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_version)
                .isNotBlank()
        ) {
            this.headers["applicationVersion"] =
                context.resources.getString(ca.mellevel.garnerel.mypcmobile.R.string.override_application_version)
        }
        super.setShouldCache(shouldCache)
        requestQueue!!.let { queue ->
            val cachedEntry = queue.cache.get(apiUrl)
            // A non-expired, non-empty entry for this URL goes straight to the response listener
            // on the calling thread and the request is never queued. An empty entry is removed and
            // the request goes to the network.
            if (cachedEntry != null && !cachedEntry.isExpired) {
                val cachedResponse = String(cachedEntry.data)
                if (cachedResponse.isNotEmpty() == true) {
                    (responseListener ?: throw RuntimeException("")).onResponse(cachedResponse as T)
                    return
                } else {
                    queue.cache.remove(apiUrl)
                }
            }
        }

        requestQueue!!.add(this)
    }

    override fun deliverResponse(response: T) {
        responseListener?.let {
            return it.onResponse(response)
        }
        throw RuntimeException("")
    }

    override fun getBody(): ByteArray {
        try {
            // With no body set the !! throws, the exception is printed and an empty body is sent.
            return requestBody!!.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=UTF-8"
    }


    /**
     * Returns the live map, so changes a caller makes to it alter the headers sent.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return this.headers
    }

    override fun getUrl(): String {
        return apiUrl
    }

    /**
     * Logs the message when there is one and substitutes a generic error for a null input.
     */
    override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        if (volleyError?.message != null) {
            ServiceGridConstants.logVerbose("parseNetworkError:${volleyError.message}")
        }

        return volleyError ?: VolleyError(context.resources.getString(R.string.no_api_response))
    }

    fun setApiUrl(url: String) {
        apiUrl = url
    }

    class Builder<T>(val mContext: Context) {
        private var responseListener: Response.Listener<T>? = null
        private var errorListener: Response.ErrorListener? = null
        @JvmField
        var method = 0
        @JvmField
        var url: String? = null
        @JvmField
        var params: Map<String, String>? = null

        fun setResponseListener(listener: Response.Listener<T>): Builder<T> {
            this.responseListener = listener
            return this
        }

        fun setErrorListener(errorListener: Response.ErrorListener): Builder<T> {
            this.errorListener = errorListener
            return this
        }

        /**
         * url, errorListener and responseListener must all be set, or the !! calls throw.
         */
        fun build(): ApiRequest<T> {
            val request = ApiRequest(
                mContext,
                method,
                url!!,
                errorListener!!,
                responseListener!!,
            )
            // Parameters are appended URL-encoded, in map order. For example, {a=1, b=x y}
            // turns "base" into "base?a=1&b=x+y".
            if (params != null && params!!.isNotEmpty()) {
                request.setApiUrl("${request.apiUrl}?")
                var i = 0
                for ((key, value) in params!!) {
                    request.setApiUrl("${request.apiUrl}${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}")
                    // The pre-increment counts the pair just written, so "&" goes between pairs
                    // and never after the last one.
                    if (++i < params!!.size) {
                        request.setApiUrl("${request.apiUrl}&")
                    }
                }
            }
            return request
        }
    }
}
