package analytics.model;

/**
 * Subclasses inherit the failing toString unless they override it.
 */
public class BaseRecord {
  public String type;
  // Builds the start of the text and then always fails with a NullPointerException.
  @Override
  public String toString() {
    new StringBuilder().append((String) null).append(" ~ ").append(0).append(" ~ ");
    throw null;
  }
}
