/*
 * Reads the four card fields, checks each one locally and, only when all pass, builds a CreditCard
 * and hands it to the presenter for server validation. A click on the submit button goes through
 * buildCreditCard, which marks every failing field with its error text rather than stopping at the
 * first, and returns null if any failed. hideKeyboard wires the field listeners and the submit
 * click, so no click reaches onClick before it runs, and displayCreditCard writes a card back into
 * the boxes. The presenter arrives through setValue; while it is null every field fails
 * validation.
 */
package topup.creditcard.ui;

import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.view.TextBox;

import app.nsi.login.BaseView;
import app.nsi.login.Mapper;
import app.analytics.tracking.AnalyticsTracker;
import app.creditcard.CreditCardValidationKt;
import app.common.ui.DialogManager;
import app.ui.binding.FragmentTopUpCcInformationLayoutBinding;
import app.topup.model.CreditCard;

import app.ui.utils.AppUtils;

import java.util.Calendar;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class CcInformationViewImpl extends BaseView implements CcInformationView, View.OnClickListener, Mapper {

    public CcInformationPresenter presenter;
    public final FragmentTopUpCcInformationLayoutBinding binding;

    public CcInformationViewImpl(FragmentTopUpCcInformationLayoutBinding viewBinding) {
        super(viewBinding.getRoot());
        binding = viewBinding;
    }

    @Override
    public void setValue(Object presenter) {
        // The cast is unchecked, so any object other than a CcInformationPresenter throws
        // ClassCastException here.
        this.presenter = (CcInformationPresenter) presenter;
    }

    @Override
    public void submitCreditCard(CreditCard creditCard) {
        if(presenter != null) {
            presenter.validateCreditCard(creditCard);
        }
    }

    @Override
    public void onClick(View view) {
        q.b.a.c.b.c clickEvent = q.b.a.c.b.c.Clicked;
        q.b.a.c.b.e(clickEvent, view);
        try {
            // Only the submit button is handled; a null card from buildCreditCard means a field
            // failed and its error text is already shown, so nothing is sent.
            if(view != null && view.getId() == R.id.creditCardInformationButton) {
                AppUtils.hideKeyboardLegacy(view);
                CreditCard creditCard = buildCreditCard();
                if(creditCard != null) {
                    if(presenter != null) {
                        presenter.validateCreditCard(creditCard);
                    }
                }
            }
        } finally {
            q.b.a.c.b.g(clickEvent);
        }
    }

    /**
     * Each of the four checks runs even after an earlier one failed, and the flag ok collects
     * their results, so the builder is built only when all pass. Expiry, security code and holder
     * name are stored as typed, while the number is stored with spaces removed.
     */
    public final CreditCard buildCreditCard() {
        boolean ok = true;
        CreditCard.CreditCardBuilder ccBuilder = new CreditCard.CreditCardBuilder();

        boolean validExpiry = false;
        if(presenter != null) {
            String expiry = binding.ccExpiryTextBox.getText();
            // A length of at least 5 keeps both substrings in range; the first two characters are
            // the month and everything from index 3 on is the year, so '07/31' gives month 7 and
            // year 31. The year is compared with the two-digit current year, and only within that
            // same year must the month also be at least the current one; a non-numeric part fails
            // through the NumberFormatException.
            if(expiry != null && expiry.length() >= 5) {
                try {
                    int month = Integer.parseInt(expiry.substring(0, 2));
                    if(month > 0 && month <= 12) {
                        int year = Integer.parseInt(expiry.substring(3));
                        // Calendar.MONTH is zero based while the entered month is one based
                        int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
                        int dateNowYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
                        validExpiry = year >= dateNowYear;
                        if(year == dateNowYear) {
                            validExpiry = month >= monthNow;
                        }
                    }
                } catch (NumberFormatException nfe) {
                    validExpiry = false;
                }
            }
        }
        if(validExpiry) {
            ccBuilder.expiry = binding.ccExpiryTextBox.getText();
        } else {
            ok = false;
            String errorMsg = binding.getRoot().getResources().getString(R.string.error_credit_card_expiry_date);
            binding.ccExpiryTextBox.setErrorText(errorMsg);
        }

        boolean validCcv = false;
        if(presenter != null) {
            String ccv = binding.ccvTextBox.getText();
            String ccNumber = binding.ccNumberTextBox.getText();
            // Only the length is checked: a number starting with '3' needs exactly 4 characters
            // and any other first character needs exactly 3, so '123' passes for a number starting
            // with 4 but fails for one starting with 3.
            if(ccv != null && ccv.length() != 0 && ccNumber != null && ccNumber.length() != 0) {
                // cards whose number starts with 3 use a four digit security code
                if(app.util.StringUtils2.firstChar(ccNumber) == '3') {
                    validCcv = ccv.length() == 4;
                } else {
                    validCcv = ccv.length() == 3;
                }
            }
        }
        if(validCcv) {
            ccBuilder.ccv = binding.ccvTextBox.getText();
        } else {
            ok = false;
            String errorMsg = binding.getRoot().getResources().getString(R.string.error_credit_card_ccv);
            binding.ccvTextBox.setErrorText(errorMsg);
        }

        // Spaces are stripped before the check, so '1234 5678' is checked and stored as
        // '12345678'.
        String number = binding.ccNumberTextBox.getText().replace(" ", "");

        if(presenter != null && CreditCardValidationKt.isValidCardNumber(number)) {
            ccBuilder.number = number;
        } else {
            ok = false;
            String errorMsg = binding.getRoot().getResources().getString(R.string.error_credit_card_number);
            binding.ccNumberTextBox.setErrorText(errorMsg);
        }

        boolean validHolderName = false;
        if(presenter != null) {
            String holderName = binding.cardHolderTextBox.getText();
            // Accepts letters of any script, whitespace, period, right single quotation mark,
            // hyphen and comma; together with the length test below, 'Ann' fails for being short
            // and 'Jo Li' passes.
            String cardHolderRegex = "^[\\p{L}\\s.\u2019\\-,]+$";

            if(holderName != null && holderName.length() != 0) {
                if(holderName.length() >= 5) {
                    Pattern pattern = Pattern.compile(cardHolderRegex);
                    validHolderName = pattern.matcher(holderName).matches();
                }
            }
        }

        if(validHolderName) {
            ccBuilder.holderName = binding.cardHolderTextBox.getText();
        } else {
            ok = false;
            String errorMsg = binding.getRoot().getResources().getString(R.string.error_credit_card_holder_name);
            binding.cardHolderTextBox.setErrorText(errorMsg);
        }

        if(ok) {
            return ccBuilder.build();
        }

        return null;
    }

    @Override
    public <T> void setPresenter(T data) {
        AppUtils.deliverResult(this, data);
    }

    @Override
    public void displayCreditCard(CreditCard creditCard) {
        binding.cardHolderTextBox.setText(String.valueOf(creditCard.getHolderName()));
        binding.ccNumberTextBox.setText(String.valueOf(creditCard.getNumber()));
        binding.ccExpiryTextBox.setText(String.valueOf(creditCard.getExpiry()));
        binding.ccvTextBox.setText(String.valueOf(creditCard.getCcv()));
    }

    @Override
    public void hideKeyboard() {
        // Tapping the action icon of the security code or holder name box logs a lightbox event
        // and opens the matching info dialog.
        binding.ccvTextBox.setOnActionViewClicked(new TextBox.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                AppUtils.sendLightBox(AnalyticsTracker.getInstance(), "ccv security code",
                        "the card security code is located on the back of the mastercard and visa credit or debit cards and it is typically a separate group of three digits to the right of the signature strip");
                new DialogManager(CcInformationViewImpl.this.context).showInfoDialog(R.string.ccv_security_code, R.string.ccv_description, R.string.close, null);
            }
        });

        binding.cardHolderTextBox.setOnActionViewClicked(new TextBox.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                AppUtils.sendLightBox(AnalyticsTracker.getInstance(), "no cardholder name",
                        "if you are using a prepaid credit card that doesn\u2019t have a cardholder name, enter the name of the pc mobile account holder");
                new DialogManager(CcInformationViewImpl.this.context).showInfoDialog(R.string.no_cardholder_name, R.string.no_cardholder_name_description, R.string.close, null);
            }
        });

        binding.ccNumberTextBox.setNextFocusView(binding.ccExpiryTextBox);
        binding.ccExpiryTextBox.setNextFocusView(binding.ccvTextBox);
        // On focus the security code box compares the card number it last recorded with the
        // current one, case-sensitively, and clears itself if they differ, then records the
        // current number; the first focus only records it, and nothing happens while the number
        // box is empty.
        binding.ccvTextBox.setOnFocused(new TextBox.OnFocusListener() {
            @Override
            public void onFocused(TextBox focusedTextBox) {
                if(binding.ccNumberTextBox.getText().length() > 0) {
                    // the security code is cleared when the card number it was entered for has changed
                    if(focusedTextBox.getLinkedValue() != null) {
                        if(!StringsKt.equals(focusedTextBox.getLinkedValue(), binding.ccNumberTextBox.getText(), false)) {
                            focusedTextBox.clearText();
                        }
                    }
                    focusedTextBox.setLinkedValue(binding.ccNumberTextBox.getText());
                }
            }
        });
        binding.creditCardInformationButton.setOnClickListener(this);
    }
}
