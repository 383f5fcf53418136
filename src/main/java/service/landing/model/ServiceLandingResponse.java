/*
 * Gson response model that adds a PrepaidSubscriber, read from the "PrepaidSubscriber" key, to
 * ApiErrorResponse. equals, hashCode and toString consider only that field, which is the imported
 * PrepaidSubscriber type rather than PrepaidSubscriber2 from this package.
 */
package service.landing.model;

import app.elmelin.payment.ApiErrorResponse;

import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLandingResponse extends ApiErrorResponse {
    @SerializedName("PrepaidSubscriber")
    private PrepaidSubscriber prepaidSubscriber;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ServiceLandingResponse) {
                ServiceLandingResponse prepaidSubscriberResponse = (ServiceLandingResponse) obj;
                // Anything inherited from ApiErrorResponse is ignored, so two responses with equal
                // subscribers compare equal.
                if (Intrinsics.areEqual(this.prepaidSubscriber, prepaidSubscriberResponse.prepaidSubscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PrepaidSubscriber subscriber = this.prepaidSubscriber;
        if (subscriber != null) {
            // A null subscriber hashes to 0, which stays consistent with equals treating two nulls
            // as equal.
            return subscriber.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = PreferenceUtils.newBuilder("ServiceLandingResponse(prepaidSubscriber=");
        // StringBuilder.append(Object) prints a null subscriber as "null".
        sb.append(this.prepaidSubscriber);
        sb.append(")");
        return sb.toString();
    }
}
