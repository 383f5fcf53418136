package app.features.addons2

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.model.Feature
import app.billing.model.ServiceSolution as ManageFeaturesCategories
import app.billing.model.OrderFormResponse
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity

import app.nsi.login.BaseViewBindingFragment
import app.analytics.tracking.AnalyticsTracker
import app.ui.binding.RecyclerListBinding2 as FragmentAddFeaturesStepOneLayoutBinding
import app.addons.FeatureManagementView
import app.network.request.model.SessionManager
import app.session.SessionStore

/**
 * First step of the add-features flow. The presenter is built on the first resume of each view, and the
 * order form passed back by the presenter is kept here across steps.
 */
class AddFeaturesStepOneFragment : BaseViewBindingFragment<ViewBinding>(), FeaturesPresenter.FeatureSelectionListener {
    private var featureCategory: String? = null

    /**
     * Instance of the presenter that handles all of the business logic for this view
     */
    private lateinit var featuresPresenter: FeaturesPresenter

    /**
     * The Presenter's view
     */
    private lateinit var featuresView: AddonsView

    /**
     * Callback used to notify the container of events within this fragment
     */
    private lateinit var manageFeaturesCallback: FeatureManagementView

    /**
     * Data structure storing categories of available features
     */
    private var manageFeaturesCategories: ManageFeaturesCategories? = null

    /**
     * Data held across the steps
     */
    private var featureOrderForm: OrderFormResponse? = null

    /**
     * Feature categories reported to analytics
     */
    private var omnitureFeatureCategories: String = ""

    /**
     * Actions to perform upon view creation
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments the defaults stay: a null category and an empty analytics string. With
        // arguments, both the categories and the analytics string must be present, or the non-null
        // casts throw.
        arguments?.let {
            featureCategory = it.getString("featureCategory")
            manageFeaturesCategories = it.getSerializable("manageFeaturesCategories") as ManageFeaturesCategories
            omnitureFeatureCategories = it.getString("omnitureFeatureCategories") as String
        }

        (binding as FragmentAddFeaturesStepOneLayoutBinding).clearJwtButton.setOnClickListener {
            // The token is cleared in both holders, and the toast reads the value back after
            // clearing.
            SessionManager.INSTANCE.clearJwtToken(null)
            SessionStore.getInstance().setJwtToken(null)
            Toast.makeText(
                activity,
                "New JWT is: " + SessionStore.getInstance().jwtToken,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Actions to perform upon the view being recreated
     */
    override fun onResume() {
        super.onResume()
        // Later resumes of the same view reuse the existing presenter and only re-apply any pending added feature.
        if (::featuresPresenter.isInitialized && featuresView.viewBinding === binding) {
            featuresPresenter.run {
                // re-apply updates to feature list
                pendingAddFeature?.let { addFeature(it) }
            }
        } else {
            // first resume of this view: create the view and its presenter
            featuresView = AddonsView(binding as FragmentAddFeaturesStepOneLayoutBinding)
            // With no context, no presenter is created, and the next resume takes this branch
            // again.
            context?.run {
                if (!this@AddFeaturesStepOneFragment::featuresPresenter.isInitialized || featuresPresenter.view2 !== featuresView) {
                    // This relies on onAttach having set manageFeaturesCallback.
                    featuresPresenter = FeaturesPresenter(FeatureApi(this), this, featuresView).also {
                        it.manageFeaturesCallback = manageFeaturesCallback
                    }
                    featuresPresenter.also {
                        it.listener = this@AddFeaturesStepOneFragment

                        it.orderForm = featureOrderForm
                        it.featureCatalog = manageFeaturesCategories

                        // A missing category loads with an empty string.
                        it.loadFeatures(featureCategory ?: "")
                    }
                }
            }
        }
        // The host must be ManagePlansAndFeaturesActivity, or this cast throws.
        with(activity as ManagePlansAndFeaturesActivity) {
            this.viewBinding.run {
                topbar.setTitle(this@AddFeaturesStepOneFragment.getString(R.string.select_features))
            }
        }
        // This runs on every resume, not only the first.
        manageFeaturesCallback.onFeatureUpdated(1, 2)
        AnalyticsTracker.run {
            val session = AnalyticsTracker.initSession()
            session.setBreadcrumbs(arrayListOf("mobile", "myservices", "manage add-ons", "select"), true)
            // Returning to this step sends the checkout event again.
            session.sendCheckoutEvent(
                dispatchNow = true,
                screenName = AddFeaturesStepOneFragment::class.java.simpleName,
                flowTracking = omnitureFeatureCategories
            )
        }
    }

    /**
     * Actions to perform upon attachment to the activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement FeatureManagementView, the callback stays uninitialized
        // and onResume throws when it reads it.
        if (context is FeatureManagementView) manageFeaturesCallback = context
    }

    /**
     * Actions on an option item selected event
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.cancelMenuItem -> {
                // featuresView is set on the first resume, so this item must not be handled before
                // then.
                val addonsView = featuresView
                val dialog: AlertDialog.Builder =
                    AlertDialog.Builder(addonsView.context, R.style.AlertDialogStyle).apply {
                        setTitle(addonsView.context.getString(R.string.cancel_add_ons))
                        setMessage(addonsView.context.getString(R.string.add_on_cancel_transaction_message))
                    }
                // This is declared before the buttons so the "no" listener can capture it. It is
                // assigned only after create().
                var alertDialog: AlertDialog? = null
                dialog
                    .setNegativeButton(
                        addonsView.context.getString(R.string.no)
                    ) { _, _ -> alertDialog?.dismiss() }
                    .setPositiveButton(
                        addonsView.context.getString(R.string.yes_cancel)
                    ) { _, _ -> manageFeaturesCallback.showError() }
                alertDialog = dialog.create()
                // The dialog can only be closed with its buttons.
                alertDialog?.setCancelable(false)
                alertDialog?.show()
                val session = AnalyticsTracker.initSession()
                session.run {
                    val lbl = "Cancel add-ons"
                    val desc = "If you cancel the transaction now, any changes you made will be lost."
                    trackDialog(lbl, desc)
                }
                return false
            }
        }
        return false
    }

    /**
     * Actions on receiving a "Feature Selected" event
     */
    override fun onFeatureSelected(feature: Feature) {
    }

    /**
     * Keeps the order form carried across the steps
     */
    override fun onOrderFormChanged(featureOrderForm: OrderFormResponse) {
        this.featureOrderForm = featureOrderForm
    }

    /**
     * Inflates the layout
     */
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewBinding =
        FragmentAddFeaturesStepOneLayoutBinding.inflate(layoutInflater, parent, false)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops any items added earlier, leaving only this menu.
        menu.clear()
        inflater.inflate(R.menu.top_up_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Add menu items visible to this view
        setHasOptionsMenu(true)
        // setHasOptionsMenu above is needed for onCreateOptionsMenu and onOptionsItemSelected to
        // be called.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
