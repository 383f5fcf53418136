/*
 * Renders the payment-method choice and routes taps to the listener held by the attached
 * presenter. The presenter is passed in through setPresenter and stored by setValue. Until it is
 * stored, submit and both tap branches do nothing. A tap on the credit-card image passes the
 * presenter's balance and amount list to onPaymentMethodSelected, and a tap on the voucher image
 * calls onCreditCardSelected. showBalance formats the amount into the current-balance string
 * resource.
 */
package app.payment.method;

import android.view.View;
import android.widget.TextView;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.ui.binding.ScrollImageBinding;

import ca.mellevel.garnerel.mypcmobile.R;

import app.ui.utils.AppUtils;

import java.util.Objects;

public class PaymentMethodView extends BaseView implements PaymentMethodContract, View.OnClickListener, Mapper {
    public final ScrollImageBinding binding;
    /**
     * Null until setValue runs; every use checks for null first.
     */
    public PaymentMethodPresenter presenter;

    public PaymentMethodView(ScrollImageBinding scrollImageBinding) {
        super(scrollImageBinding.rootView);
        this.binding = scrollImageBinding;
    }

    @Override
    public void showBalance(float f) {
        String amount = AppUtils.formatFloatAmount(f);
        String string = this.rootView.getResources().getString(R.string.your_current_balance_is, amount);
        TextView textView = this.binding.currentBalanceTextView;
        textView.setText(string);
    }

    @Override
    public void submit() {
        PaymentMethodPresenter value = this.presenter;
        if (value != null) {
            value.fetchTopUpOptions();
        }
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(clickEvent, view);
        try {
            // A null view gives a null id, so neither branch matches and only the finally step
            // runs.
            Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
            if (valueOf != null && valueOf.intValue() == R.id.creditCardImageView) {
                PaymentMethodPresenter value = this.presenter;
                if (value != null) {
                    PaymentMethodFragment.PaymentMethodListener paymentMethodListener = value.getListener();
                    if (paymentMethodListener != null) {
                        Float balance = value.getBalance();
                        // Throws NullPointerException when the presenter holds no balance, before
                        // the listener is reached.
                        Objects.requireNonNull(balance);
                        paymentMethodListener.onPaymentMethodSelected(balance, value.getAmountList());
                    }
                }
            } else if (valueOf != null && valueOf.intValue() == R.id.voucherImageView) {
                PaymentMethodPresenter value2 = this.presenter;
                if (value2 != null) {
                    PaymentMethodFragment.PaymentMethodListener paymentMethodListener2 = value2.getListener();
                    if (paymentMethodListener2 != null) {
                        paymentMethodListener2.onCreditCardSelected();
                    }
                }
            }
        } finally {
            // In finally so it runs even if a listener throws.
            q.b.a.c.b.g(clickEvent);
        }
    }

    @Override
    public void bindClickListeners() {
        // Registers this object for both views; onClick tells taps apart only by view id.
        this.binding.imageView.setOnClickListener(this);
        this.binding.imageButton.setOnClickListener(this);
    }

    @Override
    public <T> void setPresenter(T t) {
        // The presenter is handed to AppUtils.deliverResult instead of being assigned here.
        AppUtils.deliverResult(this, t);
    }

    @Override
    public void setValue(Object obj) {
        // Unchecked cast: an object that is not a PaymentMethodPresenter throws
        // ClassCastException, while null clears the presenter.
        this.presenter = (PaymentMethodPresenter) obj;
    }
}
