/*
 * Immutable, serializable holder for one card's raw fields plus a type code. Each of the four
 * nested subclasses passes its own code to the shared constructor: Other "NA", Visa "VI", Amex
 * "AX" and MasterCard "MC". The caller chooses the subclass, and nothing here checks that the
 * number matches the chosen type.
 */
package app.creditcard;

import java.io.Serializable;

/**
 * Base for raw card data.
 *
 * @property holderName raw cardholder name
 * @property number raw card number
 * @property expiry card expiry
 * @property ccv raw security code
 * @property type card type code such as `VI`, `MC`, `AX` or `NA`
 */
public abstract class CreditCardDetails2 implements Serializable {
    public final String ccv;
    public final String expiry;
    public final String holderName;
    public final String number;
    /**
     * Set only through the constructor; each nested subclass fixes it to a constant code.
     */
    public final String type;

    /**
     * All five arguments must be non-null, because the Kotlin checks throw on null. Empty strings
     * are accepted.
     */
    public CreditCardDetails2(String holderName, String number, String expiry, String ccv, String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holderName, "holderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "number");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expiry, "expiry");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ccv, "ccv");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.holderName = holderName;
        this.number = number;
        this.expiry = expiry;
        this.ccv = ccv;
        this.type = type;
    }

    /**
     * Used for cards that carry the NA code; its fields are stored exactly like the branded
     * subclasses' fields.
     */
    public static class Other extends CreditCardDetails2 {
        public Other(String holderName, String number, String expiry, String ccv) {
            super(holderName, number, expiry, ccv, "NA");
        }
    }

    public static class Visa extends CreditCardDetails2 {
        public Visa(String holderName, String number, String expiry, String ccv) {
            super(holderName, number, expiry, ccv, "VI");
        }
    }

    public static class Amex extends CreditCardDetails2 {
        public Amex(String holderName, String number, String expiry, String ccv) {
            super(holderName, number, expiry, ccv, "AX");
        }
    }

    public static class MasterCard extends CreditCardDetails2 {
        public MasterCard(String holderName, String number, String expiry, String ccv) {
            super(holderName, number, expiry, ccv, "MC");
        }
    }

}
