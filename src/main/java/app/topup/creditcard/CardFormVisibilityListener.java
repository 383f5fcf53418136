/*
 * Reacts when a watched view becomes hidden by settling the credit card form held by the owning
 * fragment. It first tells the form view that the currently focused field lost focus. It then uses
 * the fragment's last field type and two flags to decide whether to revalidate. The flags are read
 * and written both here and on the fragment, so the two share that state. A visible=true event
 * does nothing.
 */
package app.topup.creditcard;

import android.view.View;
import android.view.ViewGroup;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;
import ca.evtara.nmf.utils.LifecycleAwareLazy;

import app.creditcard.CreditCardField;
import app.ui.binding.CreditCardFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CardFormVisibilityListener implements androidx.core.view.ActionProvider.VisibilityListener {
    /**
     * The fragment whose binding, flags and validation methods are used on every hide event.
     */
    public final CreditCardFormFragment owner;

    public CardFormVisibilityListener(CreditCardFormFragment creditCardFormFragment) {
        this.owner = creditCardFormFragment;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean visible) {
        if (!visible) {
            CreditCardFormFragment creditCardFormFragment = this.owner;
            LifecycleAwareLazy<CreditCardFormBinding> formBinding = creditCardFormFragment.viewBinding;
            // A null binding holder throws the Kotlin uninitialized-property exception. The second
            // read of the same property does the same.
            if (formBinding != null) {
                CreditCardFormView creditCardFormView = formBinding.getValue().ccFormView;
                LifecycleAwareLazy<CreditCardFormBinding> focusBinding = creditCardFormFragment.viewBinding;
                if (focusBinding != null) {
                    ViewGroup viewGroup = focusBinding.getValue().ccFormView;
                    Intrinsics.checkNotNullExpressionValue(viewGroup, "viewBinding.value.ccFormView");
                    View focusedChild = viewGroup.getFocusedChild();
                    // With no focused child there is nothing to blur, and the revalidation logic
                    // below still runs.
                    if (focusedChild != null) {
                        View findFocus = focusedChild.findFocus();
                        Intrinsics.checkNotNullExpressionValue(findFocus, "viewBinding.value.ccForm\u2026.focusedChild.findFocus()");
                        creditCardFormView.onFocusChange(findFocus, false);
                    }
                    CreditCardField creditCardField = creditCardFormFragment.lastFieldType;
                    if (creditCardField != null) {
                        boolean shouldRevalidate = true;
                        CreditCardField cardNumber = CreditCardField.CARD_NUMBER;
                        // Both flags set means an earlier hide left work pending. The change flag
                        // is cleared first. The form is revalidated, with both flags cleared, only
                        // if it is valid.
                        if (creditCardField == cardNumber && creditCardFormFragment.isRevalidationPending && creditCardFormFragment.isFieldChangePending) {
                            creditCardFormFragment.isFieldChangePending = false;
                            if (!creditCardFormFragment.isRevalidationPending || !creditCardFormFragment.isFormValid()) {
                                shouldRevalidate = false;
                            }
                            if (shouldRevalidate) {
                                creditCardFormFragment.isRevalidationPending = false;
                                creditCardFormFragment.isFieldChangePending = false;
                                creditCardFormFragment.revalidateForm();
                            }
                        } else if (creditCardField == cardNumber && creditCardFormFragment.isFormValid()) {
                            creditCardFormFragment.revalidateForm();
                        }
                        // Re-arms the change flag while revalidation is still pending. Example
                        // with the last field on the card number, revalidation pending and an
                        // invalid form: the first hide sets the flag here. The second hide clears
                        // it, skips revalidation and sets it again here. A later hide with a valid
                        // form revalidates and clears both flags.
                        if (creditCardField == cardNumber && creditCardFormFragment.isRevalidationPending) {
                            creditCardFormFragment.isFieldChangePending = true;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }
}
