/*
 * Holds a code and a label as public fields, both null until assigned. equals accepts any other
 * PlaceholderData, and hashCode returns a constant 0, consistent with that. toString shows both
 * fields and prints null for unset ones.
 */
package analytics.model;

import java.util.Objects;

public final class PlaceholderData {
    public String code;
    public String label;
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaceholderData) {
                Objects.requireNonNull((PlaceholderData) obj);
                return kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null) && kotlin.jvm.internal.Intrinsics.areEqual((Object) null, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "PlaceholderData(code=" + code + ", label=" + label + ")";
    }
}
