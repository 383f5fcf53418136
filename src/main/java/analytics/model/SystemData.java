/*
 * Holds eight strings as public mutable fields. The mask constructor lets a caller pick which
 * fields fall back to "" instead of the argument, and the no-argument constructor blanks them all.
 * The two timestamp fields also have setters for changes after construction. equals, hashCode and
 * toString cover all eight fields in the same order, so equality is field by field.
 */
package analytics.model;

import java.io.Serializable;
import java.util.Objects;

public final class SystemData implements Serializable {
  public String environment;

  public String version;

  public String sessionId;

  public String dynatraceId;

  public String serverTs;

  public String clientTs;

  public String applicationName;

  public String correlationId;

  // A field whose bit is set in mask becomes "", otherwise it takes the matching argument.
  public SystemData(String environment, String version, String sessionId, String dynatraceId, String serverTs, String clientTs, String applicationName, String correlationId, int mask) {
    // Example: mask 0x5 blanks environment and sessionId and keeps the other six arguments as
    // passed, nulls included.
    this.environment = (mask & 0x1) != 0 ? "" : environment;
    this.version = (mask & 0x2) != 0 ? "" : version;
    this.sessionId = (mask & 0x4) != 0 ? "" : sessionId;
    this.dynatraceId = (mask & 0x8) != 0 ? "" : dynatraceId;
    this.serverTs = (mask & 0x10) != 0 ? "" : serverTs;
    this.clientTs = (mask & 0x20) != 0 ? "" : clientTs;
    this.applicationName = (mask & 0x40) != 0 ? "" : applicationName;
    this.correlationId = (mask & 0x80) != 0 ? "" : correlationId;
  }

  public SystemData() {
    // 255 is 0xFF, all eight bits, so every field starts as "" and none of the null arguments is
    // stored.
    this(null, null, null, null, null, null, null, null, 255);
  }

  /**
   * serverTs and clientTs both take part in equals and hashCode, so setting either on an instance
   * already used as a hash key changes its hash and the lookup fails.
   */
  public final void setServerTs(String v) {
    this.serverTs = v;
  }

  public final void setClientTs(String v) {
    this.clientTs = v;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SystemData)) return false;
    SystemData other = (SystemData) o;
    // Objects.equals treats two nulls as equal but null and "" as different, so a default instance
    // differs from one built with no bits set.
    return Objects.equals(this.environment, other.environment) && Objects.equals(this.version, other.version) && Objects.equals(this.sessionId, other.sessionId) && Objects.equals(this.dynatraceId, other.dynatraceId) && Objects.equals(this.serverTs, other.serverTs) && Objects.equals(this.clientTs, other.clientTs) && Objects.equals(this.applicationName, other.applicationName) && Objects.equals(this.correlationId, other.correlationId);
  }

  @Override
  public int hashCode() {
    // Uses the multiplier 31 with null as 0; a default instance hashes to 0 because each field is
    // "", whose hash is 0.
    int result = (environment != null ? environment.hashCode() : 0);
    result = 0x1f * result + (version != null ? version.hashCode() : 0);
    result = 0x1f * result + (sessionId != null ? sessionId.hashCode() : 0);
    result = 0x1f * result + (dynatraceId != null ? dynatraceId.hashCode() : 0);
    result = 0x1f * result + (serverTs != null ? serverTs.hashCode() : 0);
    result = 0x1f * result + (clientTs != null ? clientTs.hashCode() : 0);
    result = 0x1f * result + (applicationName != null ? applicationName.hashCode() : 0);
    result = 0x1f * result + (correlationId != null ? correlationId.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SystemData(environment=" + this.environment + ", version=" + this.version + ", sessionId=" + this.sessionId + ", dynatraceId=" + this.dynatraceId + ", serverTs=" + this.serverTs + ", clientTs=" + this.clientTs + ", applicationName=" + this.applicationName + ", correlationId=" + this.correlationId + ")";
  }
}
