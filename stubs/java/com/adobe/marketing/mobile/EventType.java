// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

public final class EventType {
    public static final EventType g = new EventType("com.adobe.eventType.configuration");
    public static final EventType m = new EventType("com.adobe.eventType.analytics");

    public final String name;

    private EventType(String name) {
        this.name = name;
    }
}
