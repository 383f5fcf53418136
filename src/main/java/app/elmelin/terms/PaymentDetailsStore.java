package app.elmelin.terms;

import app.topup.model.CreditCard;

import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

/**
 * Bank account and card entered in the auto top-up flow, kept while the user moves between its
 * pages; the activity clears both when it is destroyed.
 */
public final class PaymentDetailsStore {

    public static BankAccountDetails bankAccountDetails;

    public static CreditCard paymentMethod;

    public static CreditCard getPaymentMethod() {
        return paymentMethod;
    }
}
