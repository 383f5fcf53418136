/*
 * State holder for the top-up amount screen: the offered amounts, the balance, the current
 * selection and the listeners notified on confirm.
 */
package app.payment.topup.amount;

import app.nsi.login.NsiLoginPresenter;
import app.nsi.login.TopUpNavigator;
import app.topup.amount.TopUpAmountSheetFragment;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;

public final class TopUpAmountPresenter extends NsiLoginPresenter implements TopUpNavigator {
    /**
     * Null until the view reports a selection.
     */
    public TopUpAmount selectedAmount;

    public TopUpAmountSheetFragment.DismissCallback amountSource;
    public TopUpAmountFragment.AmountListener clickListener;
    public TopUpAmountSheetFragment.AmountSelectionListener selectionListener;
    public final TopUpAmountContract viewContract;

    public float balance;
    /**
     * Starts with one default amount rather than an empty array.
     */
    public TopUpAmount[] amounts = {
            new TopUpAmount()
    };

    public TopUpAmountPresenter(TopUpAmountContract contract) {
        super(contract);
        this.viewContract = contract;
    }

}
