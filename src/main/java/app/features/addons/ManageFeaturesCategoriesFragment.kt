/*
 * Hosts the feature-category screen inside ManagePlansAndFeaturesActivity. onAttach picks up the
 * activity as FeatureManagementView and ManageFeaturesListener. onViewCreated sends an analytics
 * event, wires FeaturesCategoriesView to a FeaturesCategoriesPresenter backed by a FeatureLoader,
 * and starts the first load. Each onResume retitles the activity's toolbar and asks the callback
 * to show loading.
 */
package app.features.addons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.nsi.login.BaseViewBindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.RecyclerDetailBinding
import app.addons.FeatureManagementView
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity

class ManageFeaturesCategoriesFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * Assigned only in onAttach when the context implements FeatureManagementView. onResume reads
     * it, so any other host fails there with an uninitialized-property error.
     */
    lateinit var manageFeaturesCallback:
            FeatureManagementView
    lateinit var featuresCategoriesView: FeaturesCategoriesView
    var listener: ManageFeaturesListener? = null
    var presenter: FeaturesCategoriesPresenter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return RecyclerDetailBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This cast throws if the fragment is attached to any other activity.
        val parentActivity = activity as ManagePlansAndFeaturesActivity
        val topBar = parentActivity.viewBinding.topbar
        topBar?.title = getString(R.string.manage_add_ons)

        manageFeaturesCallback.showLoading()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AnalyticsTracker.initSession().apply {
            setBreadcrumbs(listOf("mobile", "myservices", "manage add-ons"), true)
            val pageName = this@ManageFeaturesCategoriesFragment.javaClass.simpleName
            sendCheckoutEvent(
                screenName = pageName,
                eventMessage = "manage feature",
                dispatchNow = true,
                applicationId = "133"

            )
        }

        // The binding comes from createBinding, which always inflates RecyclerDetailBinding, so
        // this cast holds.
        featuresCategoriesView = FeaturesCategoriesView((binding as RecyclerDetailBinding))
        val activity = activity
        // With no attached activity, no presenter is built and no load starts, so presenter stays
        // null.
        if (activity != null) {
            val featuresPresenter = FeaturesCategoriesPresenter(
                activity.applicationContext,
                FeatureLoader(
                    activity.applicationContext, FeatureManagementServiceImpl(
                        requireContext()
                    )
                ),
                featuresCategoriesView
            )
            presenter = featuresPresenter
            featuresPresenter.apply {
                viewContract.showProgress()
                manager.onFeatureSelected(ManageFeaturesPresenter(this@apply))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either interface is optional here, but a host lacking FeatureManagementView leaves
        // manageFeaturesCallback unset.
        if (context is FeatureManagementView) {
            manageFeaturesCallback = context
        }
        if (context is ManageFeaturesListener) {
            listener = context
        }
    }

    interface ManageFeaturesListener {
    }
}
