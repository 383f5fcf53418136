/*
 * Hosts the balance screen. It inflates the screen layout into a PreAuthListBinding, then builds a
 * BalanceFragment presenter around that binding and a ConnectionTask loader that takes the
 * context, a MyBalanceRequester and the presenter. Loading is driven by the lifecycle: each
 * onResume schedules, half a second later, an accessibility focus move to the toolbar and a loader
 * refresh, and onPause cancels that pending work. createBinding must run before onViewCreated,
 * which reads the binding, and onViewCreated must run before onResume, which needs the stored
 * view; the fragment lifecycle provides that order.
 */
package app.balance;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.nsi.login.BaseViewBindingFragment;
import app.ui.binding.PreAuthListBinding;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.view.ElmeLinPreAuthEntryBanner;
import ca.mellevel.garnerel.mypcmobile.view.WarningView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class MyBalanceFragment extends BaseViewBindingFragment {
    /**
     * Set in onViewCreated and read in onResume to reach the window's root view, where the toolbar
     * is looked up.
     */
    public View fragmentView;
    /**
     * Built in onViewCreated. The delayed runnable reads it at run time and skips the refresh
     * while it is null.
     */
    public ConnectionTask loader;
    /**
     * Presenter built around the screen binding and handed to the loader.
     */
    public BalanceFragment presenter;
    /**
     * Created anew on each onResume. The no-argument constructor binds it to the calling thread's
     * looper, here the main thread.
     */
    private Handler handler;
    /**
     * The runnable most recently posted by onResume, kept so that onPause can remove it.
     */
    private Runnable pendingRunnable;

    @Override
    public void onResume() {
        super.onResume();

        // Fails fast with an uninitialized-property error when onViewCreated has not yet stored
        // the view.
        if (fragmentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentView");
            throw null;
        }

        View parentView = fragmentView.getRootView();
        // Looked up from the root view rather than the fragment view, so the toolbar is found even
        // outside this fragment's own layout.
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) parentView.findViewById(R.id.toolbar_layout);
        handler = new Handler();
        // After a short delay, move accessibility focus to the toolbar and notify the loader
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                toolbarLayout.performAccessibilityAction(64, null);
                toolbarLayout.sendAccessibilityEvent(8);
                // The field is read when the runnable runs, not when it is posted, so a loader
                // assigned in the meantime is still used.
                ConnectionTask currentLoader = MyBalanceFragment.this.loader;
                if (currentLoader != null) {
                    currentLoader.refresh();
                }
            }
        };
        // Example: resumed at 0 ms, the runnable fires at 500 ms. If onPause comes at 300 ms, the
        // runnable is removed and no refresh happens until the next resume schedules a new one.
        handler.postDelayed(runnable, 500L);
        pendingRunnable = runnable;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover a pause with no earlier resume. Clearing the field records that
        // nothing is pending.
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    @Override
    public ViewBinding
    createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // missingId always holds the ID about to be looked up, so the exception at the end names
        // the first view that was not found.
        int missingId = R.id.elmeLinRegisterButton;
        // attachToRoot is false, so the container supplies only layout parameters and the view is
        // not added to it here.
        View fragmentLayout = inflater.inflate(R.layout.fragment_my_balance_view_layout, container, false);

        Button elmeLinRegisterButton = fragmentLayout.findViewById(R.id.elmeLinRegisterButton);
        if (elmeLinRegisterButton != null) {
            missingId = R.id.blanceExpiresDateTextView;
            TextView blanceExpiresDateTextView = fragmentLayout.findViewById(R.id.blanceExpiresDateTextView);
            if (blanceExpiresDateTextView != null) {
                missingId = R.id.blanceExpiresTitleTextView;
                TextView blanceExpiresTitleTextView = fragmentLayout.findViewById(R.id.blanceExpiresTitleTextView);
                if (blanceExpiresTitleTextView != null) {
                    missingId = R.id.bottomParentMarginView;
                    View bottomParentMarginView = fragmentLayout.findViewById(R.id.bottomParentMarginView);
                    if (bottomParentMarginView != null) {
                        missingId = R.id.bundleBalancesRecyclerView;
                        RecyclerView bundleBalancesRecyclerView = fragmentLayout.findViewById(R.id.bundleBalancesRecyclerView);
                        if (bundleBalancesRecyclerView != null) {
                            missingId = R.id.currentBlanceTextView;
                            TextView currentBlanceTextView = fragmentLayout.findViewById(R.id.currentBlanceTextView);
                            if (currentBlanceTextView != null) {
                                missingId = R.id.dividerView;
                                View dividerView = fragmentLayout.findViewById(R.id.dividerView);
                                if (dividerView != null) {
                                    missingId = R.id.myBalanceTopUpButton;
                                    Button myBalanceTopUpButton = fragmentLayout.findViewById(R.id.myBalanceTopUpButton);
                                    if (myBalanceTopUpButton != null) {
                                        missingId = R.id.myCurrentBlanceTitleTextView;
                                        TextView myCurrentBlanceTitleTextView = fragmentLayout.findViewById(R.id.myCurrentBlanceTitleTextView);
                                        if (myCurrentBlanceTitleTextView != null) {
                                            missingId = R.id.overViewElmeLinPreAuthBanner;
                                            ElmeLinPreAuthEntryBanner overViewElmeLinPreAuthBanner = fragmentLayout.findViewById(R.id.overViewElmeLinPreAuthBanner);
                                            if (overViewElmeLinPreAuthBanner != null) {
                                                missingId = R.id.safeAreaLeftGuideline;
                                                Guideline safeAreaLeftGuideline = fragmentLayout.findViewById(R.id.safeAreaLeftGuideline);
                                                if (safeAreaLeftGuideline != null) {
                                                    missingId = R.id.safeAreaRightGuideline;
                                                    Guideline safeAreaRightGuideline = fragmentLayout.findViewById(R.id.safeAreaRightGuideline);
                                                    if (safeAreaRightGuideline != null) {
                                                        missingId = R.id.sectionMyCurrentBalanceView;
                                                        LinearLayout sectionMyCurrentBalanceView = fragmentLayout.findViewById(R.id.sectionMyCurrentBalanceView);
                                                        if (sectionMyCurrentBalanceView != null) {
                                                            missingId = R.id.shimmerView;
                                                            LinearLayout shimmerView = fragmentLayout.findViewById(R.id.shimmerView);
                                                            if (shimmerView != null) {
                                                                missingId = R.id.warningView;
                                                                WarningView warningView = fragmentLayout.findViewById(R.id.warningView);
                                                                if (warningView != null) {

                                                                    // All fifteen views were found. The root is cast to
                                                                    // ConstraintLayout, so the layout's root element
                                                                    // must be one.
                                                                    PreAuthListBinding v = new PreAuthListBinding((ConstraintLayout) fragmentLayout, elmeLinRegisterButton,
                                                                            blanceExpiresDateTextView, blanceExpiresTitleTextView, bottomParentMarginView, bundleBalancesRecyclerView, currentBlanceTextView, dividerView, myBalanceTopUpButton,
                                                                            myCurrentBlanceTitleTextView, overViewElmeLinPreAuthBanner, safeAreaLeftGuideline, safeAreaRightGuideline, sectionMyCurrentBalanceView,
                                                                            shimmerView, warningView);

                                                                    Intrinsics.checkNotNullExpressionValue(v, "FragmentMyBalanceViewLay…flater, container, false)");

                                                                    // onViewCreated later gets this object back through
                                                                    // getViewBinding and casts it to PreAuthListBinding,
                                                                    // so the returned type must stay compatible with
                                                                    // that cast.
                                                                    return  v;

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The resource name identifies the failing view
        // in the crash message.
        String resourceName =  fragmentLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Stored first so that onResume can reach the root view.
        fragmentView = view;
        Context c = requireContext();
        Intrinsics.checkNotNullExpressionValue(c, "requireContext()");
        // The requester and the loader both take the fragment's context; requireContext throws
        // instead of returning null when the fragment is not attached.
        MyBalanceRequester requester = new MyBalanceRequester(c);
        PreAuthListBinding binding = (PreAuthListBinding) getViewBinding();
        // The presenter receives the binding built in createBinding, so it works on this
        // fragment's views.
        presenter = new BalanceFragment(binding);

        BalanceFragment f = presenter;

        // The loader is created only once a presenter exists; it ties together the context, the
        // requester and the presenter.
        if (f != null) {
            Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
            loader = new ConnectionTask(requireContext, requester, f);
        }
    }
}
