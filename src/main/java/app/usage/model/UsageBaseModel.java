/*
 * Concrete, non-final base class with only a no-argument constructor.
 */
package app.usage.model;

public class UsageBaseModel {
    public UsageBaseModel() {
    }
}
