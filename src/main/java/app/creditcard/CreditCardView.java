package app.creditcard;

import android.view.View;

/**
 * Contract between the credit card form view and its presenter.
 */
public interface CreditCardView {
    /**
     * The presenter calls onCardDataChanged after every field edit, only while a listener is set.
     */
    public interface CreditCardViewListener  {

        /**
         * Called with the current card details after a field changes.
         */
        void onCardDataChanged(CreditCardDetails2 details);

        void setSubmitEnabled(boolean enabled);

        void setLoading(boolean isLoading);
    }

    /**
     * Reports a focus change together with the CreditCardField the view holds.
     */
    public interface FieldFocusListener {

        void onFieldFocusChanged(View view, CreditCardField field, boolean hasFocus);

    }

    /** Receives true when the field is invalid and errors are to be shown. */
    void setCcvValid(boolean showError);

    /** Receives true when the field is invalid and errors are to be shown. */
    void setExpiryValid(boolean showError);

    /** Receives true when the field is invalid and errors are to be shown. */
    void setHolderNameValid(boolean showError);

    /** Receives true when the field is invalid and errors are to be shown. */
    void setNumberValid(boolean showError);

    void setOnFocusFieldCallback(FieldFocusListener listener);

    void setAutoValidating(boolean autoValidating);

    void setSaveMyCCSwitchVisible(boolean visible);

    void setNameInfoIconVisible(boolean shouldBeVisible);

    void setDefaultCcvTextMaxLength(int maxLength);

    void setCreditCard(CreditCardDetails2 creditCard);

    boolean validateCreditCard();

    boolean areFieldsValid();

    CreditCardDetails2 collectAndFlagCreditCard();

    CreditCardDetails2 collectCreditCard();
}
