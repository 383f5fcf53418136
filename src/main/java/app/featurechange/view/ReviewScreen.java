/*
 * Handles the two actions of the review error dialog. The primary action calls loadChanges on the
 * presenter again. The secondary action resets the screen by setting the review layout, hiding the
 * keyboard and calling initViews, in that order.
 */
package app.featurechange.view;

import ca.mellevel.garnerel.mypcmobile.R;

import app.nsi.login.ActionCallback;

public final class ReviewScreen implements ActionCallback {
   public final ReviewPresenter presenter;

   @Override
   public void onSecondaryAction() {
      this.presenter.view4.setContentLayout(R.layout.fragment_features_change_review_layout);
      this.presenter.view4.hideKeyboard();
      this.presenter.view4.initViews();
   }

   public ReviewScreen(ReviewPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onPrimaryAction() {
      this.presenter.loadChanges();
   }
}
