/*
 * Serializable class with no fields or methods of its own.
 */
package app.billing.model;

import java.io.Serializable;

public final class EmptyResponse implements Serializable {
}
