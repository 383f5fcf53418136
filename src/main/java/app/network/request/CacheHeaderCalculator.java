/*
 * Builds or refreshes a Volley cache entry so that a response stays cached for a fixed max age,
 * whatever its own cache headers say. A missing entry is built from the response. An expired entry
 * only gets new expiry times. A live entry is returned unchanged.
 */
package app.network.request;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

public final class CacheHeaderCalculator {

    // one day in milliseconds
    public final Integer getCacheMaxAge() {
        return Integer.valueOf(86400000);
    }

    public final Cache.Entry buildCacheEntry(Cache.Entry entry, NetworkResponse response) {
        if (getCacheMaxAge() == null) {
            return entry;
        }
        long now = System.currentTimeMillis();
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = response.headers.get("ETag");
            Integer cacheMaxAge = getCacheMaxAge();
            // The int max age is widened to long before it is added to now, so now=1000 gives ttl
            // and softTtl of 86401000 with no int overflow.
            entry.ttl = entry.softTtl = (cacheMaxAge.intValue() + now);
            entry.serverDate = now;
            entry.responseHeaders = response.headers;
        } else if (entry.isExpired()) {
            Integer cacheMaxAge = getCacheMaxAge();
            entry.ttl = entry.softTtl = (now + cacheMaxAge.intValue());
        }
        return entry;
    }
}
