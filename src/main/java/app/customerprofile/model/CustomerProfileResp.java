/*
 * Maps a customer profile JSON response with Gson into a value object holding legacy accounts and
 * a province, compared and hashed by both fields. Each field stays null when its key is absent
 * from the JSON.
 */
package app.customerprofile.model;

import app.util.PreferenceUtils;

import ca.mellevel.garnerel.mypcmobile.model.customerprofile.LegacyAccounts;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerProfileResp implements Serializable {
    @com.google.gson.annotations.SerializedName("legacyAccounts")
    private final LegacyAccounts legacyAccounts = null;
    @com.google.gson.annotations.SerializedName("province")
    private final String province = null;

    public final LegacyAccounts getLegacyAccounts() {
        return this.legacyAccounts;
    }

    public final String getProvince() {
        return this.province;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CustomerProfileResp) {
                CustomerProfileResp otherResp = (CustomerProfileResp) other;
                if (Intrinsics.areEqual(this.legacyAccounts, otherResp.legacyAccounts) && Intrinsics.areEqual(this.province, otherResp.province)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The legacy accounts hash is multiplied by 31, then the province hash is added, with null
        // counting as 0. When both fields are null, the result is 0.
        LegacyAccounts legacyAccounts2 = this.legacyAccounts;
        int result = (legacyAccounts2 != null ? legacyAccounts2.hashCode() : 0) * 31;
        String str = this.province;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output is shaped like "CustomerProfileResp(legacyAccounts=..., province=...)". A
        // null field prints as "null".
        StringBuilder builder = PreferenceUtils.newBuilder("CustomerProfileResp(legacyAccounts=");
        builder.append(this.legacyAccounts);
        builder.append(", province=");
        return PreferenceUtils.appendAndClose(builder, this.province, ")");
    }
}
