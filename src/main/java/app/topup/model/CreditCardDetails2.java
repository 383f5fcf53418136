package app.topup.model;


import r.o.c.i;

public final class CreditCardDetails2 extends app.creditcard.CreditCardDetails2 {

    /**
     * Hands all five values to CreditCardDetails unchanged and in the same order.
     */
    public CreditCardDetails2(String holderName, String number, String expiry, String ccv, String type) {
        super(holderName, number, expiry, ccv, type);
        i.e(holderName, "holderName");
        i.e(number, "number");
        i.e(expiry, "expiry");
        i.e(ccv, "ccv");
        i.e(type, "type");
    }

}
