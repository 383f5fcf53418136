/*
 * Holds one mobility account mapped from JSON by Gson: its subscriber details list, province and
 * account status. Province has no getter, but it still counts in equality, hashing and the text
 * form, so two accounts that differ only by province are not equal.
 */
package app.customerprofile.model;

import app.util.PreferenceUtils;

import ca.mellevel.garnerel.mypcmobile.model.customerprofile.Province;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MobilityAccount {
    @com.google.gson.annotations.SerializedName("subscriberDetails")
    private final List<SubscriberDetail> subscriberDetails = null;
    @com.google.gson.annotations.SerializedName("province")
    private final Province province = null;
    @com.google.gson.annotations.SerializedName("accountStatus")
    private final String accountStatus = null;

    public final String getAccountStatus() {
        return this.accountStatus;
    }

    public final List<SubscriberDetail> getSubscriberDetails() {
        return this.subscriberDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MobilityAccount) {
                MobilityAccount otherAccount = (MobilityAccount) other;
                // The lists are compared with their own equals, so the order of the subscriber
                // details matters.
                if (Intrinsics.areEqual(this.subscriberDetails, otherAccount.subscriberDetails) && Intrinsics.areEqual(this.province, otherAccount.province) && Intrinsics.areEqual(this.accountStatus, otherAccount.accountStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes are combined as ((h(subscriberDetails) * 31) + h(province)) * 31 +
        // h(accountStatus), with null counting as 0. For example, with only accountStatus set to a
        // string of hash 5, the result is 5.
        List<SubscriberDetail> list = this.subscriberDetails;
        int result = (list != null ? list.hashCode() : 0) * 31;
        Province province2 = this.province;
        int hash2 = (result + (province2 != null ? province2.hashCode() : 0)) * 31;
        String str = this.accountStatus;
        return hash2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("MobilityAccount(subscriberDetails=");
        builder.append(this.subscriberDetails);
        builder.append(", province=");
        builder.append(this.province);
        builder.append(", accountStatus=");
        return PreferenceUtils.appendAndClose(builder, this.accountStatus, ")");
    }
}
