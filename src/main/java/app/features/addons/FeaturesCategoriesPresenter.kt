package app.features.addons

import android.content.Context
import app.nsi.login.NsiLoginPresenter
import app.common.ui.RetryCallback
import app.nsi.login.TopUpNavigator
import app.common.ui.ErrorDialogHelper
import q.a.b.v

class FeaturesCategoriesPresenter(
    val context: Context,
    val manager: FeatureSelectionListener,
    val viewContract: ManageFeaturesView
) : NsiLoginPresenter(viewContract), TopUpNavigator {

    fun showErrorDialog(
        apiError: v?,
        message: String?,
        buttonLabel: String?
    ) {


        // Both buttons only hide progress. Through FeaturesCategoriesView.hideProgress, that
        // starts a fresh load.
        val dialogCallback = object : RetryCallback{
            override fun onSecondaryAction() {
                viewContract.hideProgress()
            }

            override fun onPrimaryAction() {
                viewContract.hideProgress()
            }
        }

        ErrorDialogHelper.showError(this, apiError, dialogCallback, message, buttonLabel)

    }

    interface FeatureSelectionListener {
        fun onFeatureSelected(callback: FeatureLoader.FeatureLoadCallback)

    }

    class SelectedFeature(var category: String?, var occurence:Int) {
        /**
         * Equality is a case-insensitive category match; occurence is not compared. A null or
         * non-SelectedFeature argument throws from the cast.
         */
        override fun equals(other: Any?): Boolean {
            val previousItem = other as SelectedFeature
            return this.category.equals(previousItem.category, true)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            return "SelectedFeature(category=$category, occurence=$occurence)"
        }
    }
}
