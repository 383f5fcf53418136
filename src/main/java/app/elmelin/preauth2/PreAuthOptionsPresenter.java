/*
 * Loads or restores the pre-authorized top-up order for the options screen and reports analytics
 * each time it is attached. If the conductor already holds an order, its selected type is shown
 * without any request. Otherwise a CreateOrderRequester asks the top-up API to create one, and
 * PreAuthOptionListener stores and displays the result. Selecting an option writes straight into
 * the stored order, and retry arranges a transaction restart behind the session-expired prompt.
 */
package app.elmelin.preauth2;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.analytics.tracking2.DynatraceTracker;
import app.elmelin.conductor.BankInfoConductor;
import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.TopUpType;
import app.elmelin.payment3.CreateOrderRequester;
import app.network.headers.RequestHeaders;
import app.nsi.login.NsiLoginPresenter;
import app.payment.api.PaymentApi;
import app.ui.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PreAuthOptionsPresenter extends NsiLoginPresenter implements PreAuthOptionsContract {
    /**
     * Built in onAttach from the view's context, so it is null before the first attach.
     */
    public RequestHeaders headersHelper;
    /**
     * Created only when the conductor has no order yet.
     */
    public CreateOrderRequester optionsRequest;
    public final PreAuthOptionsView viewPreAuth;
    public final BankInfoConductor conductor;
    public final PaymentApi topUpApi;

    @Override
    public void onAttach() {
        this.getView().hideKeyboard();
        this.headersHelper = new RequestHeaders(this.viewPreAuth.getContext());
        PreAuthorizedTopUpDetails createOrder = this.conductor.getCreateOrder();
        if (createOrder != null) {
            // Nothing is loading in this case, so the loading state is cleared at once.
            this.viewPreAuth.hideLoading();
            this.viewPreAuth.displayOption(createOrder.getSelectedTopUpType());
        } else {
            // Only this branch sends a request; until the listener fires, the conductor holds no
            // order.
            this.optionsRequest = new CreateOrderRequester(this, this.topUpApi);
            CreateOrderRequester requester = this.optionsRequest;
            RequestHeaders helper = this.headersHelper;
            if (helper != null) {
                requester.createOrder(helper.headers, this.conductor.getTitle(), new PreAuthOptionListener(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("headersHelper");
            }
        }

        // Runs on every attach, whether the order was restored or requested.
        DynatraceTracker tracker = this.requestState;
        tracker.startAction("PREAUTHPAYMENT - Options");
        AppUtils.recordAction(tracker, "PREAUTHPAYMENT - Options", (String) null);
        // Marks the options UX flow as current; PreAuthOptionListener clears it once the order
        // arrives.
        tracker.currentFlow = "PREAUTHPAYMENT - Options UX";
        AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.initSession();
        String simpleName = PreAuthOptionsPresenter.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        // Sends a checkout event with the class's simple name and fixed values, passed as they
        // stand; the user profile comes from a second initSession call.
        analyticsTracker.sendCheckoutEvent("auto top up", true, "122", "", "", "", "", "", MsgSeverity.NoValue, simpleName, VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "", AnalyticsTracker.Companion.initSession().buildUserProfile());
    }

    @Override
    public void retry() {
        // Sets the restart as the profile-loaded callback before showing the session-expired
        // prompt with logout.
        this.setProfileLoadedCallback(new PreAuthOptionsPresenter.RestartAction(this));
        this.viewPreAuth.showSessionExpiredWithLogout();
    }

    @Override
    public void selectOption(TopUpType option) {
        Intrinsics.checkNotNullParameter(option, "option");
        PreAuthorizedTopUpDetails createOrder = this.conductor.getCreateOrder();
        // If the order has not arrived yet, the selection is dropped and nothing is stored.
        if (createOrder != null) {
            createOrder.setSelectedTopUpType(option);
        }

    }

    @Override
    public void showNextPage() {
        this.conductor.showNextPage();
    }

    @Override
    public void showLoading() {
        // Shows loading through the conductor's setTorlaViaVisible flag, not through this screen's
        // view.
        this.conductor.setTorlaViaVisible(true);
    }

    public PreAuthOptionsPresenter(PreAuthOptionsView viewPreAuth, BankInfoConductor conductor, PaymentApi topUpAPI) {
        super(viewPreAuth);
        Intrinsics.checkNotNullParameter(viewPreAuth, "viewPreAuth");
        Intrinsics.checkNotNullParameter(conductor, "conductor");
        Intrinsics.checkNotNullParameter(topUpAPI, "topUpAPI");
        this.viewPreAuth = viewPreAuth;
        this.conductor = conductor;
        this.topUpApi = topUpAPI;
    }

    /**
     * Function-reference object that calls restartTransaction on the receiver presenter's
     * conductor.
     */
    private final class RestartAction extends FunctionReferenceImpl implements Function0 {

        @Override
        public Unit invoke() {
            ((PreAuthOptionsPresenter) this.receiver).conductor.restartTransaction();
            return Unit.INSTANCE;
        }

        RestartAction(PreAuthOptionsPresenter presenter) {
            super(0, presenter, PreAuthOptionsPresenter.class, "restartTransaction", "restartTransaction()V", 0);
        }
    }
}
