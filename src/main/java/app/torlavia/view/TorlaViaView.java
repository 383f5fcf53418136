/*
 * Displays the bank picker: the layout is bound once at construction, attachPresenter hides the
 * keyboard and sets the search field's focus listener, and showBanks fills the list once the
 * presenter has banks. Bank taps and the error dialog's secondary action both go to the
 * BankClickListener given at construction, with a null bank for the dialog.
 */
package app.torlavia.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelin.payment.BankItem;
import app.torlavia.presenter.BankClickListener;
import app.torlavia.presenter.BankListAdapter;
import app.torlavia.presenter.TorlaViaContract;
import app.nsi.login.ActionCallback;
import app.nsi.login.BaseView;
import app.nsi.login.NsiLoginPresenter;
import app.ui.binding.TorlaViaBinding;
import app.ui.utils.AppUtils;

import java.util.List;
import java.util.Map;

public final class TorlaViaView extends BaseView implements TorlaViaContract {

    public final BankClickListener callback;
    public final TorlaViaBinding viewBinding;
    public ViewGroup root;

    public TorlaViaView(ViewGroup root, BankClickListener callback) {
        super(root);
        this.root = root;
        this.callback = callback;

        // The focus and clear-search listeners reach the search field, toolbar and list through
        // this binding.
        viewBinding = TorlaViaBinding.bind(root);
    }

    @Override
    public void attachPresenter(NsiLoginPresenter presenter) {
        super.attachPresenter(presenter);
        hideKeyboard();

        viewBinding.torlaViaSearchQueryEditText.setOnFocusChangeListener(new TorlaViaFocusListener(this));
    }

    /**
     * Shows the server error dialog. The primary action does nothing and the secondary action
     * returns a null bank, as up navigation does.
     */
    @Override
    public final void onLoadingDone() {
        showError(new ActionCallback() {
            @Override
            public void onPrimaryAction() {
                // do nothing
            }

            @Override
            public void onSecondaryAction() {
                callback.onBankClicked(null);
            }
        });
    }

    @Override
    public final void showBanks(Map<String, ? extends List<BankItem>> banks) {
        BankListAdapter listAdapter;
        // The list replaces the loading placeholder that presenter.onAttach started.
        hideShimmer();

        RecyclerView rv = viewBinding.torlaViaRecyclerView;

        // Decoration, search watcher and clear listener are attached here, after banks arrive, so
        // searching and clearing only act on a list once one is shown.
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));

        viewBinding.torlaViaSearchQueryEditText.addTextChangedListener(new BankSearchWatcher(this));
        viewBinding.clearButton.setOnClickListener(new ClearSearchClickListener(this));

        // set the adapter
        listAdapter = new BankListAdapter(root.getContext(), banks,
                new BankListAdapter.BankItemListener() {
                    @Override
                    public void onBankClicked(BankItem bank) {
                        callback.onBankClicked(bank);
                    }

                    @Override
                    public void onEmptyStateChanged(boolean hasBanks) {
                        TorlaViaBinding binding = viewBinding;
                        if (hasBanks) {
                            // Returning to the top keeps the first matching bank in view after the
                            // list changes.
                            binding.torlaViaRecyclerView.scrollToPosition(0);
                        }
                        RecyclerView recyclerView = binding.torlaViaRecyclerView;
                        // Exactly one of the list and the no-data text is shown: hasBanks false
                        // hides the list and shows the text.
                        AppUtils.setVisibleOrInvisible(recyclerView, hasBanks);

                        TextView textView = binding.torlaViaNoDataTextView;
                        AppUtils.setVisibleOrInvisible(textView, !hasBanks);
                    }
                });
        rv.setAdapter(listAdapter);
    }

    public ViewGroup getRoot() {
        return root;
    }

}
