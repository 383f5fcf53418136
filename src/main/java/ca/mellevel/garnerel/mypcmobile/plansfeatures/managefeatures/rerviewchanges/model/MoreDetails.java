/*
 * Holds a heading string and a description string that Gson reads from the MoreDetailsHeading and
 * MoreDetailsDescription keys. It has no getters, so it is used only through equals, hashCode and
 * toString, which Feature calls when comparing, hashing and printing its moreDetails field.
 */
package ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MoreDetails {
    @SerializedName("MoreDetailsHeading")
    private final String moreDetailsHeading = null;
    @SerializedName("MoreDetailsDescription")
    private final String moreDetailsDescription = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MoreDetails) {
                MoreDetails moreDetails = (MoreDetails) obj;
                // Both strings must match for equality, with two nulls counted as equal.
                if (Intrinsics.areEqual(this.moreDetailsHeading, moreDetails.moreDetailsHeading) && Intrinsics.areEqual(this.moreDetailsDescription, moreDetails.moreDetailsDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.moreDetailsHeading;
        int i = 0;
        // Example: heading "a" (hash 97) with a null description gives 97·31 + 0 = 3007.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.moreDetailsDescription;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MoreDetails(moreDetailsHeading=");
        sb.append(this.moreDetailsHeading);
        sb.append(", moreDetailsDescription=");
        sb.append(this.moreDetailsDescription);
        sb.append(")");
        return sb.toString();
    }
}
