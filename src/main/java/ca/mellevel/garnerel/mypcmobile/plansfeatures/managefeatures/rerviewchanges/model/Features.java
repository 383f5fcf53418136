/*
 * Pairs two lists of Feature that Gson reads from the Added and Removed keys; both stay null when
 * their key is absent, so callers of the getters must handle null. Equality, hashing and the
 * printed form all cover both lists.
 */
package ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Features {
    @SerializedName("Added")
    private final List<Feature> added = null;
    @SerializedName("Removed")
    private final List<Feature> removed = null;

    public final List<Feature> getAdded() {
        return this.added;
    }

    public final List<Feature> getRemoved() {
        return this.removed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Features) {
                Features features = (Features) obj;
                // Lists compare with the null-safe Intrinsics.areEqual, so element order and each
                // Feature's full equals both matter.
                if (Intrinsics.areEqual(this.added, features.added) && Intrinsics.areEqual(this.removed, features.removed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Feature> list = this.added;
        int i = 0;
        // Example: with added and removed both null the result is 0·31 + 0 = 0; a non-null list
        // adds its List.hashCode instead.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<Feature> list2 = this.removed;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Features(added=");
        sb.append(this.added);
        sb.append(", removed=");
        sb.append(this.removed);
        sb.append(")");
        return sb.toString();
    }
}
