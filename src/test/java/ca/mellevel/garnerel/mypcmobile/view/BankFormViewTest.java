/*
 * Inflates the auto top-up bank info layout in a bare Robolectric Activity and drives its
 * BankFormView through the view binding: type() sets a field's text and validates it, and
 * trySubmit() reports whether the form accepted. Listener records what the form told it:
 * onAccountSelected keeps the details, onLoadAccounts counts a refusal and clears them. The test
 * goes from a refusal with no bank and a four-digit transit, to a second refusal with a bank but
 * the same transit, to acceptance once the transit has five digits.
 */
package ca.mellevel.garnerel.mypcmobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.bankform.error.BankAccountActions;
import app.bankform.error.ValidatedFieldView;
import app.elmelin.payment.BankItem;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The auto top-up bank form's rules: what it accepts, and the account it hands on. */
@RunWith(RobolectricTestRunner.class)
public class BankFormViewTest {

    /** Records what the form last told its listener (BankInfoView2's place). */
    static final class Listener implements BankAccountActions {
        /**
         * Last details from onAccountSelected; null until then, and set back to null by
         * onLoadAccounts.
         */
        BankAccountDetails accepted;
        /**
         * Number of onLoadAccounts calls, which the test reads as refused submits.
         */
        int refusals;

        @Override public void onAccountSelected(BankAccountDetails details) { accepted = details; }
        @Override public void onLoadAccounts() { refusals++; accepted = null; }
        @Override public void onAddAccount() { }
        @Override public void onBack() { }
        @Override public void onClose() { }
        @Override public void onRefresh() { }
        @Override public void onRemoveAccount() { }
    }

    private static void type(ValidatedFieldView box, String text) {
        box.getLayoutViewEditText().setText(text);
        box.validateField();
    }

    @Test
    public void refusesAFormWithoutABankOrWithAShortTransitAndHandsOnTheTypedAccountNumber() {
        // The app theme is set on the activity before the layout is inflated from it, so the
        // form's views are built with that theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // Inflated with no parent; root serves only to find the form.
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.fragment_auto_top_up_bank_info_layout, null, false);
        BankFormView form = root.findViewById(R.id.bankFormView);
        Listener listener = new Listener();
        form.setBankFormListener(listener);

        type(form.viewBinding.bankHolderTextBox, "Sam Lee");
        type(form.viewBinding.transitTextBox, "1040");
        type(form.viewBinding.accountNumberTextBox, "1234567");
        assertFalse(form.trySubmit());                       // no bank picked, transit one digit short
        assertEquals(1, listener.refusals);

        // Picking a bank removes only the first problem; this name and code come back through
        // getBankName and getBankCode at the end.
        form.setBankInfo(new BankItem("Harbour Trust", "002", false));
        assertFalse(form.trySubmit());                       // still the short transit
        // Still null: the form has not reported an account.
        assertNull(listener.accepted);

        // Five digits, where "1040" was refused.
        type(form.viewBinding.transitTextBox, "10402");
        assertTrue(form.trySubmit());
        BankAccountDetails details = listener.accepted;
        // The field shows the account masked; the details carry the number as typed, and the mask.
        assertEquals("1234567", details.bankAccountNumber);
        // The field keeps the last three digits and stars the rest: seven digits "1234567" become
        // "****567".
        assertEquals("****567", form.viewBinding.accountNumberTextBox.getContent());
        assertEquals("****567", details.getAccountNumberMasked());
        assertEquals("002", details.getBankCode());
        assertEquals("Harbour Trust", details.getBankName());
        assertEquals("10402", details.getTransitCode());
        assertEquals("Sam Lee", details.getHolderName());
    }
}
