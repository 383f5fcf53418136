/*
 * Presents the review of pending feature changes. loadChanges shows loading, empties the held list
 * and asks the repository for features. The repository listener ends in one of three ways: no
 * features and errors both hide loading and go to handleError, which shows an error dialog whose
 * actions come from a ReviewScreen. A loaded list replaces the changes field and is passed to the
 * view.
 */
package app.featurechange.view;

import app.addons.FeatureManagementView;

import app.common.ui.ErrorDialogHelper;

import app.featurechange.model.FeatureTypeWrapper;

import app.features.review.FeatureSettingsRepository;

import app.features.review.CallerIdSettingsManager.FeaturesListener;

import app.nsi.login.NsiLoginPresenter;

import app.nsi.login.TopUpNavigator;

import java.util.ArrayList;
import java.util.Objects;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPresenter extends NsiLoginPresenter implements TopUpNavigator {
   public final FeatureSettingsRepository manager;
   /**
    * The same contract passed to the superclass, kept here with its ReviewView type for the
    * review-specific calls.
    */
   public final ReviewView view4;
   /**
    * Replaced by each successful load rather than filled in place.
    */
   public ArrayList<FeatureTypeWrapper> changes;
   public FeatureManagementView callback;

   /**
    * Hides the shimmer before the dialog. The new ReviewScreen makes the dialog's actions retry
    * or rebuild the layout.
    */
   public static final void handleError(ReviewPresenter presenter, VolleyError error) {
      presenter.view4.hideShimmer();
      ErrorDialogHelper.showErrorDialog(ErrorDialogHelper.INSTANCE, presenter, error, new ReviewScreen(presenter), null, null, null, 56);
   }

   public ReviewPresenter(ReviewView viewContract, FeatureSettingsRepository manager) {
      super(viewContract);
      Intrinsics.checkNotNullParameter(viewContract, "viewContract");
      Intrinsics.checkNotNullParameter(manager, "manager");
      // The parameters are checked for null before being stored, so a null argument fails here
      // rather than on first use.
      this.view4 = viewContract;
      this.manager = manager;
      this.changes = new ArrayList<>();
   }

   public void loadChanges() {
      this.view4.showLoading();
      // Emptying the list before the fetch means no earlier changes remain if the fetch fails or
      // finds nothing.
      this.changes.clear();
      this.manager.fetchFeatures(new FeaturesListener() {
         @Override
         public void onNoFeatures() {
            ReviewPresenter.this.view4.hideLoading();
            // Having no features is shown as an error, using a VolleyError made with no arguments.
            ReviewPresenter.handleError(ReviewPresenter.this, new VolleyError());
         }

         @Override
         public void onError(VolleyError volleyError) {
            // The error object is checked for null before hideLoading and the dialog run.
            Intrinsics.checkNotNullParameter(volleyError, "volleyError");
            ReviewPresenter.this.view4.hideLoading();
            ReviewPresenter.handleError(ReviewPresenter.this, volleyError);
         }

         @Override
         public void onFeaturesLoaded(ArrayList<FeatureTypeWrapper> summary) {
            Intrinsics.checkNotNullParameter(summary, "summary");
            ReviewPresenter.this.view4.hideLoading();
            ReviewPresenter presenter = ReviewPresenter.this;
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(summary, "<set-?>");
            // Assigns the listener's own list, so any reference to the previous list does not see
            // these changes.
            presenter.changes = summary;
            // The shimmer is hidden before the new changes are shown.
            ReviewPresenter.this.view4.hideShimmer();
            presenter = ReviewPresenter.this;
            presenter.view4.showFeatureChanges(presenter.changes);
         }
      });
   }
}
