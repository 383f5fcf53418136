package app.analytics;

/**
 * Marker interface for an analytics configuration.
 */
public interface Configuration2 {
}
