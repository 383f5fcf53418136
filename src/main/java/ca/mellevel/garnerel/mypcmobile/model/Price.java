/*
 * Gson model of a price amount and its billing frequency string.
 */
package ca.mellevel.garnerel.mypcmobile.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Price implements Serializable {
    @SerializedName("Frequency")
    private String frequency;
    @SerializedName("Price")
    private double price;

    /**
     * The float widens to double exactly, keeping float rounding: 9.99f is stored as
     * 9.989999771118164.
     */
    public Price(float price, String frequency) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        this.frequency = frequency;
        this.price = (double) price;
    }

    public final String getFrequency() {
        return this.frequency;
    }

    public final double getPrice() {
        return this.price;
    }
}
