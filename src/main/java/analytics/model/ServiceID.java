/*
 * Pairs an identifier string with a ServiceIdPrefix, giving value-based equals, hashCode and
 * toString over both fields.
 */
package analytics.model;

import java.io.Serializable;
import java.util.Objects;

public final class ServiceID implements Serializable {
  public String id;

  public ServiceIdPrefix prefix;

  // A field whose bit is set in mask gets its default, otherwise null; the arguments are not read.
  public ServiceID(String id, ServiceIdPrefix prefix, int mask) {
    this.id = (mask & 0x1) != 0 ? "" : null;
    this.prefix = (mask & 0x2) != 0 ? ServiceIdPrefix.NoValue : null;
  }

  public ServiceID() {
    // Mask 3 sets both bits, so the default is id "" with prefix NoValue rather than two nulls.
    this(null, null, 3);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ServiceID)) return false;
    ServiceID other = (ServiceID) o;
    return Objects.equals(this.id, other.id) && Objects.equals(this.prefix, other.prefix);
  }

  @Override
  public int hashCode() {
    int result = (id != null ? id.hashCode() : 0);
    // prefix hashes by enum identity, so the result is stable within one run but not across runs.
    result = 0x1f * result + (prefix != null ? prefix.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServiceID(id=" + this.id + ", prefix=" + this.prefix + ")";
  }
}
