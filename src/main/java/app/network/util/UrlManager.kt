/*
 * Turns the environment_endpoints resource, whose entries have the form "key|url", into an ordered
 * key-to-URL map at construction. It fails on an empty array, an entry without exactly one "|", or
 * a repeated key. getBaseUrl picks the URL for the environment key stored in NetworkInternalData,
 * and each URL builder appends a path formatted from a string resource to that base. One instance
 * is shared through getInstance.
 */
package app.network.util

import android.content.Context
import android.content.res.Resources

import ca.mellevel.garnerel.mypcmobile.R


/**
 * Handles the url save and get operations.
 */
class UrlManager(private val mContext: Context) {

    private val resources: Resources = mContext.resources
    private val preferences: NetworkInternalData = NetworkInternalData.getInstance(mContext)
    private val environmentKey = "SELECTED_ENVIRONMENT"
    private val ditServiceKey = "SELECTED_SERVICE_GRID_DIT"
    private val sftServiceKey = "SELECTED_SERVICE_GRID_SFT"
    /**
     * Keeps the resource order, which getBaseUrl relies on for its fallback.
     */
    val baseUrls = LinkedHashMap<String, String>()
    private var prodEnvironmentKeys: Array<String> = emptyArray()

    companion object {
        private var instance: UrlManager? = null

        @Synchronized
        fun getInstance(context: Context): UrlManager {
            if (null == instance)
                instance =
                    UrlManager(context)
            return this.instance!!
        }

        /** Java's default-argument form: mask bit 1 leaves isForced, bit 2 isSilent to its default. */
        @JvmStatic
        fun getForceUpgradeUrl(manager: UrlManager, appPlatform: String, isForced: Boolean, isSilent: Boolean, mask: Int): String =
            when {
                // For mask 6 both flags take their defaults. For mask 4 only isSilent falls back
                // to false, so mask 4 with isForced true builds the URL with true, false.
                mask and 6 == 6 -> manager.getForceUpgradeUrl(appPlatform)
                mask and 2 != 0 -> manager.getForceUpgradeUrl(appPlatform, isSilent = isSilent)
                mask and 4 != 0 -> manager.getForceUpgradeUrl(appPlatform, isForced)
                else -> manager.getForceUpgradeUrl(appPlatform, isForced, isSilent)
            }
    }

    init {
        val defaultBaseUrls: Array<String> =
            resources.getStringArray(R.array.environment_endpoints)
        prodEnvironmentKeys = resources.getStringArray(R.array.prod_environment_keys)
        if (defaultBaseUrls.isEmpty()) {
            throw Exception(resources.getString(R.string.endpoint_array_not_available))
        }
        for (endPoint: String in defaultBaseUrls) {
            val values = endPoint.split("|")
            // For example "QA|base" splits into key "QA" and URL "base", while "QA" alone or
            // "QA|a|b" throws.
            if (values.size < 2 || values.size > 2) {
                throw Exception(resources.getString(R.string.url_environment_not_available))
            } else {
                if (!baseUrls.containsKey(values[0])) {
                    baseUrls[values[0]] = values[1]
                } else {
                    throw RuntimeException(
                        resources.getString(R.string.key_already_exist).format(values[0]),
                    )
                }
            }
        }
    }

    /**
     * To get the appropriate base url from shared preference
     */
    fun getBaseUrl(): String? {
        var currentEnv = preferences.getValue(environmentKey)
        // DIT and SFT take their URL straight from preferences rather than from the resource map,
        // and return null when none was stored.
        if (!currentEnv.isNullOrBlank() && currentEnv == "DIT") {
            return preferences.getValue(ditServiceKey)
        }
        if (!currentEnv.isNullOrBlank() && currentEnv == "SFT") {
            return preferences.getValue(sftServiceKey)
        }
        // A missing or unknown key falls back to the first resource entry and stores that key, so
        // later calls return the same URL. The constructor guarantees the map is not empty.
        if (currentEnv.isNullOrBlank() || baseUrls[currentEnv] == null) {
            currentEnv = baseUrls.keys.iterator().next()
            preferences.setValue(environmentKey, currentEnv)
        }
        return baseUrls[currentEnv]
    }

    /***
     * To create customer profile url
     */
    fun getCustomerProfileUrl(mContext: Context, gesID: String): String {
        return getBaseUrl().plus(
            String.format(
                mContext.resources.getString(R.string.customer_profile_context_url), gesID,
            ),
        )
    }

    /***
     * To create customer profile url
     */
    fun getCustomerProfileUrlWithRefresh(
        mContext: Context,
        gesID: String,
        refreshCache: Boolean,
    ): String {
        return getBaseUrl().plus(
            String.format(
                mContext.resources.getString(
                    R.string.customer_profile_context_url_with_refresh_cache,
                ),
                gesID,
                refreshCache,
            ),
        )
    }

    /**Compare currently selected url is matching with prod urls**/
    fun isProdEnvironment(): Boolean {
        // Collects every key whose URL equals the current base URL ignoring case, then checks each
        // against the prod keys ignoring case. With {A=u, B=u}, base u and prod key "b", both A
        // and B are collected and B gives true. getBaseUrl runs once per map entry.
        val currentlySelectedEnvironmentKeys =
            baseUrls.filter { it.value.equals(getBaseUrl(), true) }.keys
        return prodEnvironmentKeys.any { prodKey ->
            currentlySelectedEnvironmentKeys.any { it.equals(prodKey, true) }
        }
    }

    /* To create upgrade url*/
    fun getForceUpgradeUrl(
        appPlatform: String,
        isForced: Boolean = false,
        isSilent: Boolean = false,
    ): String {
        return getBaseUrl().plus(
            String.format(
                resources.getString(R.string.force_upgrade_context_url),
                appPlatform,
                isForced,
                isSilent,
            ),
        )
    }
}
