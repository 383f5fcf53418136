/*
 * Drives a feature-selection screen: it loads a category's features, sends add and change requests
 * through featuresApi, and shows each returned order form on the list. loadFeatures fills
 * `features` through categoryCallback, and addFeature and updateFeature send their replies to
 * addFeatureCallback and updateFeatureCallback. All three callbacks parse the reply with Gson and
 * end in showOrderForm, which marks each loaded feature as to-be-added or to-be-removed. The
 * features being added or changed are kept in pendingAddFeature and pendingFeature, so the retry
 * action of an error dialog can send the same request again.
 */
package app.features.addons2

import android.content.Context
import app.nsi.login.ActionCallback
import app.nsi.login.NsiLoginPresenter
import app.nsi.login.TopUpNavigator
import app.billing.model.IncompatibilitySwappedFeature
import app.billing.model.OrderFormResponse
import app.billing.model.ServiceSolution
import app.common.ui.ErrorDialogHelper
import app.addons.FeatureManagementView
import app.network.util.ServiceGridView
import app.network.callback.ServiceGridResult
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.model.Feature
import com.android.volley.VolleyError
import com.google.gson.Gson

class FeaturesPresenter(
    val featuresApi: FeatureOptionListener,
    context: Context,
    var view2: FeatureListView)
    : NsiLoginPresenter(view2), TopUpNavigator {

    /**
     * When set, a successful add reply sends pendingFeature on through updateFeature after its
     * order form is shown.
     */
    var reloadPending : Boolean = false
    /**
     * The feature of the latest update request, which the retry action of updateFeatureCallback
     * uses.
     */
    var pendingFeature : Feature? = null

    /**
     * The feature of the latest add request. showOrderForm keeps it only while the form reports
     * insufficient balance for added features.
     */
    var pendingAddFeature: Feature? = null

    /**
     * The last order form shown. The category callback applies it again after a reload, because
     * clearing `features` drops their add and remove marks.
     */
    var orderForm: OrderFormResponse? = null
    var listener: FeatureSelectionListener? = null
    var featureCatalog : ServiceSolution? = null
    /**
     * The features on screen, filled by categoryCallback and changed in place by showOrderForm.
     */
    var features : ArrayList<Feature> = ArrayList()

    interface FeatureSelectionListener {
        fun onFeatureSelected(feature: Feature)

        fun onOrderFormChanged(featureOrderForm: OrderFormResponse)
    }

    /**
     * Handles a tapped feature from the adapter and does nothing when the order form changes.
     */
    val featureListener = object : FeatureSelectionListener {
        override fun onOrderFormChanged(featureOrderForm: OrderFormResponse) {
        }

        override fun onFeatureSelected(feature: Feature) {
            // The condition reduces to "not marked for removal, and either assigned or marked to
            // add". Those features are sent as a change. Any other feature is sent as an add,
            // including one that is marked for removal or one that is neither assigned nor marked.
            if (!feature.isShouldBeRemoved && (feature.isShouldBeAdded || feature.isShouldBeRemoved || feature.isAssigned)) {
                if (feature.isAssigned || feature.isShouldBeAdded) {
                    updateFeature(feature)
                }
            } else {
                addFeature(feature)
            }
        }
    }

    var orderFormAdapter = FeatureListAdapter(context, ArrayList(), featureListener)

    var category: String = ""
    /**
     * Receives the feature list for `category`. Its error handler retries with the same category.
     */
    val categoryCallback = object : ServiceGridView {

        override fun showResult(serviceGridResult: ServiceGridResult?) {
        }

        override fun showError(volleyError: VolleyError) {
            view2.hideLoading()
            ErrorDialogHelper.handleError(
                this@FeaturesPresenter,
                volleyError,
                object : ActionCallback {
                    override fun onPrimaryAction() {
                        loadFeatures(category)
                    }

                    override fun onSecondaryAction() {
                        // The secondary action restores the first-step layout before it reloads.
                        view2.setContentLayout(R.layout.fragment_add_features_step_one_layout)
                        view2.refreshView()
                        loadFeatures(category)
                    }
                }, "manage feature", "133"
            )
        }

        override fun showMessage(response: String) {
            view2.hideLoading()
            try {
                val newFeautreList : ArrayList<Feature> = ArrayList()
                val addons = Gson().fromJson(
                    response, Array<Feature>::class.java
                )
                features.clear()


                // Catalog features of the current category come first, so they win the featureId
                // de-duplication below over add-ons that share an id.
                newFeautreList.addAll(featureCatalog?.features?.filter{ it.category == category } ?: emptyList())

                // Add-ons with a missing or zero price are dropped. For example, add-ons A(5.0),
                // C(0.0) and D(3.0) keep only A and D.
                val addonsFulllist = addons.toList().filter {
                    (it.price?.price ?: 0.0) > 0.0
                }

                newFeautreList.addAll(addonsFulllist)

                val distinctList = HashSet<String>()
                // HashSet.add returns false for an id it has already seen, so only the first
                // feature with each featureId is kept. For example, catalog A, B plus add-ons A, D
                // gives A (from the catalog), B, D.
                features.addAll(newFeautreList.filter { distinctList.add(it.featureId) })
                view2.showFeatures(features)
                view2.hideShimmer()

                if(orderForm != null)
                    showOrderForm(orderForm!!)
            } catch (e: Exception) {
                // On a parse failure the shimmer is still hidden, so the placeholder does not stay
                // on screen.
                view2.hideShimmer()
            }
        }


    }

    /**
     * Receives the order form after an add request.
     */
    val addFeatureCallback = object : ServiceGridView {

        override fun showError(volleyError: VolleyError) {
            view.hideLoading()
            ErrorDialogHelper.handleError(
                this@FeaturesPresenter,
                volleyError,
                object : ActionCallback {
                    override fun onPrimaryAction() {
                        // The retry sends the same add again, if one is still stored.
                        pendingAddFeature.let {
                            if(it != null)
                                addFeature(it)
                        }
                    }

                    override fun onSecondaryAction() {
                        view2.setContentLayout(R.layout.fragment_add_features_step_one_layout)
                        view2.refreshView()
                    }
                }, "manage feature", "133"
            )
        }

        override fun showMessage(response: String) {
            view.hideLoading()
            try {
                view2.setContinueEnabled(true)
                val model = Gson().fromJson(
                    response, OrderFormResponse::class.java
                )
                // Incompatibilities are applied before showOrderForm. The account's current
                // features are the fallback list for replacements that are not loaded.
                if (model.orderForm?.features?.incompatible != null) {
                    val currentServiceAccountInfo = model.orderForm?.currentServiceAccountInfo
                    applyIncompatibleFeatures(model.orderForm!!.features!!.incompatible!!, currentServiceAccountInfo?.currentFeatures)
                }

                showOrderForm(model)
                // This runs after showOrderForm, so the update that follows works from the new
                // markers. pendingFeature is cleared first, and updateFeature then stores the
                // feature again.
                if(reloadPending) {
                    reloadPending = false
                    val savedFeature = pendingFeature
                    pendingFeature = null
                    if(savedFeature != null) {
                        updateFeature(savedFeature)
                    }
                }


            } catch (e: Exception) {
            }
        }

        override fun showResult(serviceGridResult: ServiceGridResult?) {
        }

    }

    /**
     * Receives the order form after a change request. Its retry sends pendingFeature again.
     */
    val updateFeatureCallback = object : ServiceGridView {

        override fun showError(volleyError: VolleyError) {
            view.hideLoading()
            ErrorDialogHelper.handleError(
                this@FeaturesPresenter,
                volleyError,
                object : ActionCallback {
                    override fun onPrimaryAction() {
                        pendingFeature.let {
                            if(it != null)
                                updateFeature(it)
                        }
                    }

                    override fun onSecondaryAction() {
                        view2.setContentLayout(R.layout.fragment_add_features_step_one_layout)
                        view2.refreshView()
                    }
                }, "manage feature", "133"
            )
        }

        override fun showResult(serviceGridResult: ServiceGridResult?) {
        }

        override fun showMessage(response: String) {
            try {
                view2.setContinueEnabled(true)
                view.hideLoading()
                val model = Gson().fromJson(
                    response, OrderFormResponse::class.java
                )
                showOrderForm(model)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * pendingAddFeature is stored before the request, so the error handler can retry it.
     */
    fun addFeature(feature: Feature) {
        view.showLoading()
        pendingAddFeature = feature
        featuresApi.onOptionConfirmed(feature.featureId, feature.category, addFeatureCallback)
    }

    lateinit var manageFeaturesCallback : FeatureManagementView

    /**
     * pendingFeature is stored before the request, so the error handler can retry it.
     */
    fun updateFeature(feature: Feature) {
        view.showLoading()
        pendingFeature = feature
        featuresApi.onOptionChanged(feature.featureId, feature.category, updateFeatureCallback);
    }

    /**
     * The order form is saved and the listener is told before any feature flags change.
     */
    fun showOrderForm(featureOrderForm: OrderFormResponse) {
        orderForm = featureOrderForm
        listener?.onOrderFormChanged(featureOrderForm)

        val added = featureOrderForm.orderForm?.features?.added
        val removed = featureOrderForm.orderForm?.features?.removed

        // All marks are cleared first, so features left out of this form lose the marks from
        // earlier forms.
        for(feature in features) {
            feature.isShouldBeAdded = false
            feature.isShouldBeRemoved = false
        }

        //adding shouldBeAdded and shouldBeRemoved to each feature
        added?.forEach { feature -> features.firstOrNull { f -> f.featureId.contentEquals(feature.featureId) }?.isShouldBeAdded = true }
        // Matching is by featureId. Ids that are not in `features` are ignored.
        removed?.forEach { feature -> features.firstOrNull { f -> f.featureId.contentEquals(feature.featureId) }?.isShouldBeRemoved = true }

        val swapped = featureOrderForm.orderForm?.features?.duplicateAddons
        // The view is told about each duplicate add-on only when a loaded feature has its id.
        if(swapped?.isNotEmpty() == true) {
            for (swappedFeature in featureOrderForm.orderForm!!.features!!.duplicateAddons!!) {
                val currentFeature = features.firstOrNull { it.featureId.contentEquals(swappedFeature.featureId) }
                if (currentFeature != null) {
                    view2.onFeatureUpdated(currentFeature, swappedFeature)
                }
            }
        }

        orderFormAdapter.notifyDataSetChanged()
        val addedCount = featureOrderForm.orderForm?.features?.added?.size ?: 0
        val removedCount =  featureOrderForm.orderForm?.features?.removed?.size ?: 0
        // The count is the number of added plus removed entries. For example, 2 added and 1
        // removed gives 3.
        view2.updateChangeCount(addedCount + removedCount)

        // The insufficient-balance notice shows only when something is being added. In every other
        // case the pending add is cleared.
        if(featureOrderForm.orderForm?.isInsufficientBalance == true && (featureOrderForm.orderForm?.features?.added?.size ?: 0)> 0) {
            view2.showInsufficientBalance()
        } else {
            pendingAddFeature = null
        }
    }

    /**
     * The category is stored before the request, because the reply filters catalog features by it
     * and the retry reuses it.
     */
    fun loadFeatures(category: String) {
        this.category = category
        featuresApi.onOptionSelected(category, categoryCallback)
    }

    /**
     * For each incompatibility, the view is told how the incompatible feature is replaced, but
     * only if that feature is loaded.
     */
    fun applyIncompatibleFeatures(incompatibleFeatures: ArrayList<IncompatibilitySwappedFeature>,
                                  listFeaturesFromCatalog : java.util.ArrayList<Feature>?) {
        for (e in incompatibleFeatures) {

            val fromFeature = features.firstOrNull { it.featureId.contentEquals(e.incompatableFeatureId) }

            if (fromFeature != null) {
                // The replacement is looked up in the loaded features first. Either match disables
                // Continue.
                val newFeature = features.firstOrNull { it.featureId.contentEquals(e.addedFeatureId) }

                if (newFeature != null) {
                    view2.setContinueEnabled(false)
                    view2.onFeatureUpdated(fromFeature, newFeature)
                } else {
                    // Fall back to the features of the current account when the replacement is not listed
                    val downgradeFeature = listFeaturesFromCatalog?.firstOrNull{ it.featureId.contentEquals(e.addedFeatureId) }

                    if(downgradeFeature != null) {
                        view2.setContinueEnabled(false)
                        // For example, if loaded B is incompatible and its replacement C is found
                        // only in the account's current features, the view gets
                        // onFeatureReplaced(B, C). If C is found in neither list, nothing happens.
                        view2.onFeatureReplaced(fromFeature, downgradeFeature)
                    }
                }
            }
        }
    }
}
