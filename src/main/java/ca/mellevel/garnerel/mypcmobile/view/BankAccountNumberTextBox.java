package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import app.util.StringUtils2;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import ca.mellevel.garnerel.mypcmobile.R;

import app.bankform.error.ValidatedFieldView;

import kotlin.text.StringsKt;

/**
 * The view responsible for displaying/taking the users account number.
 *
 * @param context the view's context
 * @param attrs   the attributes the view may contain
 */
public final class BankAccountNumberTextBox extends ValidatedFieldView {
    /**
     * Holds the number as typed. The field itself may show the masked form, so read the number
     * from here rather than from the field content.
     */
    public String unMaskedBankAccountNumber = "";

    public BankAccountNumberTextBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Validates the contents of the number field.
     *
     * - Masks the field before losing focus.
     * - Listener is notified of the validation result.
     *
     * @return whether validation was successful
     */
    @Override
    public boolean validateField() {
        boolean valid = super.validateField();

        if (valid) {
            Context context = getContext();
            String number = unMaskedBankAccountNumber;

            // This is negative for numbers shorter than 3, and then no masked parts are added. A
            // 10-digit number gets 7.
            int numMasked = number.length() - 3;
            String maskedNumber = "";

            // Reveal only 3 last characters of the number to user
            for (int i = 1; i <= numMasked; i++) {
                maskedNumber = new StringBuilder().append(maskedNumber).append(context
                        .getString(R.string.bank_account_number_single_masked_part)).toString();
            }

            maskedNumber = maskedNumber + StringUtils2.lastChars(number, 3);
            // Once valid, the shown digits are replaced by the mask, while the unmasked value
            // stays in unMaskedBankAccountNumber.
            setContent(maskedNumber);
            clearFocus();
        }

        // The listener is told of both outcomes, so its flag is cleared as well as set.
        ValidatedFieldView.ValidationListener validateListener = getValidateListener();

        if (validateListener != null) {
            validateListener.onValidationResult(this, valid);
        }

        return valid;
    }

    /**
     * Gets the text hint to be displayed on top of the field when the user first starts typing in
     * their field contents.
     */
    private final String getBankHintText() {
        String hintText = getContext().getString(R.string.pre_auth_payment_seven_to_twelve_digits);
        return hintText;
    }

    /**
     * Stores the typed text as the unmasked number before passing it on.
     *
     * @param typedText the contents of the number field
     * @param actionMask passed on to the base class unchanged
     */
    @Override
    public void onFinishTyping(String typedText, int actionMask) {
        // Stored before the base class handles the action, so anything it notifies reads the new
        // number.
        unMaskedBankAccountNumber = typedText;
        super.onFinishTyping(typedText, actionMask);
    }

    /**
     * Initialize the number text field.
     *
     * - Sets hint text
     * - Shows the information icon
     * - Keeps track of the unmasked number while the user types
     */
    @Override
    public void bindViews() {
        super.bindViews();
        setHintText(getBankHintText());
        setInfoImageVisibility(0);

        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Masked contents are not stored as the account number
                if (s != null && !StringsKt.contains(s, "*", false)) {
                    setUnMaskedBankAccountNumber(s.toString());
                }
            }
        });
    }

    /**
     * Gets the message that informs the user of a detected error.
     *
     * @return the error message to be displayed
     */
    @Override
    public String getErrorMsg() {
        String errMsg = getContext().getString(R.string.error_edit_text_bank_account_number);
        return errMsg;
    }

    /**
     * Field accepts numeric input only.
     *
     * @return the field input type
     */
    @Override
    public int getInputType() {
        return 2;
    }

    /**
     * Returns the string id of the account number label.
     *
     * @return the id to be used to retrieve the view title
     */
    @Override
    public int getTitleTextId() {
        return R.string.pre_auth_payment_bank_account_number;
    }

    /**
     * Gets the account number field's content.
     *
     * @return the raw users input
     */
    public final String getUnMaskedBankAccountNumber() {
        return unMaskedBankAccountNumber;
    }

    /**
     * Shows the users un-masked number whenever the field's focus changes.
     *
     * @param view the current view the focus was changed upon
     * @param hasFocus whether the focus changed into this view
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Set before the base class handles focus, so the user edits the real digits rather than
        // the mask.
        setContent(unMaskedBankAccountNumber);
        super.onFocusChange(view, hasFocus);
    }

    /** The error message is fixed; the given value is ignored. */
    @Override
    public void setErrorMsg(String value) {
    }

    public final void setUnMaskedBankAccountNumber(String value) {
        unMaskedBankAccountNumber = value;
    }

    /**
     * Validates this view's current field contents.
     *
     * @return whether the field contents have been validated successfully
     */
    @Override
    public boolean isValid() {
        // Only the minimum of 7 characters is checked. For example, "123456" fails and "1234567"
        // passes.
        boolean validBankAccount = unMaskedBankAccountNumber.length() > 0;
        return validBankAccount && unMaskedBankAccountNumber.length() >= 7;
    }
}
