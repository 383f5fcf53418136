/*
 * Holds user-identifying strings plus a list of ServiceID entries as public mutable fields. The
 * mask constructor chooses per field between the argument and a default: "" for strings, a new
 * empty list, or "User" for agentOrUser. equals compares the list element by element in order
 * through ServiceID.equals, and hashCode and toString walk the same eight fields.
 */
package analytics.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class UserData implements Serializable {
  public String id;

  public String nsiId;

  public ArrayList<ServiceID> serviceIDList;

  public String subscriberId;

  public String authenticationMethod;

  public String activeServices;

  public String subscriberNumber;

  public String agentOrUser;

  // A field whose bit is set in mask gets its default, otherwise the value of its argument.
  public UserData(String id, String nsiId, ArrayList<ServiceID> serviceIDList, String subscriberId, String authenticationMethod, String activeServices, String subscriberNumber, String agentOrUser, int mask) {
    this.id = (mask & 0x1) != 0 ? "" : id;
    this.nsiId = (mask & 0x2) != 0 ? "" : nsiId;
    // A fresh ArrayList per instance, so default objects never share one list; without the bit the
    // caller's list reference is stored, and later changes to that list show in this object.
    this.serviceIDList = (mask & 0x4) != 0 ? new ArrayList<>() : serviceIDList;
    this.subscriberId = (mask & 0x8) != 0 ? "" : subscriberId;
    this.authenticationMethod = (mask & 0x10) != 0 ? "" : authenticationMethod;
    this.activeServices = (mask & 0x20) != 0 ? "" : activeServices;
    this.subscriberNumber = (mask & 0x40) != 0 ? "" : subscriberNumber;
    // Unlike the other fields, the default here is a non-empty word, so a default instance never
    // has a blank agentOrUser.
    this.agentOrUser = (mask & 0x80) != 0 ? "User" : agentOrUser;
  }

  public UserData() {
    // 255 sets all eight bits, giving empty strings, an empty list and agentOrUser "User".
    this(null, null, null, null, null, null, null, null, 255);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserData)) return false;
    UserData other = (UserData) o;
    return Objects.equals(this.id, other.id) && Objects.equals(this.nsiId, other.nsiId) && Objects.equals(this.serviceIDList, other.serviceIDList) && Objects.equals(this.subscriberId, other.subscriberId) && Objects.equals(this.authenticationMethod, other.authenticationMethod) && Objects.equals(this.activeServices, other.activeServices) && Objects.equals(this.subscriberNumber, other.subscriberNumber) && Objects.equals(this.agentOrUser, other.agentOrUser);
  }

  @Override
  public int hashCode() {
    int result = (id != null ? id.hashCode() : 0);
    result = 0x1f * result + (nsiId != null ? nsiId.hashCode() : 0);
    // The list's hash depends on its elements, so adding a ServiceID after the object is used as a
    // hash key changes its hash; an empty list contributes 1, not 0.
    result = 0x1f * result + (serviceIDList != null ? serviceIDList.hashCode() : 0);
    result = 0x1f * result + (subscriberId != null ? subscriberId.hashCode() : 0);
    result = 0x1f * result + (authenticationMethod != null ? authenticationMethod.hashCode() : 0);
    result = 0x1f * result + (activeServices != null ? activeServices.hashCode() : 0);
    result = 0x1f * result + (subscriberNumber != null ? subscriberNumber.hashCode() : 0);
    result = 0x1f * result + (agentOrUser != null ? agentOrUser.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The list prints through ServiceID.toString, for example "[ServiceID(id=, prefix=NoValue)]"
    // for one default entry.
    return "UserData(id=" + this.id + ", nsiId=" + this.nsiId + ", serviceIDList=" + this.serviceIDList + ", subscriberId=" + this.subscriberId + ", authenticationMethod=" + this.authenticationMethod + ", activeServices=" + this.activeServices + ", subscriberNumber=" + this.subscriberNumber + ", agentOrUser=" + this.agentOrUser + ")";
  }
}
