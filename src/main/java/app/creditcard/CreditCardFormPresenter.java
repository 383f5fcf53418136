/*
 * Keeps the form's values in cardState, validates them on every change and pushes the results to
 * the view and to viewListener. Each change handler stores the new text, with null turned into "",
 * then runs validateAll; every handler except the CCV one also runs validateExceptCcv. The handler
 * then tells the view to show an error only if the field is invalid and showErrors is set. Finally
 * it sends AppUtils.toCanonicalErd of the state to viewListener. Validation rewrites the state:
 * any field that fails is replaced by "", so a single change can clear other partly typed fields.
 */
package app.creditcard;

import java.util.regex.Pattern;

import app.ui.utils.AppUtils;

/**
 * Presenter for CreditCard Form using MVP pattern
 */
public final class CreditCardFormPresenter {

    public BottomSheetNavigator navigator;
    public final CreditCardView formView;
    public CreditCardFormListener formListener;
    public CreditCardFieldState cardState;
    public CreditCardView.CreditCardViewListener viewListener;
    public boolean isEditing;
    /**
     * While false, every setXValid call receives false, so no field error is shown whatever the
     * field's validity.
     */
    public boolean showErrors;

    public CreditCardFormPresenter(CreditCardView creditCardFormView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creditCardFormView, "creditCardFormView");
        this.formView = creditCardFormView;
        // Mask 255 sets all eight default bits, so the presenter starts with every string "" and
        // every valid flag true.
        this.cardState = new CreditCardFieldState(null, false, null, false, null, false, null, false, 255);
    }

    public final boolean onCcvChanged(String str) {
        CreditCardFieldState creditCardFieldState = this.cardState;
        if (str == null) {
            str = "";
        }
        creditCardFieldState.setCcv(str);
        validateAll(this.cardState);
        // The view receives true only when the CCV is invalid and showErrors is set; for example,
        // an invalid CCV with showErrors false gives false.
        this.formView.setCcvValid(!this.cardState.isCcvValid && this.showErrors);
        CreditCardView.CreditCardViewListener creditCardViewListener = this.viewListener;
        if (creditCardViewListener != null) {
            // The listener gets the state after blanking, so any invalid field arrives as "".
            creditCardViewListener.onCardDataChanged(AppUtils.toCanonicalErd(this.cardState));
        }
        return this.cardState.isCcvValid;
    }

    public final boolean onExpiryChanged(String str) {
        CreditCardFieldState creditCardFieldState = this.cardState;
        if (str == null) {
            str = "";
        }
        creditCardFieldState.setExpiryDate(str);
        CreditCardFieldState creditCardFieldState2 = this.cardState;
        validateAll(creditCardFieldState2);
        // This second pass sees values that validateAll has already blanked, so it gives the same
        // flags for these three fields.
        validateExceptCcv(creditCardFieldState2);
        CreditCardView creditCardView = this.formView;
        creditCardView.setExpiryValid(!this.cardState.isExpiryValid && this.showErrors);
        CreditCardView.CreditCardViewListener creditCardViewListener = this.viewListener;
        if (creditCardViewListener != null) {
            creditCardViewListener.onCardDataChanged(AppUtils.toCanonicalErd(this.cardState));
        }
        return this.cardState.isExpiryValid;
    }

    public final boolean onHolderNameChanged(String str) {
        CreditCardFieldState creditCardFieldState = this.cardState;
        if (str == null) {
            str = "";
        }
        creditCardFieldState.setHolderName(str);
        CreditCardFieldState creditCardFieldState2 = this.cardState;
        validateAll(creditCardFieldState2);
        validateExceptCcv(creditCardFieldState2);
        CreditCardView creditCardView = this.formView;
        creditCardView.setHolderNameValid(!this.cardState.isHolderNameValid && this.showErrors);
        CreditCardView.CreditCardViewListener creditCardViewListener = this.viewListener;
        if (creditCardViewListener != null) {
            creditCardViewListener.onCardDataChanged(AppUtils.toCanonicalErd(this.cardState));
        }
        return this.cardState.isHolderNameValid;
    }

    public final boolean onNumberChanged(String str) {
        CreditCardFieldState creditCardFieldState = this.cardState;
        if (str == null) {
            str = "";
        }
        creditCardFieldState.setNumber(str);
        CreditCardFieldState creditCardFieldState2 = this.cardState;
        validateAll(creditCardFieldState2);
        validateExceptCcv(creditCardFieldState2);
        this.formView.setNumberValid(!this.cardState.isNumberValid && this.showErrors);
        CreditCardView.CreditCardViewListener creditCardViewListener = this.viewListener;
        if (creditCardViewListener != null) {
            creditCardViewListener.onCardDataChanged(AppUtils.toCanonicalErd(this.cardState));
        }
        return this.cardState.isNumberValid;
    }

    public final void validateExpiry(CreditCardFieldState creditCardFieldState) {
        // The date needs at least five characters including '/', a month from the first two
        // characters and a year from index 3 onward. For example, in the current year, a month
        // earlier than the current one fails; the current month passes.
        boolean zIsValidExpiryDate = CreditCardValidationKt.isValidExpiryDate(creditCardFieldState.expiryDate);
        creditCardFieldState.isExpiryValid = zIsValidExpiryDate;
        // An invalid expiry is cleared from the state, so partial input is not kept.
        creditCardFieldState.setExpiryDate(zIsValidExpiryDate ? creditCardFieldState.expiryDate : "");
    }

    public final void validateHolderName(CreditCardFieldState creditCardFieldState) {
        String str = creditCardFieldState.holderName;
        boolean z = false;
        // At least five characters of letters, whitespace, '.', U+2019, '-' or ','. For example,
        // "Jo Li" passes, while a name with a straight ASCII apostrophe fails.
        if (!(str == null || str.length() == 0) && str.length() >= 5) {
            Pattern pattern = Pattern.compile("^[\\p{L}\\s.\u2019\\-,]+$");
            z = pattern.matcher(str).matches();
        }
        creditCardFieldState.isHolderNameValid = z;
        creditCardFieldState.setHolderName(z ? creditCardFieldState.holderName : "");
    }

    public final void validateNumber(CreditCardFieldState creditCardFieldState) {
        // isValidCardNumber strips non-digits first, so masked input with spaces validates the
        // same as plain digits. A number must pass the Luhn sum, then have exactly 15 digits if it
        // starts with 3, or 16 or more if it starts with 4 or 5.
        boolean zIsValidCardNumber = CreditCardValidationKt.isValidCardNumber(creditCardFieldState.number);
        creditCardFieldState.isNumberValid = zIsValidCardNumber;
        creditCardFieldState.setNumber(zIsValidCardNumber ? creditCardFieldState.number : "");
    }

    public final boolean validateAll(CreditCardFieldState creditCardFieldState) {
        boolean z = false;
        validateHolderName(creditCardFieldState);
        validateNumber(creditCardFieldState);
        validateExpiry(creditCardFieldState);
        String str = creditCardFieldState.ccv;
        String str2 = creditCardFieldState.number;
        // An empty CCV leaves z false, so an empty CCV is always invalid.
        if (str != null && str.length() != 0) {
            Character chR = null;
            // The number was blanked above if invalid, so until the full number validates, chR is
            // null and a CCV of three digits is required. For example, "1234" is rejected while
            // the number is incomplete.
            if (str2 != null && str2.length() != 0) {
                chR = Character.valueOf(str2.charAt(0));
            }
            // Cards starting with 3 use a four-digit CCV, all others three digits
            z = chR == null || chR.charValue() != '3' ? str.length() == 3 : str.length() == 4;
        }
        creditCardFieldState.isCcvValid = z;
        // A CCV of the wrong length is cleared, like the other fields.
        creditCardFieldState.setCcv(z ? creditCardFieldState.ccv : "");
        // True only if all four flags are true after this pass.
        return creditCardFieldState.isHolderNameValid && creditCardFieldState.isNumberValid && creditCardFieldState.isExpiryValid && creditCardFieldState.isCcvValid;
    }

    public final boolean validateExceptCcv(CreditCardFieldState creditCardFieldState) {
        validateHolderName(creditCardFieldState);
        validateNumber(creditCardFieldState);
        validateExpiry(creditCardFieldState);
        // Same as validateAll without the CCV, whose flag and value are left as they were.
        return creditCardFieldState.isHolderNameValid && creditCardFieldState.isNumberValid && creditCardFieldState.isExpiryValid;
    }
}
