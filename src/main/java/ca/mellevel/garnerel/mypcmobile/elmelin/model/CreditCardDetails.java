/*
 * Read-only record of a stored credit card. Gson fills it from the four capitalized JSON keys; the
 * class has no constructor or setters that assign the fields. Getters expose the values. equals,
 * hashCode and toString each use all four fields.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to store details about a user's credit card.
 */
public final class CreditCardDetails implements Serializable {

    @SerializedName("CardholderName")
    private String cardholderName;

    @SerializedName("CreditCardNumberMasked")
    private String creditCardNumberMasked;

    @SerializedName("CreditCardType")
    private String creditCardType;

    /**
     * Kept as the raw JSON string; nothing here parses it or checks its format.
     */
    @SerializedName("ExpirationDate")
    private String expirationDate;

    public final String getCardholderName() {
        return cardholderName;
    }

    public final String getCreditCardNumberMasked() {
        return creditCardNumberMasked;
    }

    public final String getCreditCardType() {
        return creditCardType;
    }

    public final String getExpirationDate() {
        return expirationDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreditCardDetails)) return false;

        CreditCardDetails that = (CreditCardDetails) other;

        // Null-safe field-by-field comparison, so two instances whose fields are all null are
        // equal.
        if (!Intrinsics.areEqual(cardholderName, that.cardholderName)) return false;
        if (!Intrinsics.areEqual(creditCardNumberMasked, that.creditCardNumberMasked)) return false;
        if (!Intrinsics.areEqual(creditCardType, that.creditCardType)) return false;
        if (!Intrinsics.areEqual(expirationDate, that.expirationDate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order with multiplier 31, and a null field adds 0.
        int result = cardholderName != null ? cardholderName.hashCode() : 0;
        result = 31 * result + (creditCardNumberMasked != null ? creditCardNumberMasked.hashCode() : 0);
        result = 31 * result + (creditCardType != null ? creditCardType.hashCode() : 0);
        result = 31 * result + (expirationDate != null ? expirationDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Unlike BankAccountDetails, this hides nothing: it prints the cardholder name and the
        // masked number verbatim.
        return "CreditCardDetails(cardholderName=" + cardholderName +
                ", creditCardNumberMasked=" + creditCardNumberMasked +
                ", creditCardType=" + creditCardType +
                ", expirationDate=" + expirationDate +
                ")";
    }
}
