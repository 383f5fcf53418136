/*
 * Handles configuration response events for the identity extension by running the work on the
 * executor from a.c(), so the listener returns before the work is done. The privacy status under
 * global.privacy drives the work. An opt-out request first checks the configuration shared state.
 * Any change of status is stored, and an opt-out also clears the stored identifiers and answers
 * queued events. Last, an experienceCloud.org value in the event replaces the extension's u with a
 * new ConfigurationSharedStateIdentity built from the event data.
 */
package com.adobe.marketing.mobile;

import java.util.Iterator;

public class IdentityListenerConfigurationResponseContent extends ModuleEventListener<IdentityExtension> {
    public IdentityListenerConfigurationResponseContent(final IdentityExtension extension, final EventType eventType, final EventSource eventSource) {
        super(extension, eventType, eventSource);
    }

    @Override
    public void d(Event event) {
        // A null event schedules nothing.
        if (event == null) {
            return;
        }

        a.c().execute(new Runnable() {
            @Override
            public void run() {
                IdentityExtension extension = a;
                final Event incomingEvent = event;
                if (incomingEvent != null) {
                    final EventData incomingEventData = incomingEvent.g;
                    if (incomingEventData == null) {
                        return;
                    }

                    final MobilePrivacyStatus defaultStatus = IdentityConstants.Defaults.a;
                    // When global.privacy is absent, the default status's e value is read instead,
                    // so a missing key maps to the default status.
                    final MobilePrivacyStatus requestedStatus = MobilePrivacyStatus.a(
                            incomingEventData.g("global.privacy", defaultStatus.e));

                    // an opt-out request applies the configuration shared state when no audience server is set
                    if (requestedStatus.equals(MobilePrivacyStatus.OPT_OUT)) {
                        EventData configurationResponseEventData =
                                extension.d("com.adobe.module.configuration", incomingEvent);
                        EventData hubState = EventHub.q_3;

                        if (configurationResponseEventData != null
                                && !configurationResponseEventData.a("audience.server")) {
                            final ConfigurationSharedStateIdentity configurationSharedStateIdentity = new ConfigurationSharedStateIdentity();
                            configurationSharedStateIdentity.a(configurationResponseEventData);
                            // v() is called only when the shared state itself also reports
                            // OPT_OUT, not just the incoming event.
                            if (configurationSharedStateIdentity.b.equals(MobilePrivacyStatus.OPT_OUT)) {
                                extension.v(configurationSharedStateIdentity);
                            }
                        }
                    }

                    final int processedEventNumber = incomingEvent.i;

                    // Read again from the same key with the same default, so it equals
                    // requestedStatus.
                    final MobilePrivacyStatus newStatus = MobilePrivacyStatus.a(
                            incomingEventData.g("global.privacy", defaultStatus.e));
                    // When the status is unchanged, this whole block is skipped and only the org
                    // id check below runs.
                    if (extension.n != newStatus) {
                        extension.n = newStatus;
                        Log.c(
                                "IdentityExtension",
                                "Processed privacy change request [%d]. New privacy status %s.",
                                processedEventNumber,
                                extension.n.e);

                        final boolean isOptOut = extension.n == MobilePrivacyStatus.OPT_OUT;
                        if (isOptOut) {
                            // clear the stored identifiers
                            extension.f = null;
                            extension.g = null;
                            extension.i = null;
                            extension.j = null;
                            extension.m = null;

                            // A null data store skips only the removal of ADOBEMOBILE_AID_SYNCED;
                            // the steps after it still run.
                            final LocalStorageService.DataStore dataStore = extension.n();
                            if (dataStore != null) {
                                dataStore.a("ADOBEMOBILE_AID_SYNCED");
                            }

                            extension.x(null);
                            extension.u();
                            extension.b(
                                    processedEventNumber,
                                    extension.s());

                            // answer the queued events, except those carrying a base URL
                            final Iterator<Event> iter =
                                    extension.o.iterator();
                            while (iter.hasNext()) {
                                final Event queuedEvent = iter.next();
                                final EventData queuedEventData = queuedEvent.g;

                                // Events whose data holds a baseurl key stay queued; every other
                                // event gets an IDENTITY_RESPONSE built from its own data and its
                                // f field.
                                if (queuedEventData != null
                                        && queuedEventData.a("baseurl")) {
                                    continue;
                                }

                                extension.o(
                                        "IDENTITY_RESPONSE",
                                        queuedEventData,
                                        queuedEvent.f);
                                // Removing through the iterator avoids the
                                // ConcurrentModificationException that removing from o directly
                                // inside this loop would cause.
                                iter.remove();
                            }
                        } else if (StringUtils.a(extension.f)) {
                            // queue a new event and process the queue
                            Event responseEvent =
                                    extension.j(processedEventNumber);
                            extension.o.add(responseEvent);
                            extension.t();
                        }

                        // Called after every privacy change, whether or not it was an opt-out.
                        extension.p();
                    }

                    // refresh the configuration when an Experience Cloud org id is set
                    if (!StringUtils.a(
                            incomingEventData.g(
                                    "experienceCloud.org",
                                    null))) {
                        extension.u =
                                new ConfigurationSharedStateIdentity();
                        extension.u.a(incomingEventData);
                        extension.t();
                    }
                }
            }
        });
    }
}
