/*
 * First step of the automatic top-up flow. The fragment inflates the options layout, wraps its
 * root in an ElmeLinOptionsView, and connects that view to a PreAuthOptionsPresenter backed by a
 * PreAuthTopupService. The presenter can only be built in onViewCreated once a Context is
 * available, and it is then handed to the view through attachPresenter. onCreate opens the options
 * UX tracking action.
 */
package app.elmelin.preauth2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.mellevel.garnerel.mypcmobile.R;

import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.ConductorFragment;
import app.nsi.login.BaseView;
import app.payment.api.PreAuthTopupService;
import app.analytics.tracking2.DynatraceTracker;
import app.ui.binding.ElmeLinOptionsBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreAuthOptionsFragment extends ConductorFragment {
    /**
     * Used both as a PreAuthOptionsView for the presenter and as a BaseView for attaching, so the
     * class must be both.
     */
    public ElmeLinOptionsView preAuthView;
    /**
     * Stays null when onViewCreated finds no Context.
     */
    public PreAuthOptionsPresenter presenter;

    @Override
    public void onStart() {
        super.onStart();
        BankInfoConductor conductor = this.getConductor();
        // Marks this screen as step 1 of the conductor's flow.
        conductor.setStep(1);
        conductor.showTitle(R.string.automatic_top_up_title,
                R.string.automatic_top_up_title_desc);
        conductor.hideBackButton();
        conductor.goBack();
    }

    @Override
    public ViewBinding createBinding(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ElmeLinOptionsBinding binding = ElmeLinOptionsBinding.bind(
                inflater.inflate(R.layout.fragment_auto_top_up_options_layout, container, false));
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentElmeLinOptions…flater, container, false)");
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast needs the inflated root to be a ViewGroup.
        this.preAuthView = new ElmeLinOptionsView((ViewGroup) view);

        Context context = this.getContext();
        // Without a Context no presenter is created or attached, and the screen stays unwired.
        if (context != null) {
            PreAuthOptionsView optionsView = this.preAuthView;
            if (optionsView != null) {
                BankInfoConductor conductor = this.getConductor();
                Context safeContext = context;
                this.presenter = new PreAuthOptionsPresenter(optionsView, conductor, new PreAuthTopupService(safeContext));
                BaseView preAuthView = this.preAuthView;
                if (preAuthView != null) {
                    PreAuthOptionsPresenter presenter = this.presenter;
                    if (presenter != null) {
                        preAuthView.attachPresenter(presenter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preAuthorizedTopUpView");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preAuthorizedTopUpView");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts the action on a new tracker instance, not on a presenter's requestState.
        new DynatraceTracker(null, 1).startAction("PREAUTHPAYMENT - Options UX");
    }
}
