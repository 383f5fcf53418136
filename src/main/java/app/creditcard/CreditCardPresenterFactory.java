/*
 * Zero-argument Kotlin function that builds a new CreditCardFormPresenter for the captured form
 * view on each invoke. super(0) declares its arity as zero.
 */
package app.creditcard;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;

public final class CreditCardPresenterFactory extends kotlin.jvm.internal.Lambda<CreditCardFormPresenter> implements kotlin.jvm.functions.Function0<CreditCardFormPresenter> {
    public final CreditCardFormView formView;

    public CreditCardPresenterFactory(CreditCardFormView creditCardFormView) {
        super(0);
        this.formView = creditCardFormView;
    }

    @Override
    public CreditCardFormPresenter invoke() {
        // Each call returns a separate presenter with its own cardState.
        return new CreditCardFormPresenter(this.formView);
    }


}
