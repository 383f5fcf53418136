/*
 * Credit-card expiry field that, on an autofill request (API 26+), stores the value as text, takes
 * and drops focus, then moves focus to the ccvInputET field.
 */
package ca.evtara.nmf.ui.creditcard;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import ca.mellevel.garnerel.mypcmobile.R;

import com.google.android.material.textfield.TextInputEditText;

public final class AutofillCreditCardExpiryTextInputEditText extends TextInputEditText {
    public AutofillCreditCardExpiryTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
    }

    @Override // android.view.View
    @TargetApi(26)
    public void autofill(AutofillValue autofillValue) {
        // getTextValue throws if the autofill value is not a text value.
        super.autofill(AutofillValue.forText(autofillValue.getTextValue()));
        requestFocus();
        // Focus then passes to a field found from the root view, so the security-code field must
        // exist in the same window.
        clearFocus();
        ((TextInputEditText) getRootView().findViewById(R.id.ccvInputET)).requestFocus();
    }
}
