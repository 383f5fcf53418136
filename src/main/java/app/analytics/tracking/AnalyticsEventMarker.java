package app.analytics.tracking;

import analytics.model.AnalyticsProvider;
import analytics.model.ApplicationSource;
import analytics.model.MsgSeverity;
import analytics.model.NotificationChannel;
import analytics.model.ServiceIdPrefix;
import analytics.model.VisitType;

//MarkerInterface
public interface AnalyticsEventMarker {

    /** Sends a light box (dialog) display event. */
    void sendLightBox(String title, String content, MsgSeverity displayMsgType, String displayMsg, String actionElement,
            String checkoutOption, String checkoutValue, String applicationStateLightBoxAppID, String serviceID,
            ServiceIdPrefix serviceIdPrefix, AnalyticsProvider nmfAnalytics, VisitType campaignType,
            ApplicationSource campaignSource, NotificationChannel campaignMedium, String campaignCode,
            String campaignContent);
}
