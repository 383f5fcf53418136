/*
 * Declares no fields, so equals treats any two OfferStop objects as equal and hashCode returns a
 * constant 0 to match. ServiceError keeps a list of these in errorOfferStopList.
 */
package analytics.model;

import java.io.Serializable;
import java.util.Objects;

public final class OfferStop implements Serializable {
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OfferStop) {
                Objects.requireNonNull((OfferStop) obj);
                return kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps every pair of equal instances hashing alike.
        return 0;
    }

    @Override
    public String toString() {
        throw null;
    }
}
