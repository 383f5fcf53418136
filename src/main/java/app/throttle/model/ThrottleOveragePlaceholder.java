/*
 * An empty final class that declares no fields or methods.
 */
package app.throttle.model;

public final class ThrottleOveragePlaceholder {
}
