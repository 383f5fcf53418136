/*
 * Hosts a multi-page top-up flow and hands most of its decisions to an ElmeLinConductor. Three
 * lazies build on one another: the view binding inflates the layout, the ExitFlowPresenter wraps
 * that binding's root, and the conductor wraps the presenter and this activity. onCreate shows the
 * binding, copies the intent extras into the conductor and asks it for the first page. Fragments
 * that attach get the conductor, or have their selected top-up options copied into fields. Back
 * presses and the BankInfoViewCallbacks methods walk the conductor's page stack and the fragment
 * back stack, and onDestroy clears the conductor and the shared payment details.
 */
package ca.mellevel.garnerel.mypcmobile.elmelin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.ui.utils.AppUtils;
import app.util.PreferenceUtils;
import app.ui.utils.base.BaseActivity;
import app.elmelin.conductor.ElmeLinConductor;
import app.elmelin.conductor.BackHandler;
import app.elmelin.conductor.BankInfoViewCallbacks;
import app.elmelin.conductor.ConductorFragment;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.PreAuthorizedTopUpOption;
import app.elmelin.payment.TopUpType;
import app.elmelin.preauth2.PreAuthOptionsFragment;
import app.elmelin.termsdialog.ExitFlowPresenter;
import app.elmelin.terms.PaymentDetailsStore;
import app.common.ui.KeyboardHelper;
import app.ui.binding.TopUpFrameBinding;

import ca.evtara.nmf.utils.LifecycleAwareLazy;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.elmelin.model.TopUpOption;

