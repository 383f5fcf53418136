/*
 * Gson model of one key and value string pair; either is null when its JSON key is absent.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import com.google.gson.annotations.SerializedName;

public final class ResultKeyValue {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
