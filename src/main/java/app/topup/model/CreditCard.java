/*
 * Carries a holder name, number, expiry, ccv and card type code, mapped by Gson under the
 * SerializedName keys, and is Serializable as a whole. CreditCardBuilder makes cards: it fills
 * mutable fields, checks them in order and derives the type from the number. The five-argument
 * constructor also makes cards but checks nothing. equals, hashCode and toString use the five
 * fields in the order holderName, number, expiry, ccv, type. copy$default builds a new instance
 * from a bit mask.
 */
package app.topup.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CreditCard implements Serializable {
    @com.google.gson.annotations.SerializedName("ccv")
    private final String ccv;
    @com.google.gson.annotations.SerializedName("expiry")
    private final String expiry;
    @com.google.gson.annotations.SerializedName("holderName")
    private final String holderName;
    @com.google.gson.annotations.SerializedName("number")
    private final String number;
    @com.google.gson.annotations.SerializedName("type")
    private final String type;

    /**
     * Mutable holder whose public fields callers set before calling build. Any type a caller sets
     * is replaced by build once the holder name and number pass.
     */
    public static final class CreditCardBuilder {
        public String ccv;
        public String expiry;
        public String holderName;
        public String number;
        public String type;

        public final CreditCard build() {
            String holderName = this.holderName;
            // Returns null rather than throwing when any field is null or fails StringsKt.isBlank, so callers
            // must null-check the result.
            if (holderName == null || StringsKt.isBlank(holderName)) {
                return null;
            }
            String number = this.number;
            if (number == null || StringsKt.isBlank(number)) {
                return null;
            }
            String cardNumber = this.number;
            Intrinsics.checkNotNull(cardNumber);
            // The card type is derived from the first digit of the number.
            int firstDigit = cardNumber.charAt(0) - 48;
            // A first character '4' gives 52 - 48 = 4 and type "VI". '3' gives "AX", '5' gives
            // "MC", and any other value, a non-digit included, gives "DC". The type is stored on
            // the builder even when a later check returns null.
            this.type = firstDigit != 3 ? firstDigit != 4 ? firstDigit != 5 ? "DC" : "MC" : "VI" : "AX";
            String expiry = this.expiry;
            if (expiry == null || StringsKt.isBlank(expiry)) {
                return null;
            }
            String ccv = this.ccv;
            if (ccv == null || StringsKt.isBlank(ccv)) {
                return null;
            }
            // Reached only when the holder name, number, expiry and ccv are all non-blank. The
            // constructor's argument order differs from the field declaration order.
            return new CreditCard(this.holderName, this.number, this.expiry, this.ccv, this.type);
        }
    }

    public final String getCcv() {
        return this.ccv;
    }

    public final String getExpiry() {
        return this.expiry;
    }

    public final String getHolderName() {
        return this.holderName;
    }

    public final String getNumber() {
        return this.number;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all five fields with Intrinsics.areEqual, so two cards that differ only in type
        // are unequal.
        if (this != o) {
            if (o instanceof CreditCard) {
                CreditCard creditCard = (CreditCard) o;
                if (!Intrinsics.areEqual(this.holderName, creditCard.holderName) || !Intrinsics.areEqual(this.number, creditCard.number) || !Intrinsics.areEqual(this.expiry, creditCard.expiry) || !Intrinsics.areEqual(this.ccv, creditCard.ccv) || !Intrinsics.areEqual(this.type, creditCard.type)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        String holderName = this.holderName;
        int typeHash = 0;
        // Same 31-multiplier scheme and field order as equals. All fields null gives 0. Only type
        // set gives the type's own hash, since the other four contribute 0.
        int result = (holderName != null ? holderName.hashCode() : 0) * 31;
        String number = this.number;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        String expiry = this.expiry;
        result = (result + (expiry != null ? expiry.hashCode() : 0)) * 31;
        String ccv = this.ccv;
        result = (result + (ccv != null ? ccv.hashCode() : 0)) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        return result + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CreditCard(holderName=");
        sb.append(this.holderName);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", expiry=");
        sb.append(this.expiry);
        sb.append(", ccv=");
        sb.append(this.ccv);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores the arguments as given, with none of the null or blank checks the builder makes.
     */
    public CreditCard(String holderName, String number, String expiry, String ccv, String type) {
        this.holderName = holderName;
        this.number = number;
        this.expiry = expiry;
        this.ccv = ccv;
        this.type = type;
    }

    /** A copy with all five fields. */
    public final CreditCard copy() {
        // The mask 31 is 1+2+4+8+16, so every field bit is set and all five values come from this
        // card.
        return copy$default(this, null, null, null, null, null, 31);
    }

    // Fields whose bit is set in the mask are taken from the given card; all others become null.
    public static CreditCard copy$default(CreditCard creditCard, String holderName, String number, String expiry, String ccv, String type, int mask) {
        // Example: mask 3, that is 1|2, keeps the holder name and number and leaves expiry, ccv
        // and type null.
        String copiedHolderName = (mask & 1) != 0 ? creditCard.holderName : null;
        String copiedNumber = (mask & 2) != 0 ? creditCard.number : null;
        String copiedExpiry = (mask & 4) != 0 ? creditCard.expiry : null;
        String copiedCcv = (mask & 8) != 0 ? creditCard.ccv : null;
        String copiedType = (mask & 16) != 0 ? creditCard.type : null;
        return new CreditCard(copiedHolderName, copiedNumber, copiedExpiry, copiedCcv, copiedType);
    }
}
