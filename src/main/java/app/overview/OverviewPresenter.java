/*
 * Presents the overview screen, holding the view, the API manager that loads overview data, and
 * the shared session store. Callbacks call its static handleVolleyError to hide the shimmer and
 * show an error dialog whose actions retry through RetryCallback. They call showSuspendedAccount
 * to send a suspended-account warning event and display the suspended balance.
 */
package app.overview;

import ca.mellevel.garnerel.mypcmobile.overview.model.PlanPrice;
import ca.mellevel.garnerel.mypcmobile.overview.model.PrepaidSubscriber;

import analytics.model.MsgSeverity;
import app.analytics.tracking.AnalyticsTracker;
import app.common.ui.ErrorDialogHelper;
import app.nsi.login.NsiLoginPresenter;
import app.session.SessionStore;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class OverviewPresenter extends NsiLoginPresenter implements OverviewContract {
    /**
     * Typed as the landing package's OverviewContract, which is a different interface from this
     * package's OverviewContract of the same simple name.
     */
    public final app.landing.OverviewContract apiManager;
    public SessionStore preferences;
    public final OverviewView overviewView;
    public final OverviewContract.View2 viewContract;

    public OverviewPresenter(OverviewView overviewView, app.landing.OverviewContract overviewContract) {
        super(overviewView);
        Intrinsics.checkNotNullParameter(overviewView, "overviewView");
        Intrinsics.checkNotNullParameter(overviewContract, "overviewApiManager");
        this.overviewView = overviewView;
        this.apiManager = overviewContract;
        // The same object serves as both views; viewContract returns it through the narrower View2
        // type for getViewContract.
        this.viewContract = overviewView;
        SessionStore sessionStore = SessionStore.Companion;
        // Taken from the SessionStore singleton at construction; load callbacks read the account
        // status and write the current balance through it.
        this.preferences = SessionStore.getInstance();
    }

    public static final void handleVolleyError(OverviewPresenter overviewPresenter, VolleyError volleyError) {
        overviewPresenter.overviewView.hideShimmer();
        // The dialog's RetryCallback reloads the overview from either action, and the remaining
        // optional arguments are passed as null.
        ErrorDialogHelper.showErrorDialog$default(ErrorDialogHelper.Companion, overviewPresenter, volleyError, new RetryCallback(overviewPresenter), null, null, null, 56);
    }

    public final void showSuspendedAccount(PrepaidSubscriber prepaidSubscriber) {
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        tracker.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"mobile", "myservices", "overview"}), true);
        String simpleName = OverviewPresenter.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        tracker.sendScreenEvent(true, simpleName, "your account is suspended", MsgSeverity.Warning);
        PlanPrice currentBalance = prepaidSubscriber.getCurrentBalance();
        // A missing current balance is shown as a null amount next to the cancellation date.
        Float amount = currentBalance != null ? currentBalance.getAmount() : null;
        String accountCancellationDate = prepaidSubscriber.getAccountCancellationDate();
        this.overviewView.showSuspendedBalance(amount, accountCancellationDate);
    }

    @Override
    public OverviewContract.View2 getViewContract() {
        return this.viewContract;
    }
}
