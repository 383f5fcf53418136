package analytics.model;

/**
 * Subclasses inherit this toString unless they override it.
 */
public class BaseRecord {
  public String type;
  // The record's type, for example "BaseRecord(type=tile)".
  @Override
  public String toString() {
    return new StringBuilder().append("BaseRecord(type=").append(type).append(')').toString();
  }
}
