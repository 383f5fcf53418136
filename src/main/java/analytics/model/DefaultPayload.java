/*
 * Gathers one analytics payload: login status, login method, keep-logged-in status and service id
 * prefix, plus the list of active accounts and the nested PageInfo, UserData, SystemData and
 * NBARTData objects. The no-argument constructor passes mask 511, and the full constructor lets
 * the caller choose per field between a default and a supplied value. All nine fields are public
 * and mutable. equals and hashCode compare every field by value, so changing a payload held in a
 * hash-based collection changes its hash.
 */
package analytics.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class DefaultPayload implements Serializable {
    /**
     * The constructor rejects null for this field, but the field is public and can still be
     * reassigned directly.
     */
    public ArrayList<Account> activeServices;
    public KeepLoggedInStatus keepLoggedInStatus;
    public LoginMethod loginMethods;
    public LoginStatus loginStatus;
    public NBARTData nbartData;
    public PageInfo pageInfo;
    public ServiceIdPrefix serviceIdPrefix;
    public SystemData systemData;
    public UserData userData;

    public DefaultPayload() {
        // 511 is 2^9 - 1 and sets bits 1 through 256. Bits 16 to 256 give the five object fields
        // their defaults. No shown code reads bits 1 to 8, so the four enum fields keep the nulls
        // passed here.
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    // Each set bit of mask selects a default value; otherwise the passed value is used.
    public DefaultPayload(LoginStatus loginStatus, LoginMethod loginMethods, KeepLoggedInStatus keepLoggedInStatus, ServiceIdPrefix serviceIdPrefix, ArrayList<Account> activeServices, PageInfo pageInfo, UserData userData, SystemData systemData, NBARTData nbartData, int mask) {
        // Each default builds its own list and nested objects, so two payloads never share defaults.
        // Defaults nest: pageInfo gets lob "mob-postp" and flowStep "1", and nbartData gets
        // nbaRtSwitch "N".
        activeServices = (mask & 16) != 0 ? new ArrayList<>() : activeServices;
        // Bit 32 builds PageInfo with mask 127, which sets all seven of its bits and so fills
        // every PageInfo field with its own default.
        pageInfo = (mask & 32) != 0 ? new PageInfo(null, null, null, null, null, null, null, 127) : pageInfo;
        userData = (mask & 64) != 0 ? new UserData(null, null, null, null, null, null, null, null, 255) : userData;
        systemData = (mask & 128) != 0 ? new SystemData(null, null, null, null, null, null, null, null, 255) : systemData;
        // Mask 8191 sets all thirteen NBARTData bits, so the default nbartData gets empty strings
        // everywhere except nbaRtSwitch.
        nbartData = (mask & 256) != 0 ? new NBARTData(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191) : nbartData;
        // These calls receive the mask-derived or caller-supplied values.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeServices, "activeServices");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userData, "userData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemData, "systemData");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nbartData, "nbartData");
        // The four enum fields are stored without a null check and may stay null. equals, hashCode
        // and toString all handle a null here.
        this.loginStatus = loginStatus;
        this.loginMethods = loginMethods;
        this.keepLoggedInStatus = keepLoggedInStatus;
        this.serviceIdPrefix = serviceIdPrefix;
        this.activeServices = activeServices;
        this.pageInfo = pageInfo;
        this.userData = userData;
        this.systemData = systemData;
        this.nbartData = nbartData;
    }

    /**
     * pageInfo is the only field with a setter. The setter rejects null, which keeps the non-null
     * rule the constructor set for this field.
     */
    public final void setPageInfo(PageInfo pageInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageInfo, "<set-?>");
        this.pageInfo = pageInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultPayload) {
                DefaultPayload defaultPayload = (DefaultPayload) obj;
                // Intrinsics.areEqual is null-safe, so two payloads whose enum fields are both
                // null still compare equal on those fields. activeServices compares by element
                // content and order, as ArrayList.equals does.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.loginStatus, defaultPayload.loginStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.loginMethods, defaultPayload.loginMethods) && kotlin.jvm.internal.Intrinsics.areEqual(this.keepLoggedInStatus, defaultPayload.keepLoggedInStatus) && kotlin.jvm.internal.Intrinsics.areEqual(this.serviceIdPrefix, defaultPayload.serviceIdPrefix) && kotlin.jvm.internal.Intrinsics.areEqual(this.activeServices, defaultPayload.activeServices) && kotlin.jvm.internal.Intrinsics.areEqual(this.pageInfo, defaultPayload.pageInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.userData, defaultPayload.userData) && kotlin.jvm.internal.Intrinsics.areEqual(this.systemData, defaultPayload.systemData) && kotlin.jvm.internal.Intrinsics.areEqual(this.nbartData, defaultPayload.nbartData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LoginStatus loginStatus = this.loginStatus;
        int last = 0;
        // Each step adds a field's hash, or 0 for null, and multiplies the sum by 31. The last
        // field, nbartData, is added without a multiplication. Example: when every field but
        // nbartData is null, each step gives 0 and the result is just nbartData.hashCode().
        int loginStatusHash = (loginStatus != null ? loginStatus.hashCode() : 0) * 31;
        LoginMethod loginMethods = this.loginMethods;
        int loginMethodsHash = (loginStatusHash + (loginMethods != null ? loginMethods.hashCode() : 0)) * 31;
        KeepLoggedInStatus keepLoggedInStatus = this.keepLoggedInStatus;
        int keepLoggedInStatusHash = (loginMethodsHash + (keepLoggedInStatus != null ? keepLoggedInStatus.hashCode() : 0)) * 31;
        ServiceIdPrefix serviceIdPrefix = this.serviceIdPrefix;
        int serviceIdPrefixHash = (keepLoggedInStatusHash + (serviceIdPrefix != null ? serviceIdPrefix.hashCode() : 0)) * 31;
        ArrayList<Account> activeServices = this.activeServices;
        int activeServicesHash = (serviceIdPrefixHash + (activeServices != null ? activeServices.hashCode() : 0)) * 31;
        PageInfo pageInfo = this.pageInfo;
        int pageInfoHash = (activeServicesHash + (pageInfo != null ? pageInfo.hashCode() : 0)) * 31;
        UserData userData = this.userData;
        int userDataHash = (pageInfoHash + (userData != null ? userData.hashCode() : 0)) * 31;
        SystemData systemData = this.systemData;
        int systemDataHash = (userDataHash + (systemData != null ? systemData.hashCode() : 0)) * 31;
        NBARTData nbartData = this.nbartData;
        if (nbartData != null) {
            last = nbartData.hashCode();
        }
        return systemDataHash + last;
    }

    @Override
    public String toString() {
        // Fields print in constructor parameter order, not in field declaration order.
        // StringBuilder prints a null field as the text null.
        StringBuilder sb = new StringBuilder("DefaultPayload(loginStatus=");
        sb.append(this.loginStatus);
        sb.append(", loginMethods=");
        sb.append(this.loginMethods);
        sb.append(", keepLoggedInStatus=");
        sb.append(this.keepLoggedInStatus);
        sb.append(", serviceIdPrefix=");
        sb.append(this.serviceIdPrefix);
        sb.append(", activeServices=");
        sb.append(this.activeServices);
        sb.append(", pageInfo=");
        sb.append(this.pageInfo);
        sb.append(", userData=");
        sb.append(this.userData);
        sb.append(", systemData=");
        sb.append(this.systemData);
        sb.append(", nbartData=");
        sb.append(this.nbartData);
        sb.append(")");
        return sb.toString();
    }
}
