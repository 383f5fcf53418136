package ca.mellevel.garnerel.mypcmobile.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.view.TextBox;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voucher top-up, from the main screen's "Top up" through the voucher number to the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTopUpTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();

    /** Main screen -> Top up -> voucher -> its number -> Review -> Redeem: the balance grows by the voucher's $25. */
    @Test
    public void voucherIsRedeemedOntoTheBalance() throws Exception {
        device.signIn();
        enterVoucher("1111222233334444");
        assertTrue(device.tap("Redeem voucher"));
        device.settle(1000);
        assertTrue(device.tap("Agree"));
        device.settle(2000);
        assertEquals(57.5, backend.carrier().balanceOf("301234567"), 0.001);
        List<String> shown = device.shown();
        assertTrue(shown.toString(), shown.contains("You have added $25.00 to your balance."));
        assertTrue(shown.toString(), shown.contains("Your balance is now $57.50."));
        assertTrue(device.tap("Done"));
        device.settle(3000);
        shown = device.shown();
        assertTrue(shown.toString(), device.current instanceof MainActivity && shown.contains("$57.50"));
    }

    /**
     * Signed in with a balance of $0.00 (the grace account): the review shows it; a voucher starting with 3 keeps
     * its last digit; agreeing in the terms shown in full redeems it.
     */
    @Test
    public void voucherAgreedInTheFullTermsIsRedeemed() throws Exception {
        backend.carrier().setDeviceSim("89302720005551234303");
        device.signIn();
        enterVoucher("3111222233334444");
        List<String> shown = device.shown();
        assertTrue(shown.toString(), shown.contains("Your current balance is $0.00"));
        assertTrue(device.tap("Redeem voucher"));
        device.settle(1000);
        assertTrue(device.tap("See terms and conditions"));
        device.settle(1000);
        assertTrue(device.tap("Agree"));
        device.settle(2000);
        shown = device.shown();
        assertTrue(shown.toString(), shown.contains("You have added $25.00 to your balance."));
    }

    /** A voucher already redeemed is refused with its own message, and nothing is added. */
    @Test
    public void usedVoucherIsRefused() throws Exception {
        device.signIn();
        enterVoucher("5555666677778888");
        List<String> shown = device.shown();
        assertTrue(shown.toString(), shown.contains("Voucher already used"));
        assertTrue(shown.toString(), shown.contains("This voucher has already been redeemed."));
        assertEquals(32.5, backend.carrier().balanceOf("301234567"), 0.001);
    }

    private void enterVoucher(String number) throws Exception {
        assertTrue(device.tap("Top up"));
        device.settle(2000);
        device.current.findViewById(R.id.voucherImageView).performClick();
        device.settle(1000);
        ((TextBox) device.current.findViewById(R.id.voucherNumberTextBox)).setText(number);
        assertTrue(device.tap("Review"));
        device.settle(2000);
    }
}
