/*
 * Holds the price values that Gson reads from the Amount, ChargeFrequency, Price, Frequency and
 * PriceDecription keys; only frequency and price have getters. Unlike the other model classes its
 * fields are not final, and the doubles stay 0.0 when their key is absent. equals and hashCode
 * both cover all five fields, so a Price works as a value inside Feature.
 */
package ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.rerviewchanges.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Price {
    @SerializedName("Amount")
    private double amount;
    @SerializedName("ChargeFrequency")
    private String chargeFrequency;
    @SerializedName("Price")
    private double price;
    @SerializedName("Frequency")
    private String frequency;
    /**
     * Gson matches this key exactly as written, so the JSON must use this same spelling for the
     * value to be read.
     */
    @SerializedName("PriceDecription")
    private String priceDescription;

    public final String getFrequency() {
        return this.frequency;
    }

    public final double getPrice() {
        return this.price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Price) {
                Price price2 = (Price) obj;
                // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which agrees with the bit-based hashing below.
                if (Double.compare(this.amount, price2.amount) == 0 && Intrinsics.areEqual(this.chargeFrequency, price2.chargeFrequency) && Double.compare(this.price, price2.price) == 0 && Intrinsics.areEqual(this.frequency, price2.frequency) && Intrinsics.areEqual(this.priceDescription, price2.priceDescription)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each double is hashed by XORing the high and low 32 bits of its raw bit pattern, as
        // Double.hashCode does; for amount 0.0 that term is 0, and the trailing + 0 adds nothing.
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        int i = (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + 0;
        String str = this.chargeFrequency;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.price);
        int i2 = (hashCode + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        String str2 = this.frequency;
        int hashCode2 = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.priceDescription;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Price(amount=");
        sb.append(this.amount);
        sb.append(", chargeFrequency=");
        sb.append(this.chargeFrequency);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", frequency=");
        sb.append(this.frequency);
        sb.append(", priceDecription=");
        sb.append(this.priceDescription);
        sb.append(")");
        return sb.toString();
    }
}
