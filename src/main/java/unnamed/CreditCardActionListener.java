/*
 * Handles five click actions on a credit card form, each taking the CreditCardFormView held in
 * view and each wrapped in ClickTracer.begin and ClickTracer.end. Variants 0 and 1 open an info
 * sheet through the form's BottomSheetNavigator and report to its CreditCardFormListener. Variants
 * 2 and 3 empty the holder name and the card number. Any other value re-runs the form's focus
 * handling for the card number field. Each collaborator fetched from the form is skipped when
 * null, so a form with no navigator or analytics still handles the click.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import app.creditcard.BottomSheetNavigator;
import app.creditcard.CreditCardFormListener;
import app.creditcard.CreditCardView.CreditCardViewListener;
import ca.evtara.nmf.ui.creditcard.AutofillCreditCardNumberTextInputEditText;
import ca.evtara.nmf.ui.creditcard.CreditCardFormView;
import ca.mellevel.garnerel.mypcmobile.R;
import app.http.task.ClickTracer;

public final class CreditCardActionListener implements View.OnClickListener {
    // Selects which form action is triggered on click.
    public final int variant;
    /**
     * Must be a CreditCardFormView, since every branch casts it.
     */
    public final Object view;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        Object formView = this.view;
        switch (variant) {
            // Variant 0 shows the cardholder info sheet, then reports onFieldsInvalid.
            case 0:
                ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent, view);
                try {
                    CreditCardFormView creditCardFormView = (CreditCardFormView) formView;
                    BottomSheetNavigator infoDialogManager2 = creditCardFormView.getInfoDialogManager();
                    if (infoDialogManager2 != null) {
                        infoDialogManager2.showCardholderInfo();
                    }
                    CreditCardFormListener analytics = ((CreditCardFormView) formView).getAnalytics();
                    if (analytics != null) {
                        analytics.onFieldsInvalid();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent);
                }
            // Variant 1 sets the view listener to loading, then shows the CCV info and reports
            // onFormStarted, and each of these steps runs only when its target is non-null.
            case 1:
                ClickTracer.ClickEvent clickEvent2 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent2, view);
                try {
                    CreditCardFormView creditCardFormView2 = (CreditCardFormView) formView;
                    CreditCardViewListener creditCardViewListener = creditCardFormView2.getViewModel().viewListener;
                    if (creditCardViewListener != null) {
                        creditCardViewListener.setLoading(true);
                    }
                    BottomSheetNavigator infoDialogManager3 = ((CreditCardFormView) formView).getInfoDialogManager();
                    if (infoDialogManager3 != null) {
                        infoDialogManager3.showCcvInfo();
                    }
                    CreditCardFormListener analytics2 = ((CreditCardFormView) formView).getAnalytics();
                    if (analytics2 != null) {
                        analytics2.onFormStarted();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent2);
                }
            // Variant 2 clears the holder name in two places, the value in the view model's
            // cardState and the text in the input field, so neither is left holding the old name.
            case 2:
                ClickTracer.ClickEvent clickEvent3 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent3, view);
                try {
                    ((CreditCardFormView) formView).getViewModel().cardState.setHolderName("");
                    Editable holderNameText = ((CreditCardFormView) formView).getHolderNameText();
                    if (holderNameText != null) {
                        // A null Editable is skipped, and the model value has already been reset
                        // above.
                        holderNameText.clear();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent3);
                }
            // Variant 3 does the same for the card number.
            case 3:
                ClickTracer.ClickEvent clickEvent4 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent4, view);
                try {
                    ((CreditCardFormView) formView).getViewModel().cardState.setNumber("");
                    Editable creditCardNumberText = ((CreditCardFormView) formView).getCreditCardNumberText();
                    if (creditCardNumberText != null) {
                        creditCardNumberText.clear();
                    }
                    return;
                } finally {
                    ClickTracer.end(clickEvent4);
                }
            // Any other variant looks up the card number input by id and passes it to
            // onFocusChange with true, which runs the form's focus-gained handling for that field
            // straight from this click.
            default:
                ClickTracer.ClickEvent clickEvent5 = ClickTracer.ClickEvent.Clicked;
                ClickTracer.begin(clickEvent5, view);
                try {
                    CreditCardFormView creditCardFormView3 = (CreditCardFormView) formView;
                    // The cast throws ClassCastException if the view with that id is of another
                    // type, and a view that isn't found comes back as null, which is passed on
                    // unchanged.
                    AutofillCreditCardNumberTextInputEditText cardInputEditText = (AutofillCreditCardNumberTextInputEditText) creditCardFormView3.findViewById(R.id.cardInputEditText);
                    creditCardFormView3.onFocusChange(cardInputEditText, true);
                    return;
                } finally {
                    ClickTracer.end(clickEvent5);
                }
        }
    }

    public CreditCardActionListener(int variant, Object view) {
        this.variant = variant;
        this.view = view;
    }
}
