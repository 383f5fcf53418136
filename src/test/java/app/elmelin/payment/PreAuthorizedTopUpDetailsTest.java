/*
 * Parses a fixed order JSON with Gson. It checks which top-up type and payment method count as
 * selected, how setting the type moves the selection between options, and that the parsed order
 * survives Java serialization.
 */
package app.elmelin.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class PreAuthorizedTopUpDetailsTest {

    /**
     * There are three options: an unselected Allowance with a 25 amount, a selected
     * AutomaticAllowanceTopup with no amounts, and a selected Auto_Allowance with a 50 amount. Of
     * the two payment methods, only Bank is selected.
     */
    private static final String ORDER = "{\"OrderFormId\":\"F1\","
            + "\"PreAuthPaymentMethods\":[{\"Value\":\"CreditCard\",\"Selected\":false},{\"Value\":\"Bank\",\"Selected\":true}],"
            + "\"preAuthorizedTopupOptions\":["
            + "{\"TopUpType\":\"Allowance\",\"IsSelected\":false,\"MonthlyTopUpAmounts\":[{\"TopupAmount\":25,\"Selected\":true}]},"
            + "{\"TopUpType\":\"AutomaticAllowanceTopup\",\"IsSelected\":true,\"MonthlyTopUpAmounts\":[]},"
            + "{\"TopUpType\":\"Auto_Allowance\",\"IsSelected\":true,\"MonthlyTopUpAmounts\":[{\"TopupAmount\":50}]}]}";

    @Test
    public void createdOrderKeepsOneChosenTypeAndPaymentMethod() {
        PreAuthorizedTopUpDetails order = new Gson().fromJson(ORDER, PreAuthorizedTopUpDetails.class);
        // The options step shows the selected option's type: a selected option without amounts is
        // skipped, and Auto_Allowance is an automatic top-up.
        assertEquals(TopUpType.AUTOMATIC, order.getSelectedTopUpType());
        assertEquals(PaymentMethodType.BANK, order.getSelectedPaymentType());

        // Picking "monthly" selects the allowance option, whose amounts the amount step then shows.
        order.setSelectedTopUpType(TopUpType.ALLOWANCE);
        assertEquals(TopUpType.ALLOWANCE, order.getSelectedTopUpType());
        // findOption(true) now returns the allowance option, whose single amount is 25.
        assertEquals(25f, order.findOption(true).getMonthlyTopUpAmount(), 0f);

        // Picking AUTOMATIC selects both automatic options, but the one without amounts is skipped.
        order.setSelectedTopUpType(TopUpType.AUTOMATIC);
        assertEquals(50f, order.findOption(true).getMonthlyTopUpAmounts()[0].getTopUpAmount(), 0f);

        // An order built without JSON has no options, so findOption returns null rather than
        // throwing.
        assertNull(new PreAuthorizedTopUpDetails().findOption(true));
    }

    @Test
    public void createdOrderWithItsOptionsSerializes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Writing the Gson-built object requires every object reachable from it, including the
            // nested options and amounts, to be Serializable; otherwise this line throws
            // NotSerializableException.
            out.writeObject(new Gson().fromJson(ORDER, PreAuthorizedTopUpDetails.class));
        }
        PreAuthorizedTopUpDetails copy = (PreAuthorizedTopUpDetails)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // After the round trip, the selections read the same as on the parsed order.
        assertEquals(PaymentMethodType.BANK, copy.getSelectedPaymentType());
        assertEquals(TopUpType.AUTOMATIC, copy.getSelectedTopUpType());
    }
}
