/*
 * Error-dialog callback for the confirmation screen: the primary action retries the summary load,
 * and the secondary action restores the confirmation layout and hides the keyboard and progress.
 */
package app.features.review.added;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.ActionCallback;

public final class ReviewConfirmationListener implements ActionCallback {

    public final ReviewConfirmationPresenter presenter;

    @Override
    public void onPrimaryAction() {
        presenter.loadSummary();
    }


    @Override
    public void onSecondaryAction() {
        presenter.viewContract.setContentLayout(R.layout.fragment_features_change_review_confirmation_layout);
        presenter.viewContract.hideKeyboard();
        presenter.viewContract.hideProgress();
    }


    public ReviewConfirmationListener(ReviewConfirmationPresenter presenter) {
        this.presenter = presenter;
    }
}
