/*
 * Drives the button row of a sheet for changing a top-up amount. It holds the presenter supplied
 * through setValue, and hideKeyboard wires the card scroller and both buttons to this object.
 * onClick then turns clicks into presenter callbacks. The update button reports the presenter's
 * selected amount to its selection listener, asks the dismiss callback to close, and logs an
 * analytics click. The cancel button only asks to close. hideKeyboard must run before any click
 * can arrive, because it is what registers the listeners.
 */
package app.topup.amount;

import android.view.View;
import android.widget.TextView;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;
import ca.mellevel.garnerel.mypcmobile.R;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.ServiceIdPrefix;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.payment.topup.amount.AbstractTopUpAmountView;
import app.payment.topup.amount.TopUpAmountPresenter;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.MergeTopUpAmountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpAmountViewHolder extends AbstractTopUpAmountView implements View.OnClickListener {
    /**
     * Null until setValue is called. onClick checks it on each read, so a click that comes before
     * setValue only reaches the call at the start of onClick and the one in its finally block.
     */
    public TopUpAmountPresenter item;
    public final ButtonPairBinding viewBinding;

    public TopUpAmountViewHolder(ButtonPairBinding viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    @Override
    public void setValue(TopUpAmountPresenter data) {
        item = (TopUpAmountPresenter) data;
    }

    @Override
    public TopUpAmountPresenter getValue() {
        return item;
    }

    @Override
    public void hideKeyboard() {
        // Both scroller listeners point at this object, so the scroller's selection and scroll
        // events go to the methods it inherits or implements.
        binding.topUpAmountCardsScrollerView.setItemSelectedListener(this);
        binding.topUpAmountCardsScrollerView.setItemScrolledAtLister(this);

        // Binds the merged amount layout onto the same root view. It then retitles that layout and
        // hides its current balance text for this change-amount use.
        MergeTopUpAmountBinding mergeTopUpAmountBinding = MergeTopUpAmountBinding.bind(viewBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(mergeTopUpAmountBinding, "MergeTopUpAmountBinding.bind(viewBinding.root)");
        mergeTopUpAmountBinding.topUpAmountTitleText.setText(R.string.change_top_up_amount);
        TextView textView = mergeTopUpAmountBinding.currentBalanceTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "childBinding.currentBalanceTextView");
        textView.setVisibility(View.GONE);

        // Both buttons report to onClick, which tells them apart by view id, not by which binding
        // field they came from.
        viewBinding.secondaryButton.setOnClickListener(this);
        viewBinding.primaryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c clickState = q.b.a.c.b.c.Clicked;
        // Paired with the call in the finally block, so that second call runs even if a callback
        // below throws.
        q.b.a.c.b.e(clickState, view);
        try {
            Integer viewId = view == null ? null : Integer.valueOf(view.getId());
            // A null view, or any id other than the update and cancel ids, fails both tests and
            // triggers no callback. The update path is the else branch.
            if (viewId == null || viewId.intValue() != R.id.updateButton) {
                if (viewId != null && viewId.intValue() == R.id.cancelButton) {
                    TopUpAmountPresenter presenter = item;
                    if (presenter != null) {
                        TopUpAmountSheetFragment.DismissCallback amountSource = presenter.amountSource;
                        if (amountSource != null) {
                            amountSource.onDismiss();
                        }
                    }
                }
            } else {
                // The presenter, the selected amount and the listener may each be null. If any of
                // them is, the selection is skipped, but the dismiss below still runs.
                TopUpAmountPresenter presenter = item;
                if (presenter != null) {
                    TopUpAmount selectedAmount = presenter.selectedAmount;
                    if (selectedAmount != null) {
                        TopUpAmountSheetFragment.AmountSelectionListener selectionListener = presenter.selectionListener;
                        if (selectionListener != null) {
                            selectionListener.onAmountSelected(selectedAmount);
                        }
                    }
                }
                // item is read again here, and the dismiss callback runs only after the selection
                // listener has been notified.
                TopUpAmountPresenter currentPresenter = item;
                if (currentPresenter != null) {
                    TopUpAmountSheetFragment.DismissCallback amountSource = currentPresenter.amountSource;
                    if (amountSource != null) {
                        amountSource.onDismiss();
                    }
                }
                AnalyticsTracker companion = AnalyticsTracker.Companion;
                // Sent after both callbacks, whether or not a presenter was set. Most arguments
                // are empty strings or NO_VALUE constants, with the button label "update".
                AnalyticsTracker.initSession().sendButtonClick("update", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "change top-up amount");
            }
        } finally {
            q.b.a.c.b.g(clickState);
        }
    }
}
