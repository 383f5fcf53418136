/*
 * Handles the buttons of the credit card top up error dialog: the primary action closes the view,
 * and the secondary action redraws the confirmation page from the amount, card, fallback
 * validation and title held by the presenter.
 */
package app.topup.cc.confirm;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.ActionCallback;

public final class CreditCardTopUpNavigator implements ActionCallback {

    public final CreditCardTopUpPresenter presenter;

    public CreditCardTopUpNavigator(CreditCardTopUpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrimaryAction() {
        // close the topup
        presenter.view.close();
    }

    /**
     * The presenter's fields are read when the button is pressed, so they must already be filled
     * in by then.
     */
    @Override
    public void onSecondaryAction() {
        // show the confirmation page again
        presenter.view.setContentLayout(R.layout.fragment_cc_topup_details_layout);
        presenter.view.hideKeyboard();
        presenter.view.showConfirmation(presenter.topUpAmount,
                presenter.creditCard,
                presenter.topUpCallback.getFallbackPresenter());
        presenter.view.showTitle(presenter.pageTitle);
    }
}
