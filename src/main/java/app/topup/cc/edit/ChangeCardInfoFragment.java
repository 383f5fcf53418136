/*
 * Edits a credit card in a four-field form: holder name, expiry, card number and security code.
 * hideKeyboard wires up the form and starts the update button disabled. After each text change the
 * form rebuilds a card and enables the button only while that card differs from savedCard.
 * Pressing update checks every field through readCreditCard and passes a valid card to the
 * presenter. The presenter's answer comes back through showError or onUpdateSuccess and goes to
 * the ChangeCardInfoListener as onRetry or onDismiss.
 */
package app.topup.cc.edit;

import android.graphics.Color;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.TextBox;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.ServiceIdPrefix;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.creditcard.CreditCardValidationKt;
import app.common.ui.DialogManager;
import app.ui.binding.FourFieldFormBinding;
import app.topup.model.CreditCard;
import app.ui.utils.AppUtils;

import java.util.Calendar;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ChangeCardInfoFragment extends BaseView implements ChangeCardInfoView,
        View.OnClickListener, Mapper {

    /**
     * Set through setValue. While it is null, readCreditCard rejects every field and no card
     * reaches it.
     */
    public ChangeCardInfoPresenter presenter;

    public ChangeCardInfoListener listener;

    /**
     * The card the form started from. While it is null, refreshUpdateButton never changes the
     * button, so the button stays disabled.
     */
    public CreditCard savedCard;

    /**
     * Submitted on cancel when the update button is enabled, instead of the form's current text.
     */
    public CreditCard pendingCard;

    public static final int primaryColor = Color.parseColor("#2390B9");
    public static final int disabledColor = Color.parseColor("#802390B9");

    public final FourFieldFormBinding viewBinding;

    public ChangeCardInfoFragment(FourFieldFormBinding viewBinding) {
        super(viewBinding.root);
        this.viewBinding = viewBinding;
    }

    @Override
    public void setValue(Object presenter) {
        // The cast throws ClassCastException for anything other than a ChangeCardInfoPresenter.
        this.presenter = (ChangeCardInfoPresenter) presenter;
    }

    @Override
    public void onClick(final View v) {
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(clickEvent, v);
        try {
            // Boxing the id lets a null view fall through both branches without a
            // NullPointerException.
            Integer id = v != null ? v.getId() : null;

            if (id != null && id == R.id.updateButton) {
                AppUtils.hideKeyboardLegacy(v);
                // readCreditCard marks each invalid field and returns null, so an invalid form
                // sends nothing to the presenter. The click is still logged below.
                CreditCard creditCard = readCreditCard();
                if (creditCard != null && this.presenter != null) {
                    this.presenter.updateCard(creditCard);
                }
                AnalyticsTracker.initSession().sendButtonClick(
                        "update",
                        "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "",
                        "edit credit card information");
            } else if (id != null && id == R.id.cancelButton) {
                // The enabled state stands in for a check that the form differs from savedCard;
                // the form's text is not read here. The listener is dismissed whether or not a
                // card was sent.
                if (this.viewBinding.updateButton.isEnabled()) {
                    if (pendingCard != null && pendingCard != null) {
                        if (presenter != null) {
                            presenter.updateCard(pendingCard);
                        }
                    }
                }
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        } finally {
            q.b.a.c.b.g(clickEvent);
        }
    }

    @Override
    public void showError() {
        // A failed update reaches the listener as a retry request, not a dismissal.
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    public void onUpdateSuccess() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final CreditCard readCreditCard() {
        CreditCard.CreditCardBuilder cardBuilder = new CreditCard.CreditCardBuilder();
        boolean isValid = true;
        // Every field is checked even after one fails, so all invalid fields get their error text
        // in one pass. The order is expiry, security code, number, then holder name.
        if (presenter != null && isValidExpiryDate(viewBinding.secondTextBox.getText())) {
            cardBuilder.expiry = viewBinding.secondTextBox.getText();
        } else {
            isValid = false;
            viewBinding.secondTextBox.setErrorText(viewBinding.root.getResources().getString(R.string.error_credit_card_expiry_date));
        }

        // The security code is checked against the raw number text, spaces included, because only
        // the character returned by StringUtils2.firstChar is used.
        if (presenter != null && isValidCcv(viewBinding.fourthTextBox.getText(), viewBinding.thirdTextBox.getText())) {
            cardBuilder.ccv = viewBinding.fourthTextBox.getText();
        } else {
            isValid = false;
            viewBinding.fourthTextBox.setErrorText(viewBinding.root.getResources().getString(R.string.error_credit_card_ccv));
        }

        // Spaces are removed, so a number typed in spaced groups is checked and stored as digits
        // only.
        String cardNumber = viewBinding.thirdTextBox.getText().replace(" ", "");
        if (presenter != null && CreditCardValidationKt.isValidCardNumber(cardNumber)) {
            cardBuilder.number = cardNumber;
        } else {
            isValid = false;
            viewBinding.thirdTextBox.setErrorText(viewBinding.root.getResources().getString(R.string.error_credit_card_number));
        }

        if (presenter != null && isValidHolderName(viewBinding.firstTextBox.getText())) {
            cardBuilder.holderName = viewBinding.firstTextBox.getText();
        } else {
            isValid = false;
            viewBinding.firstTextBox.setErrorText(viewBinding.root.getResources().getString(R.string.error_credit_card_holder_name));
        }
        // A card is built only when all four checks pass; otherwise the caller gets null.
        return isValid ? cardBuilder.build() : null;
    }

    // expects MM/YY, not earlier than the current month
    private static boolean isValidExpiryDate(String text) {
        // Text shorter than five characters cannot hold MM/YY.
        if (text == null || text.length() < 5) {
            return false;
        }
        try {
            // The month comes from the first two characters and the year from index 3 onward. For
            // example, in month 6 a card ending in month 5 of the current two-digit year fails,
            // month 6 of that year passes, and any later year passes.
            int month = Integer.parseInt(text.substring(0, 2));
            if (month <= 0 || month > 12) {
                return false;
            }
            int year = Integer.parseInt(text.substring(3));
            // Calendar months are zero-based
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            // The year is cut to its last two digits so it can be compared with YY.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
            return year >= currentYear && (year != currentYear || month >= currentMonth);
        } catch (NumberFormatException e) {
            // A month or year that is not a number counts as invalid instead of being thrown.
            return false;
        }
    }

    // cards marked by '3' take a four-digit code, all others a three-digit one
    private static boolean isValidCcv(String ccv, String cardNumber) {
        // An empty code or an empty number fails before the first character is read.
        if (ccv == null || ccv.length() == 0 || cardNumber == null || cardNumber.length() == 0) {
            return false;
        }
        char cardChar = app.util.StringUtils2.firstChar(cardNumber);
        // When the number's first character is 3, "1234" passes and "123" fails; for any other
        // first character it is the other way round.
        return cardChar != '3' ? ccv.length() == 3 : ccv.length() == 4;
    }

    private static boolean isValidHolderName(String text) {
        if (text == null) {
            return false;
        }
        // Accepts only letters, whitespace, periods, right single quotation marks, hyphens and
        // commas, with at least five characters. "Ab Cd" passes, while "Ab" and "Ab1 Cd" fail.
        boolean matches = text.length() != 0
                && text.length() >= 5
                && Pattern.compile("^[\\p{L}\\s.\u2019\\-,]+$").matcher(text).matches();
        return matches && text.length() >= 5;
    }

    @Override
    public void hideKeyboard() {

        // Wires every listener and sets the update button's starting state. It must run before the
        // form can react to input.
        this.viewBinding.updateButton.setOnClickListener(this);
        this.viewBinding.backButton.setOnClickListener(this);
        // The action icons on the security code and holder name boxes each log a lightbox event
        // and open an info dialog.
        this.viewBinding.fourthTextBox.setOnActionViewClicked(new TextBox.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                showTopUpToolTip("ccv security code",
                        "the card security code is located on the back of the mastercard and visa credit or debit cards and it is typically a separate group of three digits to the right of the signature strip",
                        R.string.ccv_security_code, R.string.ccv_description);
            }
        });
        this.viewBinding.firstTextBox.setOnActionViewClicked(new TextBox.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                showTopUpToolTip("no cardholder name",
                        "if you are using a prepaid credit card that doesn\u2019t have a cardholder name, enter the name of the examplecell account holder",
                        R.string.no_cardholder_name, R.string.no_cardholder_name_description);
            }
        });
        // Focus moves from number to expiry to security code.
        this.viewBinding.thirdTextBox.setNextFocusView(viewBinding.secondTextBox);
        this.viewBinding.secondTextBox.setNextFocusView(viewBinding.fourthTextBox);
        this.viewBinding.fourthTextBox.setOnFocused(new TextBox.OnFocusListener() {
            @Override
            public void onFocused(TextBox focusedTextBox) {
                // The security code box remembers the card number from its last focus. If the
                // number has changed since then, the code is cleared so one card's code is not
                // kept for another.
                if (focusedTextBox.getLinkedValue() != null
                        && !Objects.equals(focusedTextBox.getLinkedValue(), viewBinding.thirdTextBox.getText())) {
                    focusedTextBox.clearText();
                }
                focusedTextBox.setLinkedValue(viewBinding.thirdTextBox.getText());
            }
        });
        // All four boxes re-evaluate the update button on every change.
        this.viewBinding.firstTextBox.setOnTextChanged(new TextBox.OnTextChangedListener() {
            @Override
            public void onChanged() {
                refreshUpdateButton(ChangeCardInfoFragment.this);
            }
        });
        this.viewBinding.thirdTextBox.setOnTextChanged(new TextBox.OnTextChangedListener() {
            @Override
            public void onChanged() {
                refreshUpdateButton(ChangeCardInfoFragment.this);
            }
        });
        this.viewBinding.secondTextBox.setOnTextChanged(new TextBox.OnTextChangedListener() {
            @Override
            public void onChanged() {
                refreshUpdateButton(ChangeCardInfoFragment.this);
            }
        });
        this.viewBinding.fourthTextBox.setOnTextChanged(new TextBox.OnTextChangedListener() {
            @Override
            public void onChanged() {
                refreshUpdateButton(ChangeCardInfoFragment.this);
            }
        });
        // The button starts disabled, and only refreshUpdateButton can enable it.
        this.viewBinding.updateButton.setTextColor(disabledColor);
        this.viewBinding.updateButton.setEnabled(false);
    }

    public static final void refreshUpdateButton(ChangeCardInfoFragment fragment) {
        // The card is built from raw text with no validation, only to compare it with savedCard
        // through CreditCard.equals. The number has its spaces removed, as in readCreditCard.
        CreditCard.CreditCardBuilder cardBuilder = new CreditCard.CreditCardBuilder();
        cardBuilder.expiry = fragment.viewBinding.secondTextBox.getText();
        cardBuilder.ccv = fragment.viewBinding.fourthTextBox.getText();
        String cardNumber = fragment.viewBinding.thirdTextBox.getText().replace(" ", "");
        cardBuilder.number = cardNumber;
        cardBuilder.holderName = fragment.viewBinding.firstTextBox.getText();
        if (fragment.savedCard != null) {
            if (fragment.savedCard.equals(cardBuilder.build())) {
                fragment.viewBinding.updateButton.setTextColor(disabledColor);
                fragment.viewBinding.updateButton.setEnabled(false);
            } else {
                fragment.viewBinding.updateButton.setTextColor(primaryColor);
                fragment.viewBinding.updateButton.setEnabled(true);
            }
        }
    }

    private void showTopUpToolTip(String title, String description, int titleResId, int descriptionResId) {
        // The English title and description go to analytics as a lightbox event, while the dialog
        // itself shows the string resources.
        AppUtils.sendLightBox(AnalyticsTracker.initSession(), title, description);
        new DialogManager(context).showInfoDialog(titleResId, descriptionResId, R.string.close, null);
    }

    /**
     * Implemented by the form's host: onDismiss follows a successful update or a cancel, and
     * onRetry follows a failed update.
     */
    public interface ChangeCardInfoListener {
        void onDismiss();

        void onRetry();
    }
}
