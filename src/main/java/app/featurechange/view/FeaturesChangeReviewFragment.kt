/*
 * Hosts the add-on change review screen inside ManagePlansAndFeaturesActivity, which must also
 * implement FeatureManagementView. onAttach captures that host as the callback. onViewCreated
 * wraps the binding in a FeaturesChangeReviewView and passes it to a ReviewPresenter, which then
 * loads the changes. The options menu's cancel item asks for confirmation before finishing the
 * host.
 */
package app.featurechange.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.nsi.login.BaseViewBindingFragment
import app.ui.binding.FragmentFeaturesChangeReviewLayoutBinding
import app.addons.FeatureManagementView
import app.features.review.CallerIdSettingsManager
import app.features.review.FeatureSettingsService
import ca.mellevel.garnerel.mypcmobile.R
import ca.mellevel.garnerel.mypcmobile.plansfeatures.managefeatures.ManagePlansAndFeaturesActivity

class FeaturesChangeReviewFragment : BaseViewBindingFragment<ViewBinding>() {
    private lateinit var featuresReviewChangeView: FeaturesChangeReviewView
    private lateinit var presenter: ReviewPresenter
    private lateinit var manageFeaturesCallback: FeatureManagementView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Casts without a check, so this fragment only works inside
        // ManagePlansAndFeaturesActivity.
        val managePlansActivity = (activity as ManagePlansAndFeaturesActivity)
        managePlansActivity.viewBinding.topbar.setTitle(getString(R.string.manage_add_ons_review))
        manageFeaturesCallback.onFeatureUpdated(2,2)
        featuresReviewChangeView = FeaturesChangeReviewView(binding as FragmentFeaturesChangeReviewLayoutBinding)
        presenter = ReviewPresenter(
            featuresReviewChangeView,
            CallerIdSettingsManager(requireContext(), FeatureSettingsService(requireContext()))
        )
        // This is set before loadChanges, so the presenter already holds the host callback when
        // loading starts.
        presenter.callback = manageFeaturesCallback
        presenter.loadChanges()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewBinding {
        // attachToParent is false, because the parent container attaches the returned root itself.
        return FragmentFeaturesChangeReviewLayoutBinding.inflate(inflater, parent, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cancelMenuItem) {
            // Ask before abandoning the pending add-on changes
            val reviewView = featuresReviewChangeView
            val builder = AlertDialog.Builder(reviewView.context, R.style.AlertDialogStyle)
            builder.setTitle(reviewView.context.getString(R.string.cancel_add_ons))
            builder.setMessage(reviewView.context.getString(R.string.add_on_cancel_transaction_message))
            // Declared before the listeners so the No handler can capture it. It is assigned only
            // after create, which runs before any click can happen.
            var dialog: AlertDialog? = null
            builder.setNegativeButton(reviewView.context.getString(R.string.no)) { _, _ ->
                dialog?.dismiss()
            }
            builder.setPositiveButton(reviewView.context.getString(R.string.yes_cancel)) { _, _ ->
                (reviewView.context as Activity).finish()
            }
            dialog = builder.create()
            // The dialog is not cancelable, so back or outside taps cannot close it and the user
            // must choose No or Yes.
            dialog?.setCancelable(false)
            dialog?.show()
        }
        // Returns false for every item, including the cancel item it has just handled.
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement FeatureManagementView, the lateinit callback stays unset
        // and onViewCreated fails when it first uses it.
        if (context is FeatureManagementView) {
            manageFeaturesCallback = context
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu so only top_up_menu's items appear on this screen.
        menu.clear()
        inflater.inflate(ca.mellevel.garnerel.mypcmobile.R.menu.top_up_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, parent, savedInstanceState)
    }

}
