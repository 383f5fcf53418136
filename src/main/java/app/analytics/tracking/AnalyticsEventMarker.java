package app.analytics.tracking;

//MarkerInterface
public interface AnalyticsEventMarker {

}
