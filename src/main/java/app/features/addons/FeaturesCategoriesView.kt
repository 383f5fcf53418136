/*
 * Renders the feature-category list and the device header, and opens the add-feature flow for a
 * tapped category. The presenter arrives through setValue. showManageFeatures stores the
 * ServiceSolution that later clicks forward, and showSelectedFeatures fills the list with an
 * AddOnAdapter that calls back onFeatureClicked. A click builds arguments for
 * AddFeaturesStepOneFragment and swaps it in on the hosting ManagePlansAndFeaturesActivity, while
 * reloadFeatures restarts loading through the presenter's listener.
 */
package app.features.addons

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nsi.login.BaseView
import app.nsi.login.Mapper
import app.ui.binding.RecyclerDetailBinding
import app.common.ui.DeviceNumberMasker
import app.features.addons2.AddFeaturesStepOneFragment
import app.billing.model.ServiceSolution
import ca.mellevel.garnerel.mypcmobile.overview.model.DeviceSummary
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity
import java.util.Locale

class FeaturesCategoriesView(val viewBinding: RecyclerDetailBinding) : BaseView(viewBinding.root),
    ManageFeaturesView, AddOnAdapter.OnFeatureClickListener,
    Mapper<FeaturesCategoriesPresenter> {

    /**
     * Null until setValue is called; reloadFeatures does nothing while it is null.
     */
    var presenter: FeaturesCategoriesPresenter? = null
    /**
     * Set by showManageFeatures; while it is null, onFeatureClicked ignores every click.
     */
    var manageFeaturesCategories : ServiceSolution? = null

    override fun setValue(value: FeaturesCategoriesPresenter) {
        presenter = value
    }

    override fun onFeatureClicked(selectedFeature: FeaturesCategoriesPresenter.SelectedFeature) {

        if (selectedFeature.category != null) {
            val activityRef =  context
            // Navigation needs both the ManagePlansAndFeaturesActivity host and loaded categories;
            // otherwise the click is dropped without feedback.
            if (activityRef is ManagePlansAndFeaturesActivity && manageFeaturesCategories != null) {
                val selectedFeaturesDetailsFragment = AddFeaturesStepOneFragment()
                val bundle = Bundle()
                bundle.putString(
                    "featureCategory",
                    selectedFeature.category
                )
                bundle.putSerializable(
                    "manageFeaturesCategories",
                    manageFeaturesCategories
                )

                // Matches the category case-insensitively against six known names to pick an
                // analytics label, e.g. "data" or "DATA" gives "data" and "CallFeatures" gives
                // "phone features". Any other category passes through with its original casing.
                val omniTureFeatureCategories =
                    when(selectedFeature.category!!.uppercase(Locale.getDefault())){
                        "Data".uppercase(Locale.getDefault()) -> "data"
                        "Voice".uppercase(Locale.getDefault()) -> "talk time"
                        "LongDistance".uppercase(Locale.getDefault()) -> "long distance"
                        "Messaging".uppercase(Locale.getDefault()) -> "messaging"
                        "CallFeatures".uppercase(Locale.getDefault()) -> "phone features"
                        "Travel".uppercase(Locale.getDefault()) -> "roaming and travel"
                        else -> selectedFeature.category!!
                    }

                // For example, a Voice category yields "manage feature:talk time", stored on the
                // activity and also put into the fragment's arguments.
                val socCategory = "manage feature:$omniTureFeatureCategories"
                activityRef.socCategory = socCategory
                bundle.putSerializable(
                    "omnitureFeatureCategories",
                    socCategory
                )
                selectedFeaturesDetailsFragment.arguments = bundle
                activityRef.replaceFragment(selectedFeaturesDetailsFragment)
            }

        }
    }

    override fun showSelectedFeatures(selectedFeatures: ArrayList<FeaturesCategoriesPresenter.SelectedFeature>) {

        viewBinding.categoriesRecyclerView.also {
            // A new adapter and layout manager are built on each call, so the list is replaced,
            // never merged.
            it.adapter = AddOnAdapter(context, this, selectedFeatures)
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        }
    }

    override fun showManageFeatures(deviceSummary: DeviceSummary?, manageFeaturesCategories: ServiceSolution) {
        this.manageFeaturesCategories = manageFeaturesCategories
        // A null summary or field falls back to an empty string, so stale header values are
        // overwritten with blanks.
        viewBinding.myPhoneNumberTextView.text = DeviceNumberMasker.mask(deviceSummary?.telephoneNumber ?: "")
        viewBinding.myDeviceNameTextView.text = deviceSummary?.deviceName ?: ""
        viewBinding.myDeviceRoundedImageView.setImageFromUrl(deviceSummary?.deviceImageLink ?: "")

        // Hides the shimmer placeholder once the header fields are filled.
        viewBinding.shimmerView.visibility = View.GONE

    }

    /**
     * Restarts loading. It shows progress again and requests features with a new
     * ManageFeaturesPresenter, the same as the fragment's first load.
     */
    override fun reloadFeatures() {
        presenter?.apply {
            viewContract.showProgress()
            manager.onFeatureSelected(ManageFeaturesPresenter(this@apply))
        }
    }
}
