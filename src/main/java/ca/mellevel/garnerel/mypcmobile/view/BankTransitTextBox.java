package ca.mellevel.garnerel.mypcmobile.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import app.bankform.error.ValidatedFieldView;

import ca.mellevel.garnerel.mypcmobile.R;

/**
 * The Bank Transit Text Box custom view
 */
public final class BankTransitTextBox extends ValidatedFieldView {

    /**
     * A method to bind the different views of the view.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        // The hint and info icon are set after the base binding has run.
        this.setHintText(getBankHintText());
        this.setInfoImageVisibility(VISIBLE);
    }

    /**
     * To get the Error Message String.
     * The Value of the String from the string Resource file returned
     * @return
     */
    @Override
    public String getErrorMsg() {
        return getContext().getString(R.string.error_edit_text_bank_transit);
    }

    /**
     * To set the Error Message String. Currently the error message is not dynmically changed.
     */
    @Override
    public void setErrorMsg(String s) {

    }

    /**
     * To check the Length of the Text field.
     * The field is valid only when the entered text has exactly 5 characters.
     * @return
     */
    @Override
    public boolean isValid() {
        // Valid only at exactly 5 characters. For example, "12345" passes, while "1234", "123456"
        // and an empty field all fail.
        return getContent().length() > 0 &&
                getContent().length() == 5;
    }

    /**
     * To get the input type of the field. This will be the number Input Type.
     * @return
     */
    @Override
    public int getInputType() {
        // A numeric keyboard only limits input to digits. The 5-digit length is enforced only by
        // isValid.
        return InputType.TYPE_CLASS_NUMBER;
    }
    /**
     * To get the Text of the Title of the field.
     * @return
     */
    @Override
    public int getTitleTextId() {
        return R.string.edit_text_bank_transit;
    }
    /**
     * To get the Text of the Hint.
     * @return
     */
    private String getBankHintText() {
        return getContext().getString(R.string.hint_edit_text_bank_transit);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public BankTransitTextBox(final Context context, final AttributeSet attrs) {
        // Passes 0 as the default style attribute, so only the XML attributes and the theme style
        // this view.
        super(context, attrs, 0);
    }
}
