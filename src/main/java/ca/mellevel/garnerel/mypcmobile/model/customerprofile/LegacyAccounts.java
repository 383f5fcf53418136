/*
 * Wraps the list of MobilityAccount objects that Gson reads from the "mobilityAccounts" JSON key.
 * equals, hashCode and toString all work on that one list, and the Kotlin Intrinsics.areEqual
 * check treats two null lists as equal.
 */
package ca.mellevel.garnerel.mypcmobile.model.customerprofile;

import java.util.List;

import app.customerprofile.model.MobilityAccount;
import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyAccounts {

    public final List<MobilityAccount> getMobilityAccounts() {
        return this.mobilityAccounts;
    }

    /**
     * Stays null when the JSON has no "mobilityAccounts" key, so callers of getMobilityAccounts
     * must handle null as well as an empty list.
     */
    @SerializedName("mobilityAccounts")
    private final List<MobilityAccount> mobilityAccounts = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof LegacyAccounts) && Intrinsics.areEqual(this.mobilityAccounts,
                    ((LegacyAccounts) obj).mobilityAccounts)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<MobilityAccount> accounts = this.mobilityAccounts;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
        // two stay apart here just as they do in equals.
        if (accounts != null) {
            return accounts.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("LegacyAccounts(mobilityAccounts=");
        builder.append(this.mobilityAccounts);
        builder.append(")");
        return builder.toString();
    }
}
