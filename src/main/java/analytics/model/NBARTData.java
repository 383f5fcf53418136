/*
 * Holds thirteen string values as public mutable fields: a base URL, several header values, a
 * session value, the nbaRtSwitch flag and other identifier strings. Construction maps each field
 * to one bit of mask, from 1 for baseUrl up to 4096 for serviceId, and then requires every field
 * to be non-null. So only a mask with all thirteen bits set produces an object. equals, hashCode
 * and toString walk the fields in constructor parameter order, not declaration order.
 * DefaultPayload builds its default nbartData through the no-argument constructor.
 */
package analytics.model;

import java.io.Serializable;

public final class NBARTData implements Serializable {
    public String appBrand;
    public String ban;
    public String baseUrl;
    public String headerValueApplicationId;
    public String headerValueBrand;
    public String headerValueDeviceLanguage;
    public String headerValueSMSession;
    public String lob;
    public String mdn;
    /**
     * The only field whose default is not an empty string: bit 64 gives it N.
     */
    public String nbaRtSwitch;
    public String serviceId;
    public String subscriberNumber;
    public String userValueSession;

    public NBARTData() {
        // 8191 is 2^13 - 1 and sets all thirteen bits. Every field becomes an empty string, except
        // nbaRtSwitch, which becomes N.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    // Each set bit of mask selects a default value; otherwise the value is null. The passed values are not used.
    public NBARTData(String baseUrl, String headerValueBrand, String headerValueApplicationId, String headerValueDeviceLanguage, String headerValueSMSession, String userValueSession, String nbaRtSwitch, String ban, String mdn, String subscriberNumber, String appBrand, String lob, String serviceId, int mask) {
        // Bit values double with each parameter: baseUrl 1, headerValueBrand 2,
        // headerValueApplicationId 4, and so on up to serviceId 4096. The k-th parameter, counting
        // from 0, uses bit 2^k.
        baseUrl = (mask & 1) != 0 ? "" : null;
        headerValueBrand = (mask & 2) != 0 ? "" : null;
        headerValueApplicationId = (mask & 4) != 0 ? "" : null;
        headerValueDeviceLanguage = (mask & 8) != 0 ? "" : null;
        headerValueSMSession = (mask & 16) != 0 ? "" : null;
        userValueSession = (mask & 32) != 0 ? "" : null;
        nbaRtSwitch = (mask & 64) != 0 ? "N" : null;
        ban = (mask & 128) != 0 ? "" : null;
        mdn = (mask & 256) != 0 ? "" : null;
        subscriberNumber = (mask & 512) != 0 ? "" : null;
        appBrand = (mask & 1024) != 0 ? "" : null;
        lob = (mask & 2048) != 0 ? "" : null;
        serviceId = (mask & 4096) != 0 ? "" : null;
        // Each check throws on null, so clearing any bit stops construction at that field's check.
        // Example: mask 8127, which is 8191 minus 64, leaves nbaRtSwitch null and fails at its
        // check, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerValueBrand, "headerValueBrand");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerValueApplicationId, "headerValueApplicationId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerValueDeviceLanguage, "headerValueDeviceLanguage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headerValueSMSession, "headerValueSMSession");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userValueSession, "userValueSession");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nbaRtSwitch, "nbaRtSwitch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ban, "ban");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mdn, "mdn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriberNumber, "subscriberNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBrand, "appBrand");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lob, "lob");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        // Assignment starts only after all thirteen checks have passed.
        this.baseUrl = baseUrl;
        this.headerValueBrand = headerValueBrand;
        this.headerValueApplicationId = headerValueApplicationId;
        this.headerValueDeviceLanguage = headerValueDeviceLanguage;
        this.headerValueSMSession = headerValueSMSession;
        this.userValueSession = userValueSession;
        this.nbaRtSwitch = nbaRtSwitch;
        this.ban = ban;
        this.mdn = mdn;
        this.subscriberNumber = subscriberNumber;
        this.appBrand = appBrand;
        this.lob = lob;
        this.serviceId = serviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NBARTData) {
                NBARTData other = (NBARTData) obj;
                // Compares all thirteen fields with null-safe equality in constructor order. The
                // && chain stops at the first field that differs.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.baseUrl, other.baseUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerValueBrand, other.headerValueBrand) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerValueApplicationId, other.headerValueApplicationId) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerValueDeviceLanguage, other.headerValueDeviceLanguage) && kotlin.jvm.internal.Intrinsics.areEqual(this.headerValueSMSession, other.headerValueSMSession) && kotlin.jvm.internal.Intrinsics.areEqual(this.userValueSession, other.userValueSession) && kotlin.jvm.internal.Intrinsics.areEqual(this.nbaRtSwitch, other.nbaRtSwitch) && kotlin.jvm.internal.Intrinsics.areEqual(this.ban, other.ban) && kotlin.jvm.internal.Intrinsics.areEqual(this.mdn, other.mdn) && kotlin.jvm.internal.Intrinsics.areEqual(this.subscriberNumber, other.subscriberNumber) && kotlin.jvm.internal.Intrinsics.areEqual(this.appBrand, other.appBrand) && kotlin.jvm.internal.Intrinsics.areEqual(this.lob, other.lob) && kotlin.jvm.internal.Intrinsics.areEqual(this.serviceId, other.serviceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String baseUrl = this.baseUrl;
        int last = 0;
        // Folds the fields as hash = hash * 31 + fieldHash in constructor order, treating null as
        // 0, with int overflow wrapping. Example: in a default object every empty string hashes to
        // 0, so the result is the hash of "N" times 31^6, wrapped to int. The six fields after
        // nbaRtSwitch each add one more multiplication.
        int baseUrlHash = (baseUrl != null ? baseUrl.hashCode() : 0) * 31;
        String headerValueBrand = this.headerValueBrand;
        int headerValueBrandHash = (baseUrlHash + (headerValueBrand != null ? headerValueBrand.hashCode() : 0)) * 31;
        String headerValueApplicationId = this.headerValueApplicationId;
        int headerValueApplicationIdHash = (headerValueBrandHash + (headerValueApplicationId != null ? headerValueApplicationId.hashCode() : 0)) * 31;
        String headerValueDeviceLanguage = this.headerValueDeviceLanguage;
        int headerValueDeviceLanguageHash = (headerValueApplicationIdHash + (headerValueDeviceLanguage != null ? headerValueDeviceLanguage.hashCode() : 0)) * 31;
        String headerValueSMSession = this.headerValueSMSession;
        int headerValueSMSessionHash = (headerValueDeviceLanguageHash + (headerValueSMSession != null ? headerValueSMSession.hashCode() : 0)) * 31;
        String userValueSession = this.userValueSession;
        int userValueSessionHash = (headerValueSMSessionHash + (userValueSession != null ? userValueSession.hashCode() : 0)) * 31;
        String nbaRtSwitch = this.nbaRtSwitch;
        int nbaRtSwitchHash = (userValueSessionHash + (nbaRtSwitch != null ? nbaRtSwitch.hashCode() : 0)) * 31;
        String ban = this.ban;
        int banHash = (nbaRtSwitchHash + (ban != null ? ban.hashCode() : 0)) * 31;
        String mdn = this.mdn;
        int mdnHash = (banHash + (mdn != null ? mdn.hashCode() : 0)) * 31;
        String subscriberNumber = this.subscriberNumber;
        int subscriberNumberHash = (mdnHash + (subscriberNumber != null ? subscriberNumber.hashCode() : 0)) * 31;
        String appBrand = this.appBrand;
        int appBrandHash = (subscriberNumberHash + (appBrand != null ? appBrand.hashCode() : 0)) * 31;
        String lob = this.lob;
        int lobHash = (appBrandHash + (lob != null ? lob.hashCode() : 0)) * 31;
        String serviceId = this.serviceId;
        if (serviceId != null) {
            last = serviceId.hashCode();
        }
        return lobHash + last;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in constructor order. Example: a default object prints
        // baseUrl= with nothing after the equals sign, and nbaRtSwitch=N.
        StringBuilder sb = new StringBuilder("NBARTData(baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", headerValueBrand=");
        sb.append(this.headerValueBrand);
        sb.append(", headerValueApplicationId=");
        sb.append(this.headerValueApplicationId);
        sb.append(", headerValueDeviceLanguage=");
        sb.append(this.headerValueDeviceLanguage);
        sb.append(", headerValueSMSession=");
        sb.append(this.headerValueSMSession);
        sb.append(", userValueSession=");
        sb.append(this.userValueSession);
        sb.append(", nbaRtSwitch=");
        sb.append(this.nbaRtSwitch);
        sb.append(", ban=");
        sb.append(this.ban);
        sb.append(", mdn=");
        sb.append(this.mdn);
        sb.append(", subscriberNumber=");
        sb.append(this.subscriberNumber);
        sb.append(", appBrand=");
        sb.append(this.appBrand);
        sb.append(", lob=");
        sb.append(this.lob);
        sb.append(", serviceId=");
        sb.append(this.serviceId);
        sb.append(")");
        return sb.toString();
    }
}
