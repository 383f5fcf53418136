/*
 * Keeps one process-wide Volley RequestQueue, created and started on first use. Its cache is a 2
 * MB disk cache in the app's cache directory when the response_caching flag is on, and a no-op
 * cache otherwise. getInstance creates the holder once and keeps the first Context it receives.
 */
package app.network.request

import android.content.Context
import android.os.Handler
import android.os.Looper

import ca.mellevel.garnerel.mypcmobile.R

import com.android.volley.Cache
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache

import java.util.HashMap
import java.util.LinkedHashMap

class VolleyQueue(private val context: Context) {
    private var requestQueue: RequestQueue? = null
    private var diskCache: DiskBasedCache = DiskBasedCache(context.cacheDir, 2 * 1024 * 1024)
    private val cacheMaxSize = 5 * 1024 * 1024
    init {
        getRequestQueue()

        val cache = LinkedHashMap<String, String>(0, .75f, true)

        val cacheMap: MutableMap<String, String> = HashMap()
        val cacheSizeMap: MutableMap<String, Int> = HashMap()

        val handler = Handler(Looper.getMainLooper())
    }

    /**
     * Creates the network stack, cache and queue only on the first call and starts the queue's
     * dispatcher threads; later calls return that same queue.
     */
    fun getRequestQueue(): RequestQueue {
        if (requestQueue == null) {
            val httpStack: Network = BasicNetwork(
                HurlStack()
            )

            val isCachingEnabled = context.resources.getBoolean(R.bool.response_caching)
            val cache: Cache =
                if (isCachingEnabled) diskCache else NoCache()

            requestQueue = RequestQueue(cache, httpStack)
            requestQueue!!.start()
        }
        return requestQueue!!
    }

    companion object {
        private var instance: VolleyQueue? = null

        /**
         * Synchronized so concurrent first calls cannot create two holders, and with them two
         * queues.
         */
        @Synchronized
        fun getInstance(context: Context): VolleyQueue {
            // Initiate only once
            if (instance == null)
                instance = VolleyQueue(context)
            return instance!!
        }
    }
}
