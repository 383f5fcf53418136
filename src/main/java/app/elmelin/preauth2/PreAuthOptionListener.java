/*
 * Receives the created order for the options screen. It stores the order in the conductor, writes
 * its selected top-up type back into the stored order, shows that option, and closes the options
 * UX tracking flow.
 */
package app.elmelin.preauth2;

import app.elmelin.payment.PreAuthorizedTopUpDetails;
import app.elmelin.payment.TopUpType;
import app.elmelin.payment3.CreateOrderCallback;
import app.ui.utils.AppUtils;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PreAuthOptionListener implements CreateOrderCallback {
    @Override
    public void onOrderCreated(PreAuthorizedTopUpDetails createOrder) {
        Intrinsics.checkNotNullParameter(createOrder, "createOrder");
        TopUpType type = createOrder.getSelectedTopUpType();
        presenter.conductor.setCreateOrder(createOrder);
        final PreAuthOptionsPresenter optionsPresenter = presenter;
        Objects.requireNonNull(optionsPresenter);
        // Throws if the created order carries no selected top-up type, before anything is shown.
        Intrinsics.checkNotNullParameter(type, "option");
        PreAuthorizedTopUpDetails createOrder2 = optionsPresenter.conductor.getCreateOrder();
        if (createOrder2 != null) {
            createOrder2.setSelectedTopUpType(type);
        }
        presenter.viewPreAuth.displayOption(type);
        AppUtils.recordAction(presenter.requestState, "PREAUTHPAYMENT - Options UX", (String) null);
        // Clearing currentFlow ends the options UX flow that PreAuthOptionsPresenter.onAttach set.
        presenter.requestState.currentFlow = null;
    }

    public final PreAuthOptionsPresenter presenter;

    public PreAuthOptionListener(PreAuthOptionsPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
