/*
 * Full-screen bottom sheet that confirms a cancelled auto top-up. The cancellation and
 * confirmation email travel in the argument bundle. onViewCreated reads them back from the bundle,
 * wraps the inflated root in a CancelElmeLinView and hands both to a CancelPresenter, which fills
 * the view. When the presenter asks to leave, navigateToOverview selects the overview tab, flags a
 * refresh, closes the sheet and finishes the host activity.
 */
package app.elmelin.cancel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.elmelin.manage.view.CancelElmeLinView;
import app.elmelin.conductor.FullScreenBottomSheet;
import app.elmelin.payment.CancelPreAuthorizedTopUp;
import app.landing.OverviewTab;
import app.ui.binding.ElmeLinSummaryBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.mainscreen.MainActivity;

public final class CancelFragment extends FullScreenBottomSheet implements CancelCompletionListener {
    public final String confirmationEmail;
    public final CancelPreAuthorizedTopUp cancellation;

    /** For the system, which recreates the sheet from its arguments. */
    public CancelFragment() {
        this(null, null);
    }

    /**
     * Keeps the values in fields and also copies them into the argument bundle, under the same
     * keys that onViewCreated reads back.
     */
    public CancelFragment(final CancelPreAuthorizedTopUp cancellation, final String confirmationEmail) {
        this.cancellation = cancellation;
        this.confirmationEmail = confirmationEmail;
        final Bundle arguments = new Bundle();
        arguments.putSerializable("cancellation", cancellation);
        arguments.putString("confirmationEmail", confirmationEmail);
        setArguments(arguments);
    }

    @Override
    public ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ElmeLinSummaryBinding.bind(
                getLayoutInflater().inflate(R.layout.bottomsheet_fragment_elmelin_cancel_layout, null, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final CancelElmeLinView creditCardInfoView =
                new CancelElmeLinView((ViewGroup) view);
        // The presenter is not stored here because it attaches itself to the view in its
        // constructor. Both arguments must be non-null, since CancelPresenter checks them and
        // throws otherwise.
        new CancelPresenter(
                creditCardInfoView,
                this,
                (CancelPreAuthorizedTopUp) requireArguments().getSerializable("cancellation"),
                requireArguments().getString("confirmationEmail"));
    }

    // CancelCompletionListener
    @Override
    public void navigateToOverview() {
        new MainActivity().saveOverviewTab(OverviewTab.OVERVIEW, requireContext());
        // The refresh flag is stored as the string "true", not as a boolean.
        app.session.SessionStore.getInstance().setShouldRefreshAfterTransaction("true");
        dismiss();
        // getActivity can be null once the fragment is detached, and finishing is skipped in that
        // case.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
