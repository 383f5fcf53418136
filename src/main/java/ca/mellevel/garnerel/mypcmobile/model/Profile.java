/*
 * Gson model holding the result array of key-value pairs; null when absent.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import com.google.gson.annotations.SerializedName;

public final class Profile {
    @SerializedName("result")
    private ResultKeyValue[] result;

    public final ResultKeyValue[] getResult() {
        return this.result;
    }
}
