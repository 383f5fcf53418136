/*
 * Marker type with no members, handed to ServiceGridView.showResult as the outcome of a service
 * grid request.
 */
package app.network.callback;

public interface ServiceGridResult {
}
