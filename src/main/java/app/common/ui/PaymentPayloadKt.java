/*
 * Builds JSON request bodies for a pre-authorized top-up paid by bank account or by credit card.
 * Each builder writes its payment fields into a fresh JsonObject. fillTopUpPayload then adds the
 * chosen top-up plan from the order, and the object is returned as a JSON string. Which plan
 * fields appear depends on the category of the selected option.
 */
package app.common.ui;

import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.topup.model.CreditCard;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import com.google.gson.JsonObject;

public final class PaymentPayloadKt {
    public static final void fillTopUpPayload(PreAuthorizedTopUpDetails order, JsonObject payload) {
        // findOption(true) picks the option to send; if it returns null, no plan fields are added
        // and only payment fields remain.
        PreAuthorizedTopUpOption accountOption = order.findOption(true);
        if (accountOption != null) {
            payload.addProperty("SelectedMonthlyTopUpAmount", accountOption.getMonthlyTopUpAmount());
            // Branches go by enum ordinal, so reordering the category constants changes the
            // output. Ordinal 1 sends AutomaticAllowanceTopup with the option's low-balance and
            // drop amounts. Ordinal 2 sends Allowance. Any other ordinal returns with only
            // SelectedMonthlyTopUpAmount added.
            int ordinal = accountOption.getTopUpCategory().ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                payload.addProperty("SelectedTopUpType", "Allowance");
                // Allowance still sends both threshold keys, set to zero.
                payload.addProperty("SelectedLowBalanceAmount", 0);
                payload.addProperty("SelectedBalanceDropAmount", 0);
                return;
            }
            payload.addProperty("SelectedTopUpType", "AutomaticAllowanceTopup");
            payload.addProperty("SelectedLowBalanceAmount", accountOption.getLowBalanceTopUpAmount());
            payload.addProperty("SelectedBalanceDropAmount", accountOption.getBalanceDropAmount());
        }
    }

    public static final String bankPayload(PreAuthorizedTopUpDetails order, BankAccountDetails bank) {
        JsonObject payload = new JsonObject();
        payload.addProperty("SelectedPaymentMethod", "Bank");
        payload.addProperty("AccountNumber", bank.bankAccountNumber);
        payload.addProperty("BankName", bank.getBankName());
        payload.addProperty("BankCode", bank.getBankCode());
        payload.addProperty("TransitCode", bank.getTransitCode());
        payload.addProperty("HolderName", bank.getHolderName());
        // Plan fields are added after the bank fields, so one JsonObject carries both.
        fillTopUpPayload(order, payload);
        return payload.toString();
    }

    public static final String creditCardPayload(CreditCard creditCard, PreAuthorizedTopUpDetails order, String token) {
        // A null token is sent as an empty CreditCardToken, so that key is always present.
        if (token == null) {
            token = "";
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("SelectedPaymentMethod", "CreditCard");
        payload.addProperty("CreditCardType", creditCard.getType());
        payload.addProperty("CardholderName", creditCard.getHolderName());
        // Expiry is read as MM?YY: month from the first two characters, year from index 3 on.
        String expiry = creditCard.getExpiry();
        String expiryMonth = "00";
        String expiryYear;
        if (expiry != null) {
            try {
                // substring(3) skips the separator at index 2, so "12/34" gives year "34". Exactly
                // three characters give an empty year, and fewer throw and fall back to "00".
                expiryYear = expiry.substring(3);
            } catch (Exception unused) {
                expiryYear = "00";
            }
        } else {
            expiryYear = "00";
        }
        payload.addProperty("ExpiryYear", expiryYear);
        String monthSource = creditCard.getExpiry();
        if (monthSource != null) {
            try {
                // The first two characters are taken as the month, so "12/34" gives "12"; a
                // shorter string throws and leaves the "00" default.
                expiryMonth = monthSource.substring(0, 2);
            } catch (Exception unused) {
            }
        }
        payload.addProperty("ExpiryMonth", expiryMonth);
        payload.addProperty("SecurityCode", creditCard.getCcv());
        payload.addProperty("CreditCardToken", token);
        // Adds the same plan fields as the bank payload.
        fillTopUpPayload(order, payload);
        return payload.toString();
    }
}
