/*
 * Wraps the PrepaidSubscriber read from the JSON key of the same name, and passes equality,
 * hashing and text output on to that object.
 */
package account.model;

import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrepaidAccountDetails {

    /**
     * Stays null when the payload lacks the PrepaidSubscriber key, so callers of the getter must
     * handle null.
     */
    @SerializedName("PrepaidSubscriber")
    private PrepaidSubscriber prepaidSubscriber = null;

    public final PrepaidSubscriber getPrepaidSubscriber() {
        return this.prepaidSubscriber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrepaidAccountDetails) {
                PrepaidAccountDetails prepaidAccountDetails = (PrepaidAccountDetails) obj;
                // Two wrappers are equal when both subscribers are null or when they are equal by
                // the subscriber's own equals.
                if (Intrinsics.areEqual(this.prepaidSubscriber, prepaidAccountDetails.prepaidSubscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PrepaidSubscriber prepaidSubscriber2 = this.prepaidSubscriber;
        // A missing subscriber hashes to 0.
        if (prepaidSubscriber2 != null) {
            return prepaidSubscriber2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrepaidAccountDetails(prepaidSubscriber=");
        sb.append(this.prepaidSubscriber);
        sb.append(")");
        return sb.toString();
    }
}
