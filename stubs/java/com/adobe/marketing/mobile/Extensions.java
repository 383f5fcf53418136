// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

import java.util.LinkedHashSet;
import java.util.Set;

/** The extensions registered with the core. */
public final class Extensions {
    public static final Set<String> registered = new LinkedHashSet<>();

    private Extensions() {
    }

    static void register(String name) {
        registered.add(name);
        Log.b("MobileCore", "Registered extension %s", name);
    }
}
