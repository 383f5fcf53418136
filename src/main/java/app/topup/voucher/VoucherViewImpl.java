package app.topup.voucher;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.error.codes.ErrorCode;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.ServiceIdPrefix;
import analytics.model.ErrSource;
import app.ui.binding.SingleInputFormBinding;
import app.session.SessionStore;
import analytics.model.ErrorType;
import analytics.model.MsgSeverity;
import analytics.model.ProgressStatus;
import analytics.model.ResultStatus;
import app.ui.utils.AppUtils;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.TextBox;

import java.util.Arrays;

import kotlin.text.StringsKt;

/**
 * The implementation of {@link VoucherView}, bound to its layout with {@link SingleInputFormBinding}.
 */

public final class VoucherViewImpl extends BaseView implements VoucherView, View.OnClickListener, Mapper {

    public final SingleInputFormBinding viewBinding;

    public VoucherPresenter presenter;

    /**
     * Creates the {@link VoucherView} for the given layout binding.
     */
    public VoucherViewImpl(SingleInputFormBinding viewBinding) {
        super(viewBinding.root);
        this.viewBinding = viewBinding;
    }

    @Override
    public void setValue(Object presenter) {
        // Passing anything other than a VoucherPresenter throws a ClassCastException.
        this.presenter = (VoucherPresenter) presenter;
    }

    /**
     * Shows an invalid voucher number error state and requires the user to reinput their voucher number.
     */
    @Override
    public void showInvalidNumber() {
        // Focus moves to the box first so the user can correct the number straight away.
        viewBinding.inputTextBox.requestFocus();

        TextBox inputTextBox = viewBinding.inputTextBox;
        // The error text and the hint title are set together, so the box shows the title alongside
        // the error.
        String text = this.context.getString(R.string.voucher_invalid_number);
        inputTextBox.setErrorText(text);
        inputTextBox = viewBinding.inputTextBox;
        text = this.context.getString(R.string.textbox_hint_voucher);
        inputTextBox.setTitle(text);

        // Logged as a user input validation error, separate from the business errors the presenter
        // logs for server results.
        AnalyticsTracker.initSession().sendErrorEvent("invalid voucher number", MsgSeverity.Error, "", "", ErrorType.UserInputValidation, ErrSource.Cache, null, "", ServiceIdPrefix.NoValue, "top up:voucher", "top up", ErrorCode.VoucherInvalid, ProgressStatus.Completed, ResultStatus.Failure, "1030");
    }

    /**
     * Restores the voucher card layout and submits the voucher number again.
     *
     * @param voucherNumber
     *          The voucher number that was previously entered
     */
    @Override
    public void retryVoucher(String voucherNumber) {
        // The layout and balance header are rebuilt before resubmitting. With no presenter
        // attached, the retry only rebuilds the screen.
        setContentLayout(R.layout.fragment_top_up_voucher_card_layout);
        hideKeyboard();
        VoucherPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.submitVoucher(voucherNumber);
        }
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c event = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(event, view);

        try {
            String voucherNumber = StringsKt.replace(viewBinding.inputTextBox.getText(), " ", "", false);
            VoucherPresenter presenter = this.presenter;
            if (presenter != null) {
                presenter.submitVoucher(voucherNumber);
            }
        } finally {
            q.b.a.c.b.g(event);
        }
    }

    /**
     * Updates the top up page layout to have a heading reading "Your current balance is" with the current balance of the
     * user.
     */
    @Override
    public void hideKeyboard() {
        SessionStore.log();
        String balance = SessionStore.values.get("CURRENT_BALANCE");
        // A missing balance shows 0.00, and a stored "12.5" becomes "12.50". A non-numeric value
        // throws NumberFormatException. The default locale may use a comma as the decimal
        // separator.
        String formattedBalance = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(balance == null ? "0.00" : balance))}, 1));
        TextView currentBalanceTextView = viewBinding.currentBalanceTextView;
        Resources resources = this.context.getResources();
        // If there are no Resources, the text is cleared.
        String text = resources != null ? resources.getString(R.string.your_current_balance_is, formattedBalance) : null;
        currentBalanceTextView.setText(text);
        // The submit button gets its listener here, so it does nothing until this method has run.
        viewBinding.primaryButton.setOnClickListener(this);
    }

    @Override
    public <T> void setPresenter(T data) {
        AppUtils.deliverResult(this, data);
    }
}
