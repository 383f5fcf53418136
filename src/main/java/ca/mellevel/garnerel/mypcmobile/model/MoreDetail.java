/*
 * Gson model wrapping one MoreDetail string, null when absent.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import com.google.gson.annotations.SerializedName;

public final class MoreDetail {
    @SerializedName("MoreDetail")
    private String moreDetail;
}
