/*
 * Models one balance bucket as two strings, the units left and the expiry date, which Gson fills
 * from JSON under the SerializedName keys. Equality, hashing and the text form each cover both
 * fields, so two buckets match only when units and expiry both match, nulls included.
 */
package account.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Bucket implements Serializable {

    @SerializedName("BucketUnitRemaining")
    private String bucketUnitRemaining;

    @SerializedName("BucketExpiryDate")
    private final String bucketExpiryDate;

    /**
     * Starts with an empty unit string and a null expiry; Gson replaces either one only when its
     * JSON key is present.
     */
    public Bucket() {
        Intrinsics.checkNotNullParameter("", "bucketUnitRemaining");
        this.bucketUnitRemaining = "";
        this.bucketExpiryDate = null;
    }

    public final String getBucketExpiryDate() {
        return this.bucketExpiryDate;
    }

    public final String getBucketUnitRemaining() {
        return this.bucketUnitRemaining;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Bucket) {
                Bucket bucket = (Bucket) obj;
                if (Intrinsics.areEqual(this.bucketUnitRemaining, bucket.bucketUnitRemaining) && Intrinsics.areEqual(this.bucketExpiryDate, bucket.bucketExpiryDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.bucketUnitRemaining;
        // Hash is 31 times the unit hash plus the expiry hash, with null counting as 0; a new
        // Bucket hashes to 0, since the empty string's hash is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.bucketExpiryDate;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bucket(bucketUnitRemaining=");
        sb.append(this.bucketUnitRemaining);
        sb.append(", bucketExpiryDate=");
        sb.append(this.bucketExpiryDate);
        sb.append(")");
        return sb.toString();
    }
}
