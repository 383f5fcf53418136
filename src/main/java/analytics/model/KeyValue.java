package analytics.model;

import java.io.Serializable;

/**
 * equals is inherited from Object, so instances compare by identity.
 */
public final class KeyValue implements Serializable {
  public String key;

  public String value;

  // Always fails with a NullPointerException.
  @Override
  public int hashCode() {
    throw null;
  }
}
