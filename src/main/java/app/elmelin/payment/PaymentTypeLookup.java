/*
 * Read-only static tables, built once at class load, that map server strings to enums. Lookups are
 * exact and case-sensitive, and a missing key returns null, which callers turn into UNKNOWN.
 */
package app.elmelin.payment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PaymentTypeLookup {
    public static final Map<String, TopUpType> topUpTypeByKey;
    public static final Map<String, PaymentMethodType> paymentTypeByKey;
    static {
        // Two spellings both map to AUTOMATIC.
        Pair[] pairs = new Pair[]{new Pair("Allowance", TopUpType.ALLOWANCE), new Pair("AutomaticAllowanceTopup", TopUpType.AUTOMATIC), new Pair("Auto_Allowance", TopUpType.AUTOMATIC)};
        topUpTypeByKey = MapsKt.mapOf(pairs);
        pairs = new Pair[]{new Pair("CreditCard", PaymentMethodType.CREDIT_CARD), new Pair("Bank", PaymentMethodType.BANK)};
        paymentTypeByKey = MapsKt.mapOf(pairs);
    }
}
