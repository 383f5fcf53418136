// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventHub {
    /** Every event dispatched, oldest first. */
    public final List<Event> dispatched = Collections.synchronizedList(new ArrayList<>());
    boolean started;

    /** Dispatches an event. */
    public void f(Event event) {
        dispatched.add(event);
        Log.b("EventHub", "Dispatched %s %s", event.name, event.g == null ? "{}" : event.g.values);
    }
}
