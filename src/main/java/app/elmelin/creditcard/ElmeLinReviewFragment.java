/*
 * Hosts the review step of a flow driven by a shared BankInfoConductor, and also acts as the
 * target for the change account sheet. onViewCreated builds session headers and creates the
 * ReviewPresenter. The presenter must exist before the account, credit card and submit callbacks
 * run, and its coroutine scope is cancelled in onDestroyView. openEditDialog picks a card form or
 * the bank account sheet from the conductor's presenter state. The edited details are written back
 * to the conductor before the presenter refreshes. submitReview records the chosen top up type and
 * clears the conductor's state.
 */
package app.elmelin.creditcard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.tracking2.DynatraceTracker;
import app.analytics.tracking.AnalyticsEvent;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.conductor.ConductorFragment;
import app.elmelin.bankinfo.BankInfoBottomSheetFragment;
import app.elmelin.changebank.ChangeAccountInfoCallback;
import app.elmelin.changebank.ChangeAccountInfoFragment;
import ca.mellevel.garnerel.mypcmobile.elmelin.review.ReviewPresenter;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.ui.binding.ElmeLinConfirmationBinding;
import app.payment.update.CreditCardUpdateFragment;
import app.payment.update.CreditCardUpdateFragment.UpdateCallback;
import app.payment.update.CreditCardUpdateWrapper;
import app.session.SessionStore;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.BankAccountDetails;
import app.payment.api.CreditCardTokenRequest;
import app.payment.api.PreAuthTopupService;
import app.ui.utils.AppUtils;
import app.util.PreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ElmeLinReviewFragment extends ConductorFragment implements ElmeLinReviewView, UpdateCallback, ChangeAccountInfoCallback {
    /**
     * Created in onViewCreated only when a context is available. Callbacks that arrive before then
     * throw.
     */
    public ReviewPresenter presenter;
    /**
     * Read from the PLAN_FEATURE_ID argument and copied onto the conductor whenever payment
     * details change. It may be null.
     */
    public String planFeatureId;
    public elmelin.review.ElmeLinReviewView reviewView;
    public final DynatraceTracker tracker = new DynatraceTracker(null, 1);
    public final kotlin.Lazy presenterLazy = PreferenceUtils.lazy(ReviewPresenterFactory.INSTANCE);

    @Override
    public BankInfoConductor getConductor() {
        // requireConductor is called anew on every access, including from the sheet's onCreate.
        BankInfoConductor conductor = requireConductor();
        return conductor;
    }

    @Override
    public CreditCardUpdateWrapper getUpdateWrapper() {
        // Each call builds a new card payment handler from the current activity. It throws when
        // the fragment is not attached.
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        CreditCardTokenRequest tokenRequest = new CreditCardTokenRequest(activity);
        androidx.fragment.app.FragmentActivity activity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
        PreAuthTopupService preAuthTopupService = new PreAuthTopupService(activity2);
        return new CreditCardPaymentHandler(tokenRequest, preAuthTopupService, requireConductor());
    }

    @Override
    public void onAccountSelected(BankAccountDetails bankAccountDetails) {
        Intrinsics.checkNotNullParameter(bankAccountDetails, "account");
        // The account and plan feature id are stored on the conductor before the refresh, so the
        // presenter reads the new values.
        requireConductor().setBankAccountDetails(bankAccountDetails);
        requireConductor().setPlanFeatureId(this.planFeatureId);
        ReviewPresenter elmeLinReviewPresenter = this.presenter;
        if (elmeLinReviewPresenter != null) {
            elmeLinReviewPresenter.refreshPaymentDetails();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onFinished() {
        // Called when the card update finishes. It refreshes with the current plan feature id and
        // leaves the bank account unchanged.
        requireConductor().setPlanFeatureId(this.planFeatureId);
        ReviewPresenter elmeLinReviewPresenter = this.presenter;
        if (elmeLinReviewPresenter != null) {
            elmeLinReviewPresenter.refreshPaymentDetails();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReviewPresenter elmeLinReviewPresenter = this.presenter;
        if (elmeLinReviewPresenter != null) {
            // Cancels the presenter's coroutine scope so that its work stops with the view. A
            // fresh presenter comes from the next onViewCreated.
            kotlinx.coroutines.CoroutineScopeKt.cancel(elmeLinReviewPresenter.getScope(), null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        int titleId;
        super.onResume();
        BankInfoConductor conductor = requireConductor();
        // Records step 4 on the conductor each time the screen resumes.
        conductor.setStep(4);
        // The title depends on the conductor's loading flag, and the same resource id is passed
        // twice. The back button is hidden on this step.
        if (requireConductor().isLoading()) {
            titleId = R.string.automatic_top_up_review_confirmation_title;
        } else {
            titleId = R.string.automatic_top_up_review_title;
        }
        conductor.showTitle(titleId, titleId);
        conductor.hideBackButton();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        DynatraceTracker dynatraceTracker = this.tracker;
        // The Review action is started and stopped at once. The Review UX action, started in
        // onCreate, runs until the end of this method.
        dynatraceTracker.startAction("PREAUTHPAYMENT - Review");
        AppUtils.stopAction(dynatraceTracker, "PREAUTHPAYMENT - Review", null);
        Bundle bundle2 = getArguments();
        this.planFeatureId = bundle2 != null ? bundle2.getString("PLAN_FEATURE_ID") : null;
        this.reviewView = new elmelin.review.ElmeLinReviewView((ViewGroup) view);
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "safeContext");
            Intrinsics.checkNotNullParameter(context, "mContext");
            // Request headers built from the stored session and language settings
            HashMap hashMap = new HashMap();
            SessionStore companion = SessionStore.Companion;
            SessionStore session = PreferenceUtils.getSessionStore(context, "context", context, "context");
            PreferenceUtils.readBooleanPreference(context, "NMF_INTERNAL_DATA", 0, "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", "key",
                    "SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
            PreferenceUtils.readStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "DEVICE_LANGUAGE_KEY", "key", "", "defaultValue",
                    "DEVICE_LANGUAGE_KEY", "");
            // The stored language wins. If it is empty, the device locale is used, so "fr_CA"
            // gives FR and anything else stays EN.
            String language = PreferenceUtils.getStringPreference(context, "context", "NMF_INTERNAL_DATA", 0, "CURRENT_LANGUAGE", "");
            if (language == null) {
                language = "";
            }
            if (language.length() == 0) {
                Configuration configuration = PreferenceUtils.getConfiguration(context, "mContext.resources");
                language = (Build.VERSION.SDK_INT >= 24 ? PreferenceUtils.getLocale(configuration, "configuration", 0)
                        : configuration.locale).toString();
                Intrinsics.checkNotNullExpressionValue(language, "appLanguageLocale.toString()");
            }
            hashMap.put("Accept-Language", "EN");
            if (StringsKt.startsWith(language, "fr", true)) {
                hashMap.put("Accept-Language", "FR");
            }
            Objects.requireNonNull(session);
            HashMap<String, String> sessionValues = SessionStore.sessionValues;
            CharSequence province = sessionValues.get("PROVINCE");
            if (province == null) {
                province = "";
            }
            // An empty or missing province is sent as "ON".
            hashMap.put("Province", province.length() == 0 ? "ON" : province);
            // The value returned here becomes the Cookie header, with a literal empty jwttoken
            // cookie when it is null.
            String jwtToken = (String) PreferenceUtils.putAndRead(hashMap, "brand", "B", session, sessionValues, "JWT_TOKEN");
            String subscriberId = (String) PreferenceUtils.putAndRead(hashMap, "Cookie", jwtToken == null ? "jwttoken=\"\"" : jwtToken,
                    session, sessionValues, "SUBSCRIBER_ID");
            hashMap.put("SubscriberNo", subscriberId == null ? "" : subscriberId);
            hashMap.put("Connection", "close");
            CharSequence banId = (String) PreferenceUtils.putAndRead(hashMap, "applicationID", "PC_ANDROID", session, sessionValues,
                    "BAN_ID");
            // BanId is sent only for a non-empty value.
            if (!(banId == null || banId.length() == 0)) {
                String valueOf = String.valueOf(banId);
                Intrinsics.checkNotNullParameter(valueOf, "value");
                hashMap.put("BanId", valueOf);
            }
            elmelin.review.ElmeLinReviewView elmeLinReviewScreen = this.reviewView;
            if (elmeLinReviewScreen != null) {
                // The presenter gets this fragment as its host, so its calls to openEditDialog and
                // submitReview come back here.
                ReviewPresenter elmeLinReviewPresenter = new ReviewPresenter(context, elmeLinReviewScreen, requireConductor(), new PreAuthTopupService(context), this, hashMap);
                this.presenter = elmeLinReviewPresenter;
                elmelin.review.ElmeLinReviewView elmeLinReviewScreen2 = this.reviewView;
                if (elmeLinReviewScreen2 != null) {
                    // The view needs the presenter attached before it can forward user actions.
                    elmeLinReviewScreen2.attachPresenter(elmeLinReviewPresenter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("reviewView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reviewView");
                throw null;
            }
        }
        AppUtils.stopAction(this.tracker, "PREAUTHPAYMENT - Review UX", null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.tracker.startAction("PREAUTHPAYMENT - Review UX");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Opts this fragment into options menu callbacks.
        setHasOptionsMenu(true);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void openEditDialog() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // Ordinals 1 and 2 open the card form and ordinals 3 and 4 open the bank account
            // sheet. Any other ordinal, such as 0, opens nothing.
            int ordinal = requireConductor().getPresenterState().ordinal();
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal == 3 || ordinal == 4) {
                    BankAccountDetails bankAccountDetails = requireConductor().getBankAccountDetails();
                    Intrinsics.checkNotNullParameter(this, "targetFragment");
                    ChangeAccountInfoFragment changeAccountInfoFragment = new ChangeAccountInfoFragment();
                    Bundle bundle = new Bundle();
                    // The current account travels in the "account" argument, which the sheet reads
                    // in onViewCreated.
                    bundle.putSerializable("account", bankAccountDetails);
                    changeAccountInfoFragment.setArguments(bundle);
                    // Setting this fragment as target is what lets the sheet's onCreate find it as
                    // a ChangeAccountInfoCallback. The sheet clears the link in its onDestroy.
                    changeAccountInfoFragment.setTargetFragment(this, 0);
                    Intrinsics.checkNotNullExpressionValue(activity, "safeActivity");
                    changeAccountInfoFragment.show(activity.getSupportFragmentManager(), "ChangeAccountInfoBottomSheet");
                    return;
                }
                return;
            }
            // The card form uses the parent fragment manager, while the bank sheet uses the
            // activity's fragment manager.
            new CreditCardUpdateFragment().show(getParentFragmentManager(), "CreditCardFormDialogFragment");
        }
    }

    @Override
    public void showBankInfoSheet() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            // Called by the bank account sheet's onDismissRequested. Nothing is shown while the
            // fragment is detached.
            new BankInfoBottomSheetFragment().show(activity.getSupportFragmentManager(), "BankInfoBottomSheetFragment");
        }
    }

    @Override
    public void submitReview() {
        String str;
        PreAuthorizedTopUpDetails createOrder = requireConductor().getCreateOrder();
        if (createOrder != null) {
            // Ordinal 1 yields "monthly with low balance", ordinal 2 yields "change monthly top
            // up", and any other yields an empty label.
            int ordinal = createOrder.getSelectedTopUpType().ordinal();
            if (ordinal == 1) {
                str = "monthly with low balance";
            } else if (ordinal != 2) {
                str = "";
            } else {
                str = "change monthly top up";
            }
            List list = kotlin.collections.ArraysKt.asList(new String[]{"auto top up", "change", str});
            ReviewPresenter elmeLinReviewPresenter = this.presenter;
            if (elmeLinReviewPresenter != null) {
                // The parts are joined with ":" and no limit. Ordinal 1 gives "auto top
                // up:change:monthly with low balance", and an empty label gives "auto top
                // up:change:" with a trailing colon.
                elmeLinReviewPresenter.trackEvent(new AnalyticsEvent.MessageEvent(kotlin.collections.CollectionsKt.joinToString(list, ":", "", "", -1, "...", null)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
        // Runs whether or not an order existed, so the conductor is cleared even when nothing was
        // tracked.
        requireConductor().clearState();
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching it to the container, and the parent fragment
        // attaches the returned root.
        ElmeLinConfirmationBinding bind = ElmeLinConfirmationBinding.bind(layoutInflater.inflate(R.layout.fragment_auto_top_up_review_layout, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentElmeLinReviewL…flater, container, false)");
        return bind;
    }
}
