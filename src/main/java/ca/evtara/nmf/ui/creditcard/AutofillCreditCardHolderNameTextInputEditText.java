/*
 * Credit-card holder-name field that, when autofilled (API 26+), stores the value as text and then
 * takes and drops focus.
 */
package ca.evtara.nmf.ui.creditcard;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import ca.mellevel.garnerel.mypcmobile.R;

import com.google.android.material.textfield.TextInputEditText;

public final class AutofillCreditCardHolderNameTextInputEditText extends TextInputEditText {
    public AutofillCreditCardHolderNameTextInputEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
    }

    @Override // android.view.View
    @TargetApi(26)
    public void autofill(AutofillValue autofillValue) {
        // The value is rewrapped as text; a non-text autofill value makes getTextValue throw.
        super.autofill(AutofillValue.forText(autofillValue.getTextValue()));
        requestFocus();
        // Taking then clearing focus leaves no field focused after the fill.
        clearFocus();
    }
}
