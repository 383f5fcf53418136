/*
 * Top-up package subclass of app.creditcard.CreditCardDetails2 that only adds non-null checks on
 * its five constructor arguments.
 */
package app.topup.model;


import kotlin.jvm.internal.Intrinsics;

public final class CreditCardDetails2 extends app.creditcard.CreditCardDetails2 {

    /**
     * The checks run after super returns, so the superclass constructor has already received a
     * null before it throws.
     */
    public CreditCardDetails2(String holderName, String number, String expiry, String ccv, String type) {
        super(holderName, number, expiry, ccv, type);
        Intrinsics.checkNotNullParameter(holderName, "holderName");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(expiry, "expiry");
        Intrinsics.checkNotNullParameter(ccv, "ccv");
        Intrinsics.checkNotNullParameter(type, "type");
    }

}