import java.util.ArrayList;
import java.util.Collection;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElmeLinActivity extends BaseActivity implements BankInfoViewCallbacks {

    public final static Companion companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The first read runs ViewBindingInitializer, which inflates the layout. The view holder reads
     * the same binding, so it wraps the root that onCreate puts on screen.
     */
    public final LifecycleAwareLazy viewBindingLazy = AppUtils.createLifecycleAwareLazy(this, new ViewBindingInitializer());

    /**
     * Reading this first forces viewBindingLazy, so the view holder and the content view share one
     * root.
     */
    public final kotlin.Lazy viewHolderLazy = PreferenceUtils.lazy(new ViewHolderInitializer());

    /**
     * The conductor is built on first use from the view holder. Because the initializer can return
     * null, every caller checks for null.
     */
    public final kotlin.Lazy presenterLazy = PreferenceUtils.lazy(new PresenterInitializer());

    /**
     * The first* fields come from the first selected monthly option and the last* fields from the
     * first selected low-balance option. The *Index fields hold that option's expiry days, not a
     * position. All four stay 0 until a PreAuthOptionsFragment attaches with a selection.
     */
    public float firstOptionValue;
    public float lastOptionValue;
    public int firstOptionIndex;
    public int lastOptionIndex;

    /**
     * Set only when a monthly option is selected. It is null if the conductor or its payment
     * details are missing.
     */
    public TopUpType selectedPlan;

    public final ExitFlowPresenter getViewHolder() {
        return (ExitFlowPresenter) this.viewHolderLazy.getValue();
    }

    public final ElmeLinConductor getPresenter() {
        return (ElmeLinConductor) this.presenterLazy.getValue();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The two instanceof checks are separate, so a fragment of both types gets the conductor
        // and also updates the option fields.
        if (fragment instanceof ConductorFragment) {
            ElmeLinConductor conductor = getPresenter();
            if (conductor != null) {
                ConductorFragment conductorFragment = (ConductorFragment) fragment;
                conductorFragment.conductor = conductor;
            }
        }
        if (fragment instanceof PreAuthOptionsFragment) {
            TopUpOption[] array;
            PreAuthorizedTopUpDetails details;
            PreAuthorizedTopUpOption preAuthOption;
            ElmeLinConductor conductor = getPresenter();
            // The chain stops at the first missing link (conductor, paymentDetails or the option
            // found by findOption(true)) and leaves array null.
            if (conductor != null && (details = conductor.paymentDetails) != null && (preAuthOption = details.findOption(true)) != null) {
                array = preAuthOption.getMonthlyTopUpAmounts();
            } else {
                array = null;
            }
            ArrayList collection = null;
            if (array != null) {
                collection = new ArrayList();
                int length = array.length;
                // Only selected options are kept. For example, with monthly options [A not
                // selected, B selected, C selected] the list becomes [B, C], and B's amount and
                // expiry days are stored.
                for (int i = 0; i < length; i++) {
                    TopUpOption value = array[i];
                    if (value.getSelected()) {
                        collection.add(value);
                    }
                }
            }
            // If nothing is selected or there were no options, the fields keep their earlier
            // values instead of being reset.
            boolean z = collection == null || collection.isEmpty();
            if (!z) {
                this.firstOptionValue = ((TopUpOption) kotlin.collections.CollectionsKt.first((Iterable) collection)).getTopUpAmount();
                this.firstOptionIndex = ((TopUpOption) kotlin.collections.CollectionsKt.first((Iterable) collection)).getExpiryDays();
                ElmeLinConductor conductor2 = getPresenter();
                PreAuthorizedTopUpDetails details2;
                this.selectedPlan = (conductor2 == null || (details2 = conductor2.paymentDetails) == null) ? null : details2.getSelectedTopUpType();
            }
            TopUpOption[] array2;
            PreAuthorizedTopUpDetails details3;
            PreAuthorizedTopUpOption preAuthOption2;
            ElmeLinConductor conductor3 = getPresenter();
            // The low-balance list is filtered the same way, and its first selected option fills
            // lastOptionValue and lastOptionIndex.
            if (conductor3 != null && (details3 = conductor3.paymentDetails) != null && (preAuthOption2 = details3.findOption(true)) != null) {
                array2 = preAuthOption2.getLowBalanceTopUpAmounts();
            } else {
                array2 = null;
            }
            ArrayList collection2 = null;
            if (array2 != null) {
                collection2 = new ArrayList();
                int length2 = array2.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    TopUpOption value2 = array2[i2];
                    if (value2.getSelected()) {
                        collection2.add(value2);
                    }
                }
            }
            boolean z2 = collection2 == null || collection2.isEmpty();
            if (!z2) {
                this.lastOptionValue = ((TopUpOption) kotlin.collections.CollectionsKt.first((Iterable) collection2)).getTopUpAmount();
                this.lastOptionIndex = ((TopUpOption) kotlin.collections.CollectionsKt.first((Iterable) collection2)).getExpiryDays();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        q.b.a.c.a.e(this);
        super.onCreate(savedInstanceState);
        // Reading the binding here inflates the layout if nothing has read it yet, and
        // setContentView must run before the conductor shows a page into it.
        TopUpFrameBinding viewBinding = (TopUpFrameBinding) this.viewBindingLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        setContentView(viewBinding.getRoot());
        ElmeLinConductor conductor = getPresenter();
        if (conductor != null) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The containsKey checks leave the conductor's own values alone when an extra is
                // absent. Companion.start always writes both extras, so a null str there sets
                // planFeatureId to null.
                if (extras.containsKey("MANAGE_FLAG")) {
                    conductor.managed = extras.getBoolean("MANAGE_FLAG");
                }
                if (extras.containsKey("PLAN_FEATURE_ID")) {
                    conductor.planFeatureId = extras.getString("PLAN_FEATURE_ID");
                }
            }
        }
        ElmeLinConductor conductor2 = getPresenter();
        if (conductor2 != null) {
            // This runs after the extras are copied, so the first page sees managed and
            // planFeatureId.
            conductor2.showNextPage();
        }
    }

    @Override
    public void onDestroy() {
        q.b.a.c.a.f(this);
        super.onDestroy();
        ElmeLinConductor conductor = getPresenter();
        if (conductor != null) {
            // The conductor lives only as long as this activity instance, but it is still reset
            // here. The PaymentDetailsStore fields are static, so clearing them stops a later flow
            // from seeing this flow's bank details.
            conductor.sessionId = "";
            conductor.loading = false;
            conductor.setPaymentDetails(null);
        }
        PaymentDetailsStore.bankAccountDetails = null;
        PaymentDetailsStore.paymentMethod = null;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.top_up_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // q.b.a.c.b.d runs before the handler and q.b.a.c.b.g runs in the finally block, so both
        // run even when the handler throws.
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.OptionsItemSelected;
        q.b.a.c.b.d(clickEvent, item);
        try {
            // A null item, or any item other than cancel, goes straight to super. The cancel item
            // runs the keyboard and conductor steps, then still returns super's result.
            if (item != null && item.getItemId() == R.id.cancelMenuItem) {
                Context context = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                KeyboardHelper keyboardHelper = new KeyboardHelper(context);
                keyboardHelper.showKeyboard();
                ElmeLinConductor conductor = getPresenter();
                if (conductor != null) {
                    conductor.onBack();
                }
            }
            return super.onOptionsItemSelected(item);
        } finally {
            q.b.a.c.b.g(clickEvent);
        }
    }

    @Override
    public void onBackPressed() {
        ElmeLinConductor conductor = getPresenter();
        if (conductor != null) {
            // Any registered back handler runs first, whichever branch follows.
            // super.onBackPressed is never called, and when the conductor is null a back press
            // does nothing.
            BackHandler backHandler = conductor.backHandler;
            if (backHandler != null) {
                backHandler.handleBack();
            }
            // For example, with baseStackSize 1 and a stack of 3, one page is popped and the close
            // and error callbacks run, leaving 2. With a stack of 1, or while loading,
            // conductor.onBack runs instead.
            boolean z = conductor.pageStack.size() <= conductor.baseStackSize;
            if (z || conductor.loading) {
                conductor.onBack();
                return;
            }
            conductor.pageStack.pop();
            conductor.activityCallback.onBankInfoClose();
            conductor.activityCallback.onBankInfoError();
        }
    }

    @Override
    public void onBankInfoReady() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        int index = 1;
        // The count is read once before the loop, so popBackStack() runs at most that many times. For
        // example, 3 entries give up to 3 calls, each made only while L() is non-empty. With 0
        // entries nothing runs.
        int size = fragmentManager.getBackStackEntryCount();
        if (1 <= size) {
            while (true) {
                FragmentManager fragmentManager2 = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager2, "supportFragmentManager");
                Collection c = fragmentManager2.getFragments();
                Intrinsics.checkNotNullExpressionValue(c, "supportFragmentManager.fragments");
                // popBackStack is asynchronous in FragmentManager, so the entry count is not read
                // again inside the loop. Instead the fragment list is checked before each pop.
                if (!c.isEmpty()) {
                    getSupportFragmentManager().popBackStack();
                }
                if (index == size) {
                    return;
                }
                index++;
            }
        }
    }

    @Override
    public void onBankInfoError() {
        // Invalidating the menu makes the framework call onCreateOptionsMenu again, which inflates
        // top_up_menu again.
        invalidateOptionsMenu();
    }

    @Override
    public void onBankInfoClose() {
        // Pops one fragment back stack entry. It does nothing visible when the stack is empty.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBankInfoSubmit() {
        finish();
    }

    /**
     * Like onCreate and onDestroy, each lifecycle override from here on passes this to its own
     * q.b.a.c.a method before calling super.
     */
    @Override
    public void onPause() {
        q.b.a.c.a.g(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        q.b.a.c.a.h(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        q.b.a.c.a.i(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        q.b.a.c.a.j(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        q.b.a.c.a.k(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        q.b.a.c.a.l(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        q.b.a.c.a.m(this);
        super.onStop();
    }

    /**
     * super(0) gives the Kotlin lambda an arity of 0, matching Function0.
     */
    private final class ViewBindingInitializer extends Lambda<TopUpFrameBinding> implements kotlin.jvm.functions.Function0<TopUpFrameBinding> {
        ViewBindingInitializer() {
            super(0);
        }

        @Override
        public final TopUpFrameBinding invoke() {
            LayoutInflater layoutInflater = ElmeLinActivity.this.getLayoutInflater();
            // With a null parent and attachToRoot false, the root comes back detached, ready for
            // setContentView in onCreate.
            return TopUpFrameBinding.bind(layoutInflater.inflate(R.layout.activity_top_up_layout, (ViewGroup) null, false));
        }
    }

    private final class ViewHolderInitializer extends Lambda<ExitFlowPresenter> implements kotlin.jvm.functions.Function0<ExitFlowPresenter> {
        ViewHolderInitializer() {
            super(0);
        }

        @Override
        public final ExitFlowPresenter invoke() {
            TopUpFrameBinding binding = (TopUpFrameBinding) ElmeLinActivity.this.viewBindingLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(binding, "viewBinding");
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout layout = (ConstraintLayout) binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "viewBinding.root");
            return new ExitFlowPresenter(layout, ElmeLinActivity.this);
        }
    }

    /**
     * This returns null only when getViewHolder yields null. Otherwise the conductor receives the
     * view holder and this activity.
     */
    private final class PresenterInitializer extends Lambda<ElmeLinConductor> implements kotlin.jvm.functions.Function0<ElmeLinConductor> {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public final ElmeLinConductor invoke() {
            ElmeLinConductor conductor;
            ExitFlowPresenter viewHolder = ElmeLinActivity.this.getViewHolder();
            if (viewHolder != null) {
                conductor = new ElmeLinConductor(viewHolder, ElmeLinActivity.this);
            } else {
                conductor = null;
            }
            return conductor;
        }
    }

    public static final class Companion {

        /**
         * The marker is ignored; the constructor exists only so the static companion field can be
         * created.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * A caller passes this mask to choose which arguments take their defaults before
         * delegating to start.
         */
        public static void startDefault(Companion companion, Context context, boolean z, String str, int i) {
            // Bit 2 of i selects the default false for z and bit 4 the default null for str; for
            // example, i = 2 ignores z and i = 0 uses both.
            int i2 = i & 4;
            companion.start(context, (i & 2) != 0 ? false : z, i2 != 0 ? null : str);
        }

        /**
         * Both extras are always put, even when str is null, so onCreate's containsKey checks
         * always pass for intents built here.
         */
        public final void start(Context context, boolean z, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ElmeLinActivity.class);
            intent.putExtra("MANAGE_FLAG", z);
            intent.putExtra("PLAN_FEATURE_ID", str);
            context.startActivity(intent);
        }
    }
}
