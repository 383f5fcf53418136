/*
 * Models one bundle's balance as Gson reads it from JSON: its name, display category, display ID,
 * total units left, list of Bucket entries, a type number and a description of the buckets. The
 * type and description use lowercase keys. They, the display ID, the category and the total can be
 * changed after parsing through setters, while the name and the bucket list have only getters.
 * Equality and hashing cover all seven fields.
 */
package account.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BundleBalance implements Serializable {

    @SerializedName("Name")
    private String name;

    @SerializedName("DisplayCategory")
    private String displayCategory;

    @SerializedName("BundleDisplayID")
    private String bundleDisplayID;

    @SerializedName("TotalBucketUnitsRemaining")
    private String totalBucketUnitsRemaining;

    /**
     * Stays null until Gson sets it from the Buckets array; equals compares the lists element by
     * element through Bucket.equals.
     */
    @SerializedName("Buckets")
    private final ArrayList<Bucket> buckets;
    @SerializedName("bundleBalanceType")
    private int bundleBalanceType;
    @SerializedName("bucketsDescription")
    private String bucketsDescription;

    /**
     * Mask 127 has bits 32 and 64 set, so the type starts at 1 and the description at an empty
     * string.
     */
    public BundleBalance() {
        this(null, null, null, null, null, 0, null, 127);
    }

    // The mask selects which values fall back to their defaults.
    public BundleBalance(String str, String str2, String str3, String str4, ArrayList arrayList, int bundleBalanceType, String str5, int i2) {
        // Whatever the arguments, name, category, display ID, total and bucket list all start
        // null; only the mask bits and the type argument shape the result.
        int i3;
        // Bit 32 picks the default type 1; with the bit clear the bundleBalanceType argument is
        // kept, so mask 0 with type 3 gives 3.
        if ((i2 & 32) != 0) {
            i3 = 1;
        } else {
            i3 = bundleBalanceType;
        }
        String str6 = null;
        // Bit 64 gives the description an empty string, which the null check that follows accepts.
        if ((i2 & 64) != 0) {
            str6 = "";
        }
        Intrinsics.checkNotNullParameter(str6, "bucketsDescription");
        this.name = null;
        this.displayCategory = null;
        this.bundleDisplayID = null;
        this.totalBucketUnitsRemaining = null;
        this.buckets = null;
        this.bundleBalanceType = i3;
        this.bucketsDescription = str6;
    }

    public final ArrayList<Bucket> getBuckets() {
        return this.buckets;
    }

    public final String getBucketsDescription() {
        return this.bucketsDescription;
    }

    public final int getBundleBalanceType() {
        return this.bundleBalanceType;
    }

    public final String getBundleDisplayID() {
        return this.bundleDisplayID;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDisplayCategory() {
        return this.displayCategory;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BundleBalance) {
                BundleBalance bundleBalance = (BundleBalance) obj;
                // Compares every field null-safely, with the type compared as a plain int.
                if (Intrinsics.areEqual(this.name, bundleBalance.name) && Intrinsics.areEqual(this.displayCategory, bundleBalance.displayCategory) && Intrinsics.areEqual(this.bundleDisplayID, bundleBalance.bundleDisplayID) && Intrinsics.areEqual(this.totalBucketUnitsRemaining, bundleBalance.totalBucketUnitsRemaining) && Intrinsics.areEqual(this.buckets, bundleBalance.buckets) && this.bundleBalanceType == bundleBalance.bundleBalanceType && Intrinsics.areEqual(this.bucketsDescription, bundleBalance.bucketsDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getTotalBucketUnitsRemaining() {
        return this.totalBucketUnitsRemaining;
    }

    /**
     * Null makes the Kotlin check throw, so this setter can never make the description null.
     */
    public final void setBucketsDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.bucketsDescription = str;
    }

    public final void setBundleBalanceType(int bundleBalanceType) {
        this.bundleBalanceType = bundleBalanceType;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.displayCategory;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.bundleDisplayID;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.totalBucketUnitsRemaining;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        ArrayList<Bucket> arrayList = this.buckets;
        // The type is added as its plain int value rather than a hash, and the running total is
        // multiplied by 31 once more before the description's hash is added.
        int hashCode5 = (((hashCode4 + (arrayList != null ? arrayList.hashCode() : 0)) * 31) + this.bundleBalanceType) * 31;
        String str5 = this.bucketsDescription;
        return hashCode5 + (str5 != null ? str5.hashCode() : 0);
    }

    public final void setBundleDisplayID(String str) {
        this.bundleDisplayID = str;
    }

    public final void setDisplayCategory(String str) {
        this.displayCategory = str;
    }

    public final void setTotalBucketUnitsRemaining(String str) {
        this.totalBucketUnitsRemaining = str;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BundleBalance(name=");
        sb.append(this.name);
        sb.append(", displayCategory=");
        sb.append(this.displayCategory);
        sb.append(", bundleDisplayID=");
        sb.append(this.bundleDisplayID);
        sb.append(", totalBucketUnitsRemaining=");
        sb.append(this.totalBucketUnitsRemaining);
        sb.append(", buckets=");
        sb.append(this.buckets);
        sb.append(", bundleBalanceType=");
        sb.append(this.bundleBalanceType);
        sb.append(", bucketsDescription=");
        sb.append(this.bucketsDescription);
        sb.append(")");
        return sb.toString();
    }
}
