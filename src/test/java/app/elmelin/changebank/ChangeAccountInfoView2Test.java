/*
 * Inflates the change-bank layout in a Robolectric activity and joins view and presenter as the
 * fragment would. It then checks that tapping the info icon of the transit box and of the
 * account-number box each asks the host once for the bank info sheet, counted by a small listener.
 */
package app.elmelin.changebank;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;

import app.elmelin.conductor.BankInfoConductor;
import app.payment.api.PreAuthTopupService;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import ca.mellevel.garnerel.mypcmobile.view.BankFormView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeAccountInfoView2Test {

    /** Counts the host fragment's onDismissRequested (= ChangeAccountInfoCallback.showBankInfoSheet). */
    static final class Host implements BankInfoSheetListener {
        /**
         * Raised only by onDismissRequested; the other callbacks are empty so that they cannot
         * change the count.
         */
        int infoSheetRequests;

        @Override public void onAccountSelected(BankAccountDetails bankAccountDetails) { }
        @Override public void onDismissRequested() { infoSheetRequests++; }
        @Override public void openTorlaVia() { }
        @Override public void onCancel() { }
    }

    @Test
    public void infoIconsOnTheChangeBankFormAskForTheBankInfoSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is set before inflating so that the layout's themed attributes resolve.
        activity.setTheme(R.style.AppTheme);
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.fragment_auto_top_up_change_bank_info_layout, null, false);
        Host host = new Host();
        // Joined as ChangeAccountInfoFragment.onViewCreated joins them; the conductor is not used here.
        ChangeAccountInfoView2 view = new ChangeAccountInfoView2(root, host);
        // A proxy implements the conductor so that any call on it throws
        // UnsupportedOperationException with the method name. The test therefore fails if a click
        // goes to the conductor instead of the host.
        BankInfoConductor conductor = (BankInfoConductor) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BankInfoConductor.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        // Only constructed, never stored: the test relies on the constructor connecting the
        // presenter to the view.
        new ChangeAccountInfoPresenterImpl(view, conductor, new PreAuthTopupService(activity));

        BankFormView form = root.findViewById(R.id.bankFormView);
        form.viewBinding.transitTextBox.infoImageView.performClick();
        assertEquals(1, host.infoSheetRequests);
        form.viewBinding.accountNumberTextBox.infoImageView.performClick();
        // The count is cumulative, so reaching 2 shows that each icon fired exactly once.
        assertEquals(2, host.infoSheetRequests);
    }
}
