/*
 * Turns a map of named bank groups into one flat RecyclerView list, with a header row before each
 * non-empty group. The list can be filtered by bank name. Each call to filter rebuilds the flat
 * list from the untouched map. It then diffs the new list against the shown one so that only
 * changed rows are updated, and tells the listener whether any rows remain. Rows with a blank bank
 * code are drawn as headers and all others as clickable bank rows.
 */
package app.torlavia.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelin.payment.BankItem;

import ca.mellevel.garnerel.mypcmobile.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BankListAdapter extends RecyclerView.Adapter {
    /**
     * Full source groups, never changed. Every filter call starts again from here.
     */
    public final Map<String, List<BankItem>> filter;
    public final LayoutInflater inflater;
    /**
     * Rows currently shown, replaced as a whole on each filter call.
     */
    public List<BankItem> items;
    public final String popularBanksTitle;
    public final BankItemListener listener;

    public BankListAdapter(Context context, Map<String, ? extends List<BankItem>> map, BankItemListener bankItemListener) {
        this.filter = (Map<String, List<BankItem>>) (Map) map;
        this.listener = bankItemListener;
        this.inflater = LayoutInflater.from(context);
        String string = context.getString(R.string.pre_auth_payment_popular_banks);
        this.popularBanksTitle = string;
        this.items = new ArrayList();
        // An empty query matches every name, so all non-empty groups show at first. The listener
        // is already called here, during construction.
        filter("");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Header rows carry a blank bank code and use view type 0.
    @Override
    public int getItemViewType(int position) {
        // The blank test is negated by the XOR with true. For example, a code of "001" gives 1, a
        // bank row, while "" gives 0, a header.
        return StringsKt.isBlank(this.items.get(position).getBankCode()) ^ true ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseBankViewHolder) holder).bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            LayoutInflater layoutInflater = this.inflater;
            // Both built-in layouts contain android.R.id.text1, which BaseBankViewHolder looks up.
            View inflate = layoutInflater.inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            return new HeaderViewHolder(inflate);
        }
        LayoutInflater layoutInflater2 = this.inflater;
        View inflate2 = layoutInflater2.inflate(android.R.layout.simple_selectable_list_item, viewGroup, false);
        return new BankItemViewHolder(inflate2);
    }

    public final void filter(String str) {
        // Worked case: with {"#": [Alpha], "B": [Bee, Cee]} and the query "ee", the "#" group
        // matches nothing and is skipped. The result is [header "B", Bee, Cee]. Groups appear in
        // the map's own iteration order.
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, List<BankItem>> entry : this.filter.entrySet()) {
            Collection arrayList2 = new ArrayList();
            for (BankItem bank : entry.getValue()) {
                // The match is case-insensitive and on a substring, so "EE" also finds "Bee".
                if (StringsKt.contains(bank.getBankName(), str, true)) {
                    arrayList2.add(bank);
                }
            }
            if (!arrayList2.isEmpty()) {
                String key = entry.getKey();
                // The "#" group holds the popular banks.
                if (Intrinsics.areEqual(key, "#")) {
                    key = this.popularBanksTitle;
                }
                // A header is a BankItem with a blank code, which getItemViewType maps to type 0.
                arrayList.add(new BankItem(key, "", false));
                arrayList.addAll(arrayList2);
            }
        }
        // The diff must be taken against the old list before items is replaced. Moves are not
        // detected.
        BankDiffCallback bankDiffCallback = new BankDiffCallback(this.items, arrayList);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(bankDiffCallback, false);
        this.items = arrayList;
        diffResult.dispatchUpdatesTo(this);
        // Headers are added only together with matching banks, so a count above zero always means
        // at least one bank matched.
        this.listener.onEmptyStateChanged(getItemCount() > 0);
    }

    public abstract class BaseBankViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public BaseBankViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(android.R.id.text1);
            this.textView = (TextView) findViewById;
            // The single-argument setTextAppearance exists only from API 23, so older devices use
            // the Context overload.
            if (Build.VERSION.SDK_INT >= 23) {
                // The constructor calls the subclass's abstract getters, which here return
                // constants only.
                this.textView.setTextAppearance(getTextStyleRes());
            } else {
                this.textView.setTextAppearance(this.itemView.getContext(), getTextStyleRes());
            }
            Resources resources = this.itemView.getResources();
            // This dimension sets the row height, not a top padding.
            int dimensionPixelSize = resources.getDimensionPixelSize(getTopPaddingRes());
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            layoutParams.height = dimensionPixelSize;
            // Only the left edge is padded, and the vertical padding is set to zero.
            this.textView.setPadding(resources.getDimensionPixelSize(R.dimen.padding_margin_double), 0, 0, 0);
        }

        public void bind(BankItem bankItem) {
            this.textView.setText(bankItem.getBankName());
        }

        public abstract int getTextStyleRes();

        public abstract int getTopPaddingRes();
    }

    public interface BankItemListener {
        void onBankClicked(BankItem bankItem);

        void onEmptyStateChanged(boolean hasBanks);
    }

    public final class HeaderViewHolder extends BaseBankViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.background_subtle_color));
            // Headers get a subtle background and all-caps text to set them apart from bank rows.
            this.textView.setAllCaps(true);
        }

        @Override
        public int getTextStyleRes() {
            return R.style.NMF_Styles_Text_BigBody_Medium;
        }

        @Override
        public int getTopPaddingRes() {
            return R.dimen.padding_margin_wide;
        }
    }

    public final class BankItemViewHolder extends BaseBankViewHolder {

        @Override
        public void bind(BankItem bankItem) {
            this.textView.setText(bankItem.getBankName());
            // A new click listener is set on each bind, replacing the old one, so a recycled row
            // reports the item it now shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
                    q.b.a.c.b.e(clickEvent, view);
                    try {
                        listener.onBankClicked(bankItem);
                    } finally {
                        // Runs in finally, so it is called even when the listener throws.
                        q.b.a.c.b.g(clickEvent);
                    }
                }
            });
        }

        public BankItemViewHolder(View view) {
            super(view);
        }

        @Override
        public int getTextStyleRes() {
            return R.style.NMF_Styles_Text_BigBody_Regular;
        }

        @Override
        public int getTopPaddingRes() {
            return R.dimen.padding_margin_extra_wide;
        }
    }

    /**
     * Bank codes decide identity, so every header, all with code "", counts as the same item. Full
     * equality then decides whether the row must be rebound.
     */
    public static final class BankDiffCallback extends DiffUtil.Callback {
        public final List<BankItem> newList;
        public final List<BankItem> oldList;

        public BankDiffCallback(List<BankItem> list, List<BankItem> list2) {
            this.oldList = list;
            this.newList = list2;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getBankCode(),
                    this.newList.get(newItemPosition).getBankCode());
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }
    }
}
