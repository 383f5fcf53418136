/*
 * Base for a top-up amount picker built on a card scroller with navigation dots. Selection and
 * scroll events keep the dots in step, and a selection also becomes the presenter's
 * selectedAmount. Subclasses supply the presenter through getValue. scrollToSelectedAmount looks
 * up the index of that amount in the presenter's amounts and hands the index to
 * ScrollToSelectedRunnable, posted 100 ms later.
 */
package app.payment.topup.amount;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.ui.binding.MergeTopUpAmountBinding;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;
import ca.evtara.nmf.ui.view.CardsScrollerView;
import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;
import app.ui.utils.scroller.model.ScrollerItem;

import kotlin.jvm.internal.Ref;

public abstract class AbstractTopUpAmountView extends BaseView implements TopUpAmountContract, CardsScrollerView.ItemSelectedListener, CardsScrollerView.ItemScrolledListener, Mapper<TopUpAmountPresenter> {
    public MergeTopUpAmountBinding binding;

    public AbstractTopUpAmountView(View view) {
        super(view);
        this.binding = MergeTopUpAmountBinding.bind(view);
    }

    /** The attached presenter, or null before one is set. */
    public abstract TopUpAmountPresenter getValue();

    @Override
    public void itemSelected(ScrollerItem itemData, int i) {
        TopUpAmountPresenter value = getValue();
        if (value != null) {
            // Unchecked cast: the scroller items must be TopUpAmount objects, which
            // showTopUpAmounts supplies.
            value.selectedAmount = (TopUpAmount) itemData;
        }
        this.binding.topUpAmountScrollerNavigationDotsView.selectDot(i);
    }

    @Override
    public void showCurrentBalance(float f) {
        String amount = AppUtils.formatFloatAmount(f);
        String string = this.rootView.getResources().getString(R.string.your_current_balance_is, amount);
        TextView textView = this.binding.currentBalanceTextView;
        textView.setText(string);
    }

    @Override
    public void showTopUpAmounts(ca.evtara.nmf.ui.payment.model.TopUpAmount[] topUpAmountArr) {
        this.binding.topUpAmountCardsScrollerView.setItems(topUpAmountArr);
        // The dot count follows the array length, so there is one dot per card.
        this.binding.topUpAmountScrollerNavigationDotsView.setDotCount(topUpAmountArr.length);
    }

    @Override
    public void itemScrolled(int i) {
        this.binding.topUpAmountScrollerNavigationDotsView.selectDot(i);
    }

    // Scrolls to the card of the selected amount, or to the last card when none matches.
    @Override
    public void scrollToSelectedAmount(ca.evtara.nmf.ui.payment.model.TopUpAmount topUpAmount) {
        TopUpAmountPresenter value = getValue();
        if (value != null) {
            TopUpAmount[] amounts = value.amounts;
            if (amounts != null) {
                Ref.IntRef scrollIndex = new Ref.IntRef();
                // Starts at the last index, so three amounts with no match give 2. An empty array
                // leaves -1, which is passed on unchanged.
                scrollIndex.element = amounts.length - 1;
                TopUpAmountPresenter value2 = getValue();
                if (value2 != null) {
                    TopUpAmount selected = value2.selectedAmount;
                    // The target comes from the presenter's selectedAmount; when that is null, the
                    // last index stays.
                    if (selected != null) {
                        int length = amounts.length;
                        // Both values must be equal. The loop does not stop at a match, so the
                        // last match wins: matches at 1 and 3 give 3.
                        for (int i = 0; i < length; i++) {
                            TopUpAmount topUpAmount2 = amounts[i];
                            if (selected.firstValue == topUpAmount2.firstValue && selected.secondValue == topUpAmount2.secondValue) {
                                scrollIndex.element = i;
                            }
                        }
                    }
                }
                CardsScrollerView cardsScrollerView = this.binding.topUpAmountCardsScrollerView;
                // Handler() uses the calling thread's Looper, so this must run on a thread that
                // has one.
                new Handler().postDelayed(new ScrollToSelectedRunnable(cardsScrollerView, scrollIndex), 100);
            }
        }
    }

    @Override
    public <T> void setPresenter(T t) {
        AppUtils.deliverResult(this, t);
    }
}
