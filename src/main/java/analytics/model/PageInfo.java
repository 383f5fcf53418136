/*
 * Holds page-level values: a breadcrumb map plus page name, previous page, province, language, lob
 * and flow step strings. The mask-driven constructor gives each field a default or null and then
 * rejects any null, so construction succeeds only with all seven bits set. The no-argument
 * constructor passes 127 to meet that. Afterwards the fields are public and mutable, and setLob is
 * the only setter that checks for null. DefaultPayload builds its default page info through this
 * path.
 */
package analytics.model;

import java.io.Serializable;
import java.util.HashMap;

public final class PageInfo implements Serializable {
    public HashMap<String, String> breadCrumbsDict;
    public String flowStep;
    public String language;
    public String lob;
    public String pageName;
    public String previousPage;
    public String province;

    public PageInfo() {
        // 127 is 2^7 - 1. It gives an empty breadcrumb map, empty strings, lob mob-postp and
        // flowStep 1.
        this(null, null, null, null, null, null, null, 127);
    }

    /**
     * Rejects null so lob stays non-null when changed through this setter. A direct write to the
     * field skips the check.
     */
    public final void setLob(String lob) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lob, "<set-?>");
        this.lob = lob;
    }

    // Each set bit of mask selects a default value; otherwise the value is null. The passed values are not used.
    public PageInfo(HashMap breadCrumbsDict, String pageName, String previousPage, String province, String language, String lob, String flowStep, int mask) {
        // Bit 1 creates a new map for each instance, so two default PageInfo objects never share a
        // breadcrumb map.
        HashMap<String, String> breadCrumbs = (mask & 1) != 0 ? new HashMap<>() : null;
        pageName = (mask & 2) != 0 ? "" : null;
        previousPage = (mask & 4) != 0 ? "" : null;
        province = (mask & 8) != 0 ? "" : null;
        language = (mask & 16) != 0 ? "" : null;
        // Bit 32 supplies mob-postp, the same string as ServiceType.MobilityPostpaid.code.
        lob = (mask & 32) != 0 ? "mob-postp" : null;
        flowStep = (mask & 64) != 0 ? "1" : null;
        // A clear bit leaves a null, which the matching check rejects. Example: mask 63 lacks bit
        // 64, so flowStep is null and construction fails at the last check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breadCrumbs, "breadCrumbsDict");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageName, "pageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousPage, "previousPage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(province, "province");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lob, "lob");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowStep, "flowStep");
        this.breadCrumbsDict = breadCrumbs;
        this.pageName = pageName;
        this.previousPage = previousPage;
        this.province = province;
        this.language = language;
        this.lob = lob;
        this.flowStep = flowStep;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageInfo) {
                PageInfo pageInfo = (PageInfo) obj;
                // breadCrumbsDict compares by map entries, so two maps holding the same pairs are
                // equal whatever order the pairs were inserted in.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.breadCrumbsDict, pageInfo.breadCrumbsDict) && kotlin.jvm.internal.Intrinsics.areEqual(this.pageName, pageInfo.pageName) && kotlin.jvm.internal.Intrinsics.areEqual(this.previousPage, pageInfo.previousPage) && kotlin.jvm.internal.Intrinsics.areEqual(this.province, pageInfo.province) && kotlin.jvm.internal.Intrinsics.areEqual(this.language, pageInfo.language) && kotlin.jvm.internal.Intrinsics.areEqual(this.lob, pageInfo.lob) && kotlin.jvm.internal.Intrinsics.areEqual(this.flowStep, pageInfo.flowStep)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashMap<String, String> breadCrumbsDict = this.breadCrumbsDict;
        int last = 0;
        // Folds the fields as hash * 31 + fieldHash in constructor order, with null as 0. A map's
        // hash is the sum of its entry hashes, so adding a breadcrumb changes this PageInfo's
        // hash.
        int breadCrumbsDictHash = (breadCrumbsDict != null ? breadCrumbsDict.hashCode() : 0) * 31;
        String pageName = this.pageName;
        int pageNameHash = (breadCrumbsDictHash + (pageName != null ? pageName.hashCode() : 0)) * 31;
        String previousPage = this.previousPage;
        int previousPageHash = (pageNameHash + (previousPage != null ? previousPage.hashCode() : 0)) * 31;
        String province = this.province;
        int provinceHash = (previousPageHash + (province != null ? province.hashCode() : 0)) * 31;
        String language = this.language;
        int languageHash = (provinceHash + (language != null ? language.hashCode() : 0)) * 31;
        String lob = this.lob;
        int lobHash = (languageHash + (lob != null ? lob.hashCode() : 0)) * 31;
        String flowStep = this.flowStep;
        if (flowStep != null) {
            last = flowStep.hashCode();
        }
        return lobHash + last;
    }

    @Override
    public String toString() {
        // Breadcrumbs print through HashMap.toString, which does not promise any entry order.
        StringBuilder sb = new StringBuilder("PageInfo(breadCrumbsDict=");
        sb.append(this.breadCrumbsDict);
        sb.append(", pageName=");
        sb.append(this.pageName);
        sb.append(", previousPage=");
        sb.append(this.previousPage);
        sb.append(", province=");
        sb.append(this.province);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", lob=");
        sb.append(this.lob);
        sb.append(", flowStep=");
        sb.append(this.flowStep);
        sb.append(")");
        return sb.toString();
    }
}
