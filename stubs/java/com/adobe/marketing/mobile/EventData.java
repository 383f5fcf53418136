// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class EventData {
    public final Map<String, Object> values = new HashMap<>();

    /** Puts a string. */
    public void m(String key, String value) {
        values.put(key, value);
    }

    /** Puts a string map. */
    public void n(String key, Map<String, String> value) {
        values.put(key, new HashMap<>(value));
    }
}
