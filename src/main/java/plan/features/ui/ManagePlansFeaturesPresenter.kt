/*
 * Presenter for the plan and add-ons screen that pushes overview and caller ID results into the
 * view and turns any VolleyError into an error dialog with retry actions. Data flows from
 * overviewListener, which the view attaches on refresh. It populates overview data, then gets the
 * caller ID status from the network or from a cached response, and both paths report to
 * featureListener. Every error callback goes through loadFeatures, and both of its dialog actions
 * call onRefresh on the view, which starts the chain again.
 */
package plan.features.ui

import app.nsi.login.ActionCallback
import app.nsi.login.BaseView
import app.nsi.login.NsiLoginPresenter
import app.analytics.tracking.AnalyticsTracker
import app.landing.OverviewContract
import app.common.ui.ErrorDialogHelper
import app.common.ui.RateAppState
import app.overview.OverviewContract as OverviewModelPresenter
import app.overview.model.OverviewModel
import app.features.review.CallerIdSettingsManager
import app.features.review.FeatureSettingsRepository
import app.session.SessionStore
import ca.mellevel.garnerel.mypcmobile.R
import com.android.volley.VolleyError
import app.ui.utils.populateOverviewData

class ManagePlansFeaturesPresenter(
    @JvmField val planAndFeatureView: PlanFeaturesListener, @JvmField val overviewApiManager: OverviewContract,
    val featureApiManager: FeatureSettingsRepository
) :
    NsiLoginPresenter(planAndFeatureView), OverviewModelPresenter {
    /**
     * Returns the view itself, so PlanFeaturesListener must be a subtype of View2.
     */
    override fun getViewContract(): OverviewModelPresenter.View2 {
        return planAndFeatureView
    }

    /**
     * The view reads the account status from this store when the manage button is clicked.
     */
    val accountStatusProvider: SessionStore = SessionStore.getInstance()
    /**
     * A single listener instance serves both the network fetch and the cached-response parse.
     */
    var featureListener: FeatureChangeListener = FeatureChangeListener()
    @JvmField val overviewListener: OverviewListener = OverviewListener()

    /**
     * Hides loading, records analytics breadcrumbs and shows the error dialog. A null error is
     * replaced by an empty VolleyError, and both parameters default so callers can pass the error
     * alone.
     */
    fun loadFeatures(
        errorObject: VolleyError? = null,
        partnerName: String? = "",
        partnerEmail: String? = ""
    ) {
        view.hideLoading()
        val session = AnalyticsTracker.initSession()
        val breadCrumbs = ArrayList<String>()
        breadCrumbs.add("mobile")
        breadCrumbs.add("myservices")
        breadCrumbs.add("my plan and add-ons")
        session.setBreadcrumbs(breadCrumbs, false)
        ErrorDialogHelper.showErrorDialog(
            this,
            errorObject ?: VolleyError(),
            object : ActionCallback {
                override fun onPrimaryAction() {
                    planAndFeatureView.onRefresh()
                }

                // Restores the layout, then calls hideKeyboard, which in this view also
                // re-attaches the click and switch listeners, and only then refreshes.
                override fun onSecondaryAction() {
                    view.setContentLayout(R.layout.fragment_plan_features_layout)
                    view.hideKeyboard()
                    planAndFeatureView.onRefresh()
                }
            },
            partnerName,
            partnerEmail
        )
    }


    inner class FeatureChangeListener : FeatureSettingsRepository.StatusListener {
        override fun onStatus(isEnabled: Boolean) {
            planAndFeatureView.setDisplayMyIdEnabled(isEnabled)
        }

        override fun onError(error: VolleyError) {
           loadFeatures(error)
        }
    }

    inner class OverviewListener : OverviewContract.OverviewCallback {
        override fun onOverviewLoaded(model: OverviewModel) {
            this@ManagePlansFeaturesPresenter.populateOverviewData(model)
            view.hideLoading()
            // An empty cached response means the status is fetched over the network; otherwise the
            // cached string is parsed and no request is made.
            if (RateAppState.featureSettingsResponse.isEmpty()) {
                featureApiManager.fetchCallerIdStatus(featureListener)
            } else {
                (featureApiManager as CallerIdSettingsManager).parseStatusResponse(
                    featureListener,
                    RateAppState.featureSettingsResponse
                )
            }

        }

        override fun showError(error: VolleyError) {
            loadFeatures(error)
        }
    }

}
