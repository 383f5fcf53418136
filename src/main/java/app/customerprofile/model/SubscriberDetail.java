/*
 * Holds one subscriber entry mapped from JSON by Gson, with five string fields. Only subscriberNo
 * has a getter. All five fields take part in equals, hashCode and toString, so two entries with
 * the same subscriberNo are still unequal if any other field differs.
 */
package app.customerprofile.model;

import app.util.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriberDetail {
    @com.google.gson.annotations.SerializedName("accountNumber")
    private final String accountNumber = null;
    @com.google.gson.annotations.SerializedName("displayNumber")
    private final String displayNumber = null;
    @com.google.gson.annotations.SerializedName("subscriberNo")
    private final String subscriberNo = null;
    @com.google.gson.annotations.SerializedName("subscriberType")
    private final String subscriberType = null;
    @com.google.gson.annotations.SerializedName("subscriberStatusType")
    private final String subscriberStatusType = null;

    public final String getSubscriberNo() {
        return this.subscriberNo;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubscriberDetail) {
                SubscriberDetail otherDetail = (SubscriberDetail) other;
                // Every field is compared with a null-aware equality check, so two nulls count as
                // equal.
                if (Intrinsics.areEqual(this.accountNumber, otherDetail.accountNumber) && Intrinsics.areEqual(this.displayNumber, otherDetail.displayNumber) && Intrinsics.areEqual(this.subscriberNo, otherDetail.subscriberNo) && Intrinsics.areEqual(this.subscriberType, otherDetail.subscriberType) && Intrinsics.areEqual(this.subscriberStatusType, otherDetail.subscriberStatusType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds into a running total: add the field's hash (0 for null), then multiply
        // by 31 before the next field. A lone non-null subscriberNo with hash h gives h * 31 * 31
        // = 961h. Its value is multiplied by 31 twice, once after subscriberNo and once after
        // subscriberType.
        String str = this.accountNumber;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.displayNumber;
        int hash2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subscriberNo;
        int hash3 = (hash2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.subscriberType;
        int hash4 = (hash3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.subscriberStatusType;
        return hash4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order, ending with ")".
        StringBuilder builder = PreferenceUtils.newBuilder("SubscriberDetail(accountNumber=");
        builder.append(this.accountNumber);
        builder.append(", displayNumber=");
        builder.append(this.displayNumber);
        builder.append(", subscriberNo=");
        builder.append(this.subscriberNo);
        builder.append(", subscriberType=");
        builder.append(this.subscriberType);
        builder.append(", subscriberStatusType=");
        return PreferenceUtils.appendAndClose(builder, this.subscriberStatusType, ")");
    }
}
