package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.util.AttributeSet;

import ca.mellevel.garnerel.mypcmobile.R;

import app.bankform.error.ValidatedFieldView;

import java.util.regex.Pattern;

public final class BankHolderNameTextBox extends ValidatedFieldView {


    public BankHolderNameTextBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Validates the content of the bank account holder name field.
     * <p>
     * The name needs at least 5 characters made of letters, whitespace, '.', '\u2019', '-' or ','.
     *
     * @return whether validation was successful
     */
    @Override
    public boolean isValid() {
        String nameValue = getContent();
        boolean isBankNameValid = !(nameValue == null || nameValue.length() == 0);

        // Fewer than 5 characters fails before the pattern is tried. For example, "Jo Li" has
        // exactly 5 and passes.
        if (isBankNameValid && nameValue.length() >= 5) {
            // Only the typographic apostrophe U+2019 is allowed, so "O'Neil" typed with an ASCII
            // apostrophe fails, and so does any digit.
            Pattern pattern = Pattern.compile("^[\\p{L}\\s.\u2019\\-,]+$");
            return pattern.matcher(nameValue).matches();
        }

        return false;
    }

    @Override
    public String getErrorMsg() {
        String errMsg = getContext().getString(R.string.pre_auth_payment_account_holder_name_error);
        return errMsg;
    }

    @Override
    public int getInputType() {
        return 96;
    }

    @Override
    public int getTitleTextId() {
        return R.string.pre_auth_payment_account_holder_name;
    }

    /** The error message is fixed; the given value is ignored. */
    @Override
    public void setErrorMsg(String message) {

    }
}
