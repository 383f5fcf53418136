/*
 * Holds one feature entry as read from JSON by Gson, which fills each field from the key in its
 * SerializedName annotation and leaves a field at its initial value when that key is absent. Every
 * field is final and only five have getters, but equals, hashCode and toString each cover all
 * seven fields, so two instances compare as values. Price and MoreDetails define their own
 * field-by-field equality, which this class relies on when comparing those two fields.
 */
package ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model;

import app.featurechange.model.PossibleEffectiveDate;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Feature {
    @SerializedName("Id")
    private final String featureId = null;
    @SerializedName("Name")
    private final String name = null;
    @SerializedName("Description")
    private final ArrayList<String> description = new ArrayList<>();
    @SerializedName("Price")
    private final Price price = null;
    @SerializedName("EffectiveDate")
    private final String effectiveDate = null;
    @SerializedName("PossibleEffectiveDate")
    private final List<PossibleEffectiveDate> possibleEffectiveDate = null;
    @SerializedName("MoreDetails")
    private final MoreDetails moreDetails = null;

    public final ArrayList<String> getDescription() {
        return this.description;
    }

    public final String getFeatureId() {
        return this.featureId;
    }

    public final String getName() {
        return this.name;
    }

    public final List<PossibleEffectiveDate> getPossibleEffectiveDate() {
        return this.possibleEffectiveDate;
    }

    public final Price getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Feature) {
                Feature feature = (Feature) obj;
                // Each field goes through Intrinsics.areEqual, a null-safe equals, so two nulls
                // match; the lists compare element by element, which for possibleEffectiveDate
                // uses PossibleEffectiveDate.equals.
                if (Intrinsics.areEqual(this.featureId, feature.featureId) && Intrinsics.areEqual(this.name, feature.name) && Intrinsics.areEqual(this.description, feature.description) && Intrinsics.areEqual(this.price, feature.price) && Intrinsics.areEqual(this.effectiveDate, feature.effectiveDate) && Intrinsics.areEqual(this.possibleEffectiveDate, feature.possibleEffectiveDate) && Intrinsics.areEqual(this.moreDetails, feature.moreDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the seven field hashes in field order, multiplying the running total by 31 before
     * adding each next field and counting a null field as 0, which keeps it consistent with
     * equals. Example: with only featureId = "a" set (hash 97), the result is 97·31^6 wrapped to
     * int.
     */
    @Override
    public int hashCode() {
        String str = this.featureId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        ArrayList<String> arrayList = this.description;
        int hashCode3 = (hashCode2 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        Price price2 = this.price;
        int hashCode4 = (hashCode3 + (price2 != null ? price2.hashCode() : 0)) * 31;
        String str3 = this.effectiveDate;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        List<PossibleEffectiveDate> list = this.possibleEffectiveDate;
        int hashCode6 = (hashCode5 + (list != null ? list.hashCode() : 0)) * 31;
        MoreDetails moreDetails2 = this.moreDetails;
        if (moreDetails2 != null) {
            i = moreDetails2.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public String toString() {
        // Produces text such as Feature(id=..., name=..., ...), printing null fields as null and
        // lists through their own toString.
        StringBuilder sb = new StringBuilder("Feature(id=");
        sb.append(this.featureId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", effectiveDate=");
        sb.append(this.effectiveDate);
        sb.append(", possibleEffectiveDate=");
        sb.append(this.possibleEffectiveDate);
        sb.append(", moreDetails=");
        sb.append(this.moreDetails);
        sb.append(")");
        return sb.toString();
    }
}
