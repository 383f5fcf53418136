// Stand-in for the analytics vendor SDK (com.adobe.marketing.mobile, not served by any registry):
// only the members analytics/omniture/OmnitureTracker.kt and AppIdConfigCallback call, under their
// shrunk names. Events are kept in memory (EventHub.dispatched) and logged, not sent.
package com.adobe.marketing.mobile;

public final class Event {
    public final String name;
    public final EventType type;
    public final EventSource source;
    public EventData g;
    public long timestamp;

    Event(String name, EventType type, EventSource source) {
        this.name = name;
        this.type = type;
        this.source = source;
    }

    public static final class Builder {
        public final Event a;
        private boolean built;

        public Builder(String name, EventType type, EventSource source) {
            a = new Event(name, type, source);
        }

        /** Throws once the event was built. */
        public void b() {
            if (built) {
                throw new UnsupportedOperationException("Event.Builder already built");
            }
        }

        public Event a() {
            b();
            built = true;
            a.timestamp = System.currentTimeMillis();
            return a;
        }
    }
}
