/*
 * Shows top-up amounts in a horizontal RecyclerView whose adapter maps positions back to front. A
 * tap is reported through ItemSelectedListener, and once a scroll settles the first fully visible
 * card is reported through ItemScrolledListener. setItems must come first: until there is an
 * adapter, moveToPosition and scrollToPosition do nothing, because both need it to turn an item
 * index into a position. The selected card is tracked in the adapter, so each setItems call starts
 * with no selection.
 */
package ca.evtara.nmf.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.utils.scroller.model.ScrollerItem;

import ca.evtara.nmf.ui.payment.model.TopUpAmount;
import ca.mellevel.garnerel.mypcmobile.R;

/**
 * Horizontal row of top-up amount cards. The cards show the items from the last to the first
 * (adapter position p shows items[length - 1 - p], as CardScrollerActivity counts them).
 * setCurrentPosition and the listeners speak in adapter positions; moveToPosition and
 * scrollToPosition take an index into the items. A tap on a card selects it.
 */
public class CardsScrollerView extends RecyclerView {

    public interface ItemSelectedListener {
        void itemSelected(ScrollerItem itemData, int position);
    }

    public interface ItemScrolledListener {
        void itemScrolled(int position);
    }

    public CardsAdapter adapter;
    private ItemSelectedListener itemSelectedListener;
    private ItemScrolledListener itemScrolledListener;
    private final LinearLayoutManager cardsLayoutManager;

    public CardsScrollerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        cardsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(cardsLayoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The position is read on every state change but used only once scrolling has
                // stopped. NO_POSITION, meaning no card fits entirely in view, reports nothing.
                int position = cardsLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == SCROLL_STATE_IDLE && position != NO_POSITION && itemScrolledListener != null) {
                    itemScrolledListener.itemScrolled(position);
                }
            }
        });
    }

    public void setItems(TopUpAmount[] items) {
        adapter = new CardsAdapter(items);
        setAdapter(adapter);
    }

    public void setItemSelectedListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setItemScrolledAtLister(ItemScrolledListener listener) {
        itemScrolledListener = listener;
    }

    public void setCurrentPosition(int position) {
        // Offset 0 aligns the card's start edge with the list's start and jumps without animation;
        // the argument is an adapter position, not an item index.
        cardsLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    public void moveToPosition(int index) {
        if (adapter != null) {
            // With 4 items, index 0 becomes position 3, the last card in the row.
            setCurrentPosition(adapter.positionOf(index));
        }
    }

    public void scrollToPosition(int index, boolean smooth) {
        if (adapter == null) {
            return;
        }
        if (smooth) {
            // Smooth scrolling only scrolls until the card is visible, so unlike the other branch
            // it does not align the card to the start edge.
            smoothScrollToPosition(adapter.positionOf(index));
        } else {
            moveToPosition(index);
        }
    }

    public final class CardsAdapter extends RecyclerView.Adapter<CardViewHolder> {
        public final TopUpAmount[] items;
        private int selectedPosition = NO_POSITION;

        public CardsAdapter(TopUpAmount[] items) {
            this.items = items;
        }

        /** Adapter position of items[index] (and the other way round). */
        public int positionOf(int index) {
            // The mapping is its own inverse: with 5 items, index 1 gives position 3, and position
            // 3 gives index 1.
            return items.length - 1 - index;
        }

        public void selectPosition(int position) {
            // The old position is rebound so its card loses the selected look, then the new one so
            // it gains it. Selecting the same position again rebinds it and reports it again.
            int previous = selectedPosition;
            selectedPosition = position;
            if (previous != NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
            if (itemSelectedListener != null) {
                // The listener gets the item shown at this position together with the adapter
                // position, not the item index.
                itemSelectedListener.itemSelected(items[positionOf(position)], position);
            }
        }

        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cards_scroller_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CardViewHolder holder, int position) {
            TopUpAmount item = items[positionOf(position)];
            Context context = holder.itemView.getContext();
            holder.amountTextView.setText(context.getString(R.string.amount, String.valueOf(item.firstValue)));
            // secondValue both chooses the plural form and fills in the count.
            holder.validityTextView.setText(context.getResources().getQuantityString(R.plurals.cards_scroller_validity_days, item.secondValue, item.secondValue));
            holder.itemView.setSelected(position == selectedPosition);
            // The position is read from the holder at click time rather than captured at bind
            // time, so a tap follows the card after positions change.
            holder.itemView.setOnClickListener(view -> selectPosition(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView amountTextView;
        final TextView validityTextView;

        CardViewHolder(View itemView) {
            super(itemView);
            amountTextView = itemView.findViewById(R.id.cardAmountTextView);
            validityTextView = itemView.findViewById(R.id.cardValidityTextView);
        }
    }
}
