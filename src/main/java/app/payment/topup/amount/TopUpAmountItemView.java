/*
 * Top-up amount picker with a confirm button that hands the chosen amount to whichever listeners
 * the presenter holds. hideKeyboard does the wiring: it registers this object for scroller
 * selection, scrolling and confirm clicks, and sets the title. Before it runs, taps do nothing.
 * The presenter is stored by setValue and read back by the base class through getValue.
 */
package app.payment.topup.amount;

import android.view.View;

import app.ui.binding.ConfirmButtonBinding;
import app.ui.binding.MergeTopUpAmountBinding;
import app.topup.amount.TopUpAmountSheetFragment;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;
import ca.mellevel.garnerel.mypcmobile.R;

public final class TopUpAmountItemView extends AbstractTopUpAmountView implements View.OnClickListener {
    public final ConfirmButtonBinding viewBinding;
    public TopUpAmountPresenter presenter;

    public TopUpAmountItemView(ConfirmButtonBinding confirmButtonBinding) {
        super(confirmButtonBinding.rootView);
        this.viewBinding = confirmButtonBinding;
    }

    @Override
    public void setValue(TopUpAmountPresenter obj) {
        this.presenter = (TopUpAmountPresenter) obj;
    }

    @Override
    public TopUpAmountPresenter getValue() {
        return this.presenter;
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(clickEvent, view);
        try {
            TopUpAmountPresenter presenter = this.presenter;
            if (presenter != null) {
                TopUpAmount selectedAmount = presenter.selectedAmount;
                // Confirm is ignored until a card has been selected, because selectedAmount starts
                // as null.
                if (selectedAmount != null) {
                    TopUpAmountFragment.AmountListener clickListener = presenter.clickListener;
                    if (clickListener != null) {
                        // When both listeners are set, they receive the same amount, the click
                        // listener first.
                        clickListener.onAmountSelected2(selectedAmount);
                    }
                    TopUpAmountSheetFragment.AmountSelectionListener amountSelectionListener = presenter.selectionListener;
                    if (amountSelectionListener != null) {
                        amountSelectionListener.onAmountSelected(selectedAmount);
                    }
                }
            }
        } finally {
            q.b.a.c.b.g(clickEvent);
        }
    }

    @Override
    public void hideKeyboard() {
        this.binding.topUpAmountCardsScrollerView.setItemSelectedListener(this);
        this.binding.topUpAmountCardsScrollerView.setItemScrolledAtLister(this);
        this.viewBinding.confirmButton.setOnClickListener(this);
        // Binds the merged layout again on the root view the base class already bound, to reach
        // the title text.
        MergeTopUpAmountBinding bind = MergeTopUpAmountBinding.bind(this.viewBinding.rootView);
        bind.topUpAmountTitleText.setText(R.string.select_amount_for_payment);
    }
}
