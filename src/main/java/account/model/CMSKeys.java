/*
 * Holds a string-to-string map of CMS keys. It is written under the JSON key en and read from
 * either en or fr, and equality, hashing and text output come straight from the map.
 */
package account.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CMSKeys {

    @SerializedName(alternate = {"fr"}, value = "en")
    private final HashMap<String, String> cmsKeysMap;

    /**
     * Starts with an empty map, so a payload that lacks both keys leaves an empty map rather than
     * null.
     */
    public CMSKeys() {
        HashMap<String, String> hashMap = new HashMap<>();
        Intrinsics.checkNotNullParameter(hashMap, "cmsKeysMap");
        this.cmsKeysMap = hashMap;
    }

    public final HashMap<String, String> getCmsKeysMap() {
        return this.cmsKeysMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CMSKeys) {
                CMSKeys cMSKeys = (CMSKeys) obj;
                if (Intrinsics.areEqual(this.cmsKeysMap, cMSKeys.cmsKeysMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        HashMap<String, String> hashMap = this.cmsKeysMap;
        // A null map hashes to 0.
        if (hashMap != null) {
            return hashMap.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CMSKeys(cmsKeysMap=");
        sb.append(this.cmsKeysMap);
        sb.append(")");
        return sb.toString();
    }
}
