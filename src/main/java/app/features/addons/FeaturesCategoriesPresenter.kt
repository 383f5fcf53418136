/*
 * Presenter for the feature-category screen. It holds the application context, a
 * FeatureSelectionListener that starts feature loading, and the ManageFeaturesView it drives. Load
 * errors become a dialog whose buttons restart loading through that view. SelectedFeature pairs a
 * category name with an occurrence number and identifies items by category alone, ignoring case.
 */
package app.features.addons

import android.content.Context
import app.nsi.login.NsiLoginPresenter
import app.nsi.login.ActionCallback
import app.nsi.login.TopUpNavigator
import app.common.ui.ErrorDialogHelper
import com.android.volley.VolleyError

class FeaturesCategoriesPresenter(
    @JvmField val context: Context,
    val manager: FeatureSelectionListener,
    @JvmField val viewContract: ManageFeaturesView
) : NsiLoginPresenter(viewContract), TopUpNavigator {

    /**
     * Any of the three arguments may be null; they are forwarded unchanged to
     * ErrorDialogHelper.showError, with this presenter as the first argument.
     */
    fun showErrorDialog(
        apiError: VolleyError?,
        message: String?,
        buttonLabel: String?
    ) {


        // Both buttons only reload. Through FeaturesCategoriesView.reloadFeatures, that
        // starts a fresh load.
        val dialogCallback = object : ActionCallback{
            override fun onSecondaryAction() {
                viewContract.reloadFeatures()
            }

            override fun onPrimaryAction() {
                viewContract.reloadFeatures()
            }
        }

        ErrorDialogHelper.showError(this, apiError, dialogCallback, message, buttonLabel)

    }

    /**
     * Implemented by FeatureLoader in ManageFeaturesCategoriesFragment. onFeatureSelected receives
     * a new ManageFeaturesPresenter built on this presenter, both on the first load and in
     * FeaturesCategoriesView.reloadFeatures.
     */
    interface FeatureSelectionListener {
        fun onFeatureSelected(callback: FeatureLoader.FeatureLoadCallback)

    }

    class SelectedFeature(@JvmField var category: String?, @JvmField var occurrence:Int) {
        /**
         * Equality is a case-insensitive category match; occurrence is not compared. A null or
         * non-SelectedFeature argument throws from the cast.
         */
        override fun equals(other: Any?): Boolean {
            val previousItem = other as SelectedFeature
            return this.category.equals(previousItem.category, true)
        }

        override fun hashCode(): Int {
            // Case-folds each char the same way a case-insensitive equals compares it, so equal
            // categories hash alike: "Data" and "DATA" both fold to d,a,t,a. A null category
            // hashes to 0.
            return category?.fold(0) { h, c -> 31 * h + Character.toLowerCase(Character.toUpperCase(c)).code } ?: 0
        }

        override fun toString(): String {
            return "SelectedFeature(category=$category, occurrence=$occurrence)"
        }
    }
}
