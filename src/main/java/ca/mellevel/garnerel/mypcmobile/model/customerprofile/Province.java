/*
 * Holds a code/value string pair that Gson maps from the "code" and "value" keys. Equality and
 * hashing use both strings and are null-safe, so two instances read from the same JSON compare
 * equal.
 */
package ca.mellevel.garnerel.mypcmobile.model.customerprofile;

import app.util.PreferenceUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Province {
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof Province) && Intrinsics.areEqual(this.code, ((Province) obj).code) && Intrinsics.areEqual(this.value, ((Province) obj).value)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int valueHash = 0;
        // The code hash is scaled by 31 before the value hash is added. For example, code "A" (65)
        // and value "B" (66) give 65*31+66 = 2081, while the swapped pair gives 2111, and both
        // null give 0.
        int codeHash = (code != null ? code.hashCode() : 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return codeHash + valueHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = PreferenceUtils.newBuilder("Province(code=");
        builder.append(this.code);
        builder.append(", value=");
        return PreferenceUtils.appendAndClose(builder, this.value, ")");
    }

    @SerializedName("code")
    private final String code = null;

    @SerializedName("value")
    private final String value = null;
}
