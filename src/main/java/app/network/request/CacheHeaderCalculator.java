package app.network.request;

import q.a.b.l;

public final class CacheHeaderCalculator {

    // one day in milliseconds
    public final Integer getCacheMaxAge() {
        return Integer.valueOf(86400000);
    }

    public final q.a.b.b.a buildCacheEntry(q.a.b.b.a entry, l response) {
        if (getCacheMaxAge() == null) {
            return entry;
        }
        long now = System.currentTimeMillis();
        if (entry == null) {
            entry = new q.a.b.b.a();
            entry.a = response.b;
            entry.b = response.c.get("ETag");
            Integer cacheMaxAge = getCacheMaxAge();
            entry.e = entry.f = (cacheMaxAge.intValue() + now);
            entry.c = now;
            entry.g = response.c;
        } else if (entry.a()) {
            Integer cacheMaxAge = getCacheMaxAge();
            entry.e = entry.f = (now + cacheMaxAge.intValue());
        }
        return entry;
    }
}
