/*
 * Gson model holding a single MobileDeviceNumber field, with equals, hashCode and toString based
 * only on that field. The field is final and initialised to null here.
 */
package service.landing.model;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidSubscriber2 {
    @SerializedName("MobileDeviceNumber")
    private final String mobileDeviceNumber = null;

    @Override
    public boolean equals(Object obj) {
        // Same instance is equal; otherwise equal only to another PrepaidSubscriber2 with an equal
        // number, and Intrinsics.areEqual counts two nulls as equal.
        if (this != obj) {
            if (obj instanceof PrepaidSubscriber2) {
                PrepaidSubscriber2 prepaidSubscriber = (PrepaidSubscriber2) obj;
                if (Intrinsics.areEqual(this.mobileDeviceNumber, prepaidSubscriber.mobileDeviceNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String number = this.mobileDeviceNumber;
        // A null number hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        if (number != null) {
            return number.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The text starts with "PrepaidSubscriber(", not this class's own name.
        StringBuilder sb = PreferenceUtils.newBuilder("PrepaidSubscriber(mobileDeviceNumber=");
        return PreferenceUtils.appendAndClose(sb, this.mobileDeviceNumber, ")");
    }
}
