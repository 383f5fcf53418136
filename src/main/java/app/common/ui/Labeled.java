/*
 * Contract for objects that expose a display label as a string.
 */
package app.common.ui;

public interface Labeled {
    String getLabel();
}
