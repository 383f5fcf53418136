package app.creditcard;

import ca.evtara.nmf.ui.creditcard.CreditCardFormView;

/**
 * Each invoke builds a new presenter for the same form view; no instance is shared.
 */
public final class CreditCardPresenterFactory extends r.o.c.j<CreditCardFormPresenter> implements r.o.b.a<CreditCardFormPresenter> {
    public final CreditCardFormView formView;

    public CreditCardPresenterFactory(CreditCardFormView creditCardFormView) {
        super(0);
        this.formView = creditCardFormView;
    }

    @Override
    public CreditCardFormPresenter invoke() {
        return new CreditCardFormPresenter(this.formView);
    }


}
