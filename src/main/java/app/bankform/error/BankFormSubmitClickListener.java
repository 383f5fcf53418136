/*
 * Handles a click on the bank form. It validates the focused field, records the select-bank button
 * as the focused view, hides the keyboard, tells the form's listener to go back and then turns off
 * focus validation.
 */
package app.bankform.error;

import android.view.View;

import ca.mellevel.garnerel.mypcmobile.view.BankFormView;

import app.http.task.ClickTracer;
import app.ui.utils.AppUtils;

public final class BankFormSubmitClickListener implements View.OnClickListener {
    public final BankFormView bankFormView;

    public BankFormSubmitClickListener(BankFormView bankFormView) {
        this.bankFormView = bankFormView;
    }

    @Override
    public final void onClick(View view) {
        ClickTracer.ClickEvent clickEvent = ClickTracer.ClickEvent.Clicked;
        ClickTracer.track(clickEvent, view);
        try {
            bankFormView.validateFocusedField();
            bankFormView.focusedView = bankFormView.viewBinding.selectBankButton;
            AppUtils.hideSoftKeyboard(bankFormView);
            BankAccountActions bankFormListener = bankFormView.getBankFormListener();
            if (bankFormListener != null) {
                bankFormListener.onBack();
            }
            // Set only after the listener returns, so if any step above throws, the flag keeps its
            // old value.
            bankFormView.skipFocusValidation = true;
        } finally {
            // Runs even when a step throws, so every tracked click is completed.
            ClickTracer.complete(clickEvent);
        }
    }
}
