/*
 * Shows each analytics event it receives as a light-box dialog. The title, content and messages
 * come from the event, and severity is always NoValue.
 */
package app.garnerel.mobile.main.elmelin.preauth;

import analytics.model.MsgSeverity;
import app.ui.utils.AppUtils;
import app.analytics.tracking.AnalyticsEvent;
import app.analytics.tracking.AnalyticsTracker;

public final class PreAuthEventHandler implements PreAuthEventListener {

    @Override
    public void onEvent(AnalyticsEvent event) {
        // Every event is cast to DialogEvent, so any other subtype makes this throw
        // ClassCastException.
        AppUtils.sendLightBox(AnalyticsTracker.initSession(),
                ((AnalyticsEvent.DialogEvent) event).title,
                ((AnalyticsEvent.DialogEvent) event).content,
                MsgSeverity.NoValue,
                ((AnalyticsEvent.DialogEvent) event).eventMessages);

    }
}
