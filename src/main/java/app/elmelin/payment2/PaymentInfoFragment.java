/*
 * Base fragment for the payment-information screen, which is step 3 of the conductor's flow. On
 * every start it sets the step, passes the same string as both title and description, and hides
 * the back button.
 */
package app.elmelin.payment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ca.mellevel.garnerel.mypcmobile.R;

import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.ConductorFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentInfoFragment<T extends ViewBinding> extends ConductorFragment<T> {
    @Override
    public void onStart() {
        super.onStart();
        BankInfoConductor conductor = this.getConductor();
        conductor.setStep(3);
        conductor.showTitle(R.string.automatic_top_up_payment_information, R.string.automatic_top_up_payment_information);
        conductor.hideBackButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Tells Android this fragment adds to the options menu, before the superclass builds the
        // view.
        this.setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);

    }
}
