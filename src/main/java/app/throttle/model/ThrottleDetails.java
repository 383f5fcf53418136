/*
 * Value object for throttle details, filled from JSON by Gson under the serialized name on each
 * field. Every field starts as null or false, and none has a setter here, so values come only from
 * deserialization. equals, hashCode and toString all cover the same seven fields. Serializable
 * lets instances pass through Java serialization.
 */
package app.throttle.model;

import java.io.Serializable;

import app.util.PreferenceUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottleDetails implements Serializable {
    @SerializedName("AllocatedUsage")
    private String allocatedUsage = null;
    @SerializedName("AssignedDownloadSpeed")
    private final String assignedDownloadSpeed = null;
    @SerializedName("DownloadSpeed")
    private final String downloadSpeed = null;
    @SerializedName("LegalMessage")
    private final String legalMessage = null;
    @SerializedName("OverageMessage")
    private final String overageMessage = null;
    @SerializedName("UploadSpeed")
    private final String uploadSpeed = null;
    @SerializedName("isWHICustomer")
    private boolean whiCustomer = false;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThrottleDetails)) {
            return false;
        }
        ThrottleDetails throttleDetails = (ThrottleDetails) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses String.equals, so the
        // same seven fields as in hashCode decide equality.
        return Intrinsics.areEqual(this.uploadSpeed, throttleDetails.uploadSpeed) && Intrinsics.areEqual(this.downloadSpeed, throttleDetails.downloadSpeed) && Intrinsics.areEqual(this.legalMessage, throttleDetails.legalMessage) && Intrinsics.areEqual(this.overageMessage, throttleDetails.overageMessage) && Intrinsics.areEqual(this.assignedDownloadSpeed, throttleDetails.assignedDownloadSpeed) && this.whiCustomer == throttleDetails.whiCustomer && Intrinsics.areEqual(this.allocatedUsage, throttleDetails.allocatedUsage);
    }

    public int hashCode() {
        String str = this.uploadSpeed;
        int i = 0;
        // Each string adds its hash, or 0 when null, and the running total is then multiplied by
        // 31. Fields are taken in the same order as in equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.downloadSpeed;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.legalMessage;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.overageMessage;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.assignedDownloadSpeed;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        boolean z = this.whiCustomer;
        // true adds 1 and false adds 0. All defaults give 0; every string null with whiCustomer
        // true gives (0 + 1) * 31 + 0 = 31.
        int i2 = z ? 1 : 0;
        int i4 = (hashCode5 + i2) * 31;
        String str6 = this.allocatedUsage;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return i4 + i;
    }

    public String toString() {
        // Labels and values are appended in the same order as equals; allocatedUsage and the
        // closing parenthesis go to PreferenceUtils.appendAndClose.
        StringBuilder builder = PreferenceUtils.newBuilder("ThrottleDetails(uploadSpeed=");
        builder.append(this.uploadSpeed);
        builder.append(", downloadSpeed=");
        builder.append(this.downloadSpeed);
        builder.append(", legalMessage=");
        builder.append(this.legalMessage);
        builder.append(", overageMessage=");
        builder.append(this.overageMessage);
        builder.append(", assignedDownloadSpeed=");
        builder.append(this.assignedDownloadSpeed);
        builder.append(", isWHICustomer=");
        builder.append(this.whiCustomer);
        builder.append(", allocatedUsage=");
        return PreferenceUtils.appendAndClose(builder, this.allocatedUsage, ")");
    }
}
