/*
 * Sets the attached view's accessibility text to the form's save-card string, after the base
 * delegate has filled in the node. The string is read from the form view's context each time the
 * node is initialized.
 */
package app.creditcard;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;
import ca.mellevel.garnerel.mypcmobile.R;

/**
 * Accessibility delegate for the credit card form
 */
public final class CreditCardAccessibilityDelegate extends View.AccessibilityDelegate {

    public final CreditCardFormView formView;

    public CreditCardAccessibilityDelegate(CreditCardFormView creditCardFormView) {
        this.formView = creditCardFormView;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        String string;
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // A null node is skipped, so no text is set.
        if (accessibilityNodeInfo != null) {
            Context context = this.formView.getContext();
            // If the form view has no context or the lookup returns null, the text falls back to
            // "", so setText never receives null.
            if (context == null || (string = context.getString(R.string.credit_card_form_save_card)) == null) {
                string = "";
            }
            accessibilityNodeInfo.setText(string);
        }
    }
}
