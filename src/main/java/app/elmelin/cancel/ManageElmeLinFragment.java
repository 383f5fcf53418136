/*
 * Builds the screen for managing an automatic top-up program. It inflates the layout and, once the
 * view exists, wires a ManageElmeLinView, a PreAuthTopupService and the shared conductor into a
 * ManageElmeLinPresenter. The presenter calls back into this fragment's showCancelDialog when a
 * cancellation response arrives. On each resume the conductor's title and options are set and back
 * navigation is hidden, and the options menu is always emptied.
 */
package app.elmelin.cancel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.mellevel.garnerel.mypcmobile.R;

import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.ConductorFragment;
import app.elmelin.manage.view.ManageElmeLinView;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.ui.binding.ElmeLinManageBinding;
import app.payment.api.PaymentApi;
import app.payment.api.PreAuthTopupService;

/**
 * This fragment handles the auto top up flow to cancel pre authorized top up.
 */
public final class ManageElmeLinFragment extends ConductorFragment implements CancelDetailsRenderer {
    @Override
    public void onResume() {
        super.onResume();
        BankInfoConductor conductor = getConductor();
        conductor.showOptions();
        conductor.showTitle(R.string.automatic_top_up_title, R.string.automatic_top_up_title_desc);
        // Back navigation is turned off through two conductor calls, hideBackButton and
        // setBackButtonVisible(false), every time the screen resumes.
        getConductor().hideBackButton();
        getConductor().setBackButtonVisible(false);
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view without adding it to the
        // container; the fragment framework attaches it later.
        ElmeLinManageBinding binding = ElmeLinManageBinding.bind(
                inflater.inflate(
                        R.layout.activity_auto_top_up_manage_layout,
                        container,
                        false));
        return binding;
    }

    @Override
    public void showCancelDialog(CancelPreAuthorizedTopUp cancelPreAuthorizedTopUp, String confirmationEmail) {
        androidx.fragment.app.DialogFragment cancelFragment = new CancelFragment(cancelPreAuthorizedTopUp, confirmationEmail);
        // Before show, a DialogFragment usually has no dialog yet, so setting cancelable on the
        // fragment is what blocks dismissal by back press or outside touch.
        cancelFragment.setCancelable(false);
        Dialog dialog = cancelFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        androidx.fragment.app.FragmentActivity activityReference = this.getActivity();
        // When the fragment is detached the activity is null and the dialog is silently not shown.
        if (activityReference != null) {
            cancelFragment.show(activityReference.getSupportFragmentManager(), "CancelElmeLinDialogFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The layout's root must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup container = (ViewGroup) view;
        CancelDetailsView manageElmeLinView = new ManageElmeLinView(container);

        Context it = this.getContext();
        // Without a context no presenter is created, so nothing is loaded or rendered.
        if (it != null) {
            PaymentApi payApi = new PreAuthTopupService(it);
            BankInfoConductor conductor = getConductor();
            // The presenter is not stored here; its constructor attaches it to the view, which
            // keeps it reachable.
            new ManageElmeLinPresenter(manageElmeLinView,
                    payApi,
                    conductor,
                    this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DynatraceTracker requestState = new DynatraceTracker(null, 1);
        requestState.startAction("PREAUTHPAYMENT - Manage Top-Up Program UX");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Options are enabled in onViewCreated, but clearing here leaves this screen with no menu
        // items.
        menu.clear();
    }

}
