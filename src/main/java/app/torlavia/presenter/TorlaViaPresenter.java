/*
 * Loads the bank list for the bank picker and reports the load to the request timer and the
 * analytics tracker. onAttach hides the keyboard, starts the load and sends a screen event;
 * requestBanks registers itself to rerun when the profile loads, opens two timed actions and sends
 * the request through a new BankGrouper with the shared headers and ban id. The response handler
 * drives the anonymous callback: an error shows the error dialog, records both actions as network
 * errors and sends an error event, while a grouped or filtered list goes to view.showBanks, and
 * only the filtered result closes the two actions.
 */
package app.torlavia.presenter;

import analytics.model.ErrorType;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.MsgSeverity;
import analytics.model.ErrSource;
import app.elmelin.payment.BankItem;
import app.elmelin.payment3.BankGrouper;
import app.elmelin.payment3.BankListResponseHandler;
import app.error.codes.ErrorCode;
import app.network.headers.RequestHeaders;
import app.nsi.login.NsiLoginPresenter;
import app.payment.api.TokenRequester;
import app.ui.utils.AppUtils;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Presenter for the bank picker.
 */
public final class TorlaViaPresenter extends NsiLoginPresenter implements TorlaViaView {

    public final TokenRequester paymentApi;
    public final TorlaViaContract view;
    public final RequestHeaders requestParams;

    public TorlaViaPresenter(TorlaViaContract view,
                               TokenRequester paymentAPI) {
        super(view);
        this.view = view;
        this.paymentApi = paymentAPI;

        // Headers are built once from the view's context; every bank request reuses the same
        // headers map and ban id.
        requestParams = new RequestHeaders(view.getContext());
    }

    @Override
    public void onAttach() {
        getView().hideKeyboard();
        requestBanks();

        // Started and recorded at once, so this action marks the screen opening, separate from the
        // two load timings in requestBanks.
        requestState.startAction("PREAUTHPAYMENT - Select a bank");
        AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Select a bank", null);

        AnalyticsTracker tracker = AnalyticsTracker.initSession();
        String pageName = TorlaViaPresenter.class.getSimpleName();
        tracker.sendScreenEvent(
                true,
                pageName,
                "",
                MsgSeverity.NoValue,
                "",
                "",
                "",
                "",
                "",
                null,
                null,
                null,
                AnalyticsTracker.initSession().buildUserProfile()
        );
    }


    /**
     * Loads the bank list and passes it to the view.
     */
    public void requestBanks() {
        // Registered before sending, so a later profile load reruns the whole request;
        // Unit.INSTANCE is the return value the Kotlin function type requires.
        setProfileLoadedCallback(() -> {
            requestBanks();
            return Unit.INSTANCE;
        });
        // These two names must match the ones passed in onError and onBanksFiltered, or the
        // timings are never closed.
        requestState.startAction("PREAUTHPAYMENT - Select a bank UX");
        requestState.startAction("PREAUTHPAYMENT - Bank List API");
        BankGrouper bankService = new BankGrouper(paymentApi);
        HashMap<String, String> headers = requestParams.headers;
        String banId = requestParams.getBanId();
        BankGrouper.BankListCallback callback = new BankGrouper.BankListCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                // In TorlaViaView this shows the server error dialog, whose secondary action
                // returns a null bank.
                view.onLoadingDone();

                requestState.recordNetworkError("PREAUTHPAYMENT - Select a bank UX", volleyError);
                requestState.recordNetworkError("PREAUTHPAYMENT - Bank List API", volleyError);

                AnalyticsTracker tracker = AnalyticsTracker.initSession();
                tracker.sendErrorEvent(
                        "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later.",
                        MsgSeverity.NoValue,
                        "",
                        "",
                        ErrorType.Technical,
                        ErrSource.Cache,
                        null,
                        "",
                        ServiceIdPrefix.NoValue,
                        "",
                        "",
                        ErrorCode.Error185,
                        ProgressStatus.Completed,
                        ResultStatus.Failure,
                        "122",
                        false,
                        "Technical difficulties",
                        "We are experiencing technical difficulties and are unable to complete your request. We apologize for the inconvenience. Please try again later."
                );
            }

            @Override
            public void onBanksGrouped(Map<String, ? extends List<BankItem>> banks) {
                view.showBanks(banks);
            }

            @Override
            public void onBanksFiltered(Map<String, ? extends List<BankItem>> banks) {
                view.showBanks(banks);
                AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Select a bank UX", null);
                AppUtils.recordAction(requestState, "PREAUTHPAYMENT - Bank List API", null);
            }

        };
        // BankListResponseHandler turns the response for this ban id into calls on the callback
        // above.
        bankService.paymentApi.sendRequest(headers, banId, new BankListResponseHandler(bankService, callback));
    }
}
