/*
 * Gson model of an order form: status, id, creation date, current account info, feature changes,
 * extra detail and an insufficient-balance flag. No field has a default, so a missing object key
 * leaves its getter returning null.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import com.google.gson.annotations.SerializedName;

public final class OrderForm {
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("CurrentServiceAccountInfo")
    private ServiceAccountInfo currentServiceAccountInfo;
    @SerializedName("Features")
    private Features features;
    @SerializedName("hasInsufficientBalance")
    private boolean hasInsufficientBalance;
    @SerializedName("MoreDetail")
    private MoreDetail moreDetail;
    @SerializedName("OrderFormStatus")
    private String orderFormStatus;
    @SerializedName("orderFormId")
    private String orderFormId;

    public final ServiceAccountInfo getCurrentServiceAccountInfo() {
        return this.currentServiceAccountInfo;
    }

    public final Features getFeatures() {
        return this.features;
    }

    /**
     * Reads false when the key is absent.
     */
    public final boolean isInsufficientBalance() {
        return this.hasInsufficientBalance;
    }
}
