/*
 * Value-style model: toString, equals and hashCode depend only on the single Character flag, so
 * two instances with the same flag, or both null, compare equal.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model holding one optional flag. It stays null when enableMelleVelAutomaticTopUp is absent.
 */
public final class ForceUpgradeDict {
    @SerializedName("enableMelleVelAutomaticTopUp")
    private final Character automaticTopUp = null;

    public final Character getAutomaticTopUp() {
        return this.automaticTopUp;
    }

    @Override
    public String toString() {
        // With no value, this prints "ForceUpgradeDict(enableMelleVelAutomaticTopUp=null)".
        StringBuilder builder = PreferenceUtils.newBuilder("ForceUpgradeDict(enableMelleVelAutomaticTopUp=");
        builder.append(this.automaticTopUp);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual is null-safe, so two instances whose flags are both null are equal.
        if (this != obj) {
            return (obj instanceof ForceUpgradeDict) && Intrinsics.areEqual(this.automaticTopUp, ((ForceUpgradeDict) obj).automaticTopUp);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Character topUp = this.automaticTopUp;
        // A null flag hashes to 0, matching equals, which treats two null flags as equal.
        if (topUp != null) {
            return topUp.hashCode();
        }
        return 0;
    }
}
