/*
 * Declares no methods; DynatraceTracker implements it as a type marker.
 */
package app.analytics.tracking2;

public interface TrackerContract {
}
